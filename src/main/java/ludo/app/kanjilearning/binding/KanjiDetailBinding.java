/*
 * Binds a kanji detail screen: a toolbar, the kanji text and favorite star, an animated stroke
 * view, five titled sections for meaning, onyomi, kunyomi, romaji and radicals, a stats block, an
 * ad banner and several action rows whose clicks go to a KanjiDetailViewModel. Values arrive
 * through setKanji and setViewModel, or as change notices from the observed Kanji and the view
 * model's ad-loaded ObservableBoolean. Each of these only ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings then takes a snapshot of the bits, reads only the Kanji properties whose
 * bits are set, and writes only the views those bits gate. It runs the included bindings' passes
 * last. Click handlers read the current view model at click time, not at bind time.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailViewModel;
import ludo.app.kanjilearning.widget.strokeview.KanjiStrokeView;

public class KanjiDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @NonNull
    public final LinearLayout layoutFooter;
    @NonNull
    public final RelativeLayout layoutKanjiParent;
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final KanjiStatsBinding smallInfo;
    @Nullable
    private final View.OnClickListener sentencesClickListener;
    @Nullable
    private final View.OnClickListener writingClickListener;
    @NonNull
    private final TitleSubtitleBinding radicalsSection;
    @NonNull
    private final TitleSubtitleBinding romajiSection;
    @NonNull
    private final TitleSubtitleBinding kunyomiSection;
    @NonNull
    private final TitleSubtitleBinding onyomiSection;
    @NonNull
    private final TitleSubtitleBinding meaningSection;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView favoriteIcon;
    @Nullable
    private final View.OnClickListener radicalsClickListener;
    @NonNull
    private final KanjiStrokeView strokeView;
    @NonNull
    private final TextView kanjiText;
    @Nullable
    private final View.OnClickListener favoriteClickListener;
    @NonNull
    private final LinearLayout detailLayout;
    @NonNull
    private final LinearLayout sentencesLayout;
    @NonNull
    private final LinearLayout actionLayout;
    @NonNull
    private final LinearLayout writingLayout;
    @Nullable
    private final View.OnClickListener wordsClickListener;
    @NonNull
    private final LinearLayout wordsLayout;
    @Nullable
    private final View.OnClickListener toolbarClickListener;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final LinearLayout vocabularyLayout;
    @Nullable
    private final View.OnClickListener vocabularyClickListener;
    @NonNull
    private final AdView adView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * When null, every kanji property read in executeBindings stays null and the favorite star
     * shows its border form.
     */
    @Nullable
    private Kanji kanji;
    private KanjiDetailViewModel viewModel;
    /**
     * Bit map. 0x1: kanji replaced or all of its properties changed. 0x2: ad-loaded value changed.
     * 0x4: view model replaced. 0x8 to 0x400: single kanji properties. 0x800: full rebind. 0x1000
     * to 0x8000 are only set on the local copy during a pass.
     */
    private long dirtyFlags = -1;

    static {
        // Two slots include other layouts. Slot 8, the detail LinearLayout, holds the five
        // sections at indexes 14 to 18. Slot 5, the action LinearLayout, holds the stats block at
        // index 13. The count 21 covers indexes 0 to 20.
        includes = new IncludedLayouts(21);
        includes.setIncludes(8, new String[]{"item_kanji_detail_content", "item_kanji_detail_content", "item_kanji_detail_content", "item_kanji_detail_content", "item_kanji_detail_content"}, new int[]{14, 15, 16, 17, 18}, new int[]{R.layout.item_kanji_detail_content, R.layout.item_kanji_detail_content, R.layout.item_kanji_detail_content, R.layout.item_kanji_detail_content, R.layout.item_kanji_detail_content});
        includes.setIncludes(5, new String[]{"item_kanji_detail_small_info"}, new int[]{13}, new int[]{R.layout.item_kanji_detail_small_info});
        // Indexes 19 and 20 are found by view id instead of by tag. Unlike the tagged views, the
        // constructor leaves their tags untouched.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layoutKanjiParentView, 19);
        viewsWithIds.put(R.id.layout_footer, 20);
    }

    public KanjiDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observables this binding can watch. Local id 0 is the Kanji and 1 is
        // the ad-loaded ObservableBoolean, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Indexes 14 to 18 are cast to meaning, onyomi, kunyomi, romaji and radicals in that
        // order. These are the five sections the static block places in slot 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, includes, viewsWithIds);
        this.layoutFooter = (LinearLayout) bindings[20];
        this.layoutKanjiParent = (RelativeLayout) bindings[19];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.smallInfo = (KanjiStatsBinding) bindings[13];
        setContainedBinding(this.smallInfo);
        this.radicalsSection = (TitleSubtitleBinding) bindings[18];
        setContainedBinding(this.radicalsSection);
        this.romajiSection = (TitleSubtitleBinding) bindings[17];
        setContainedBinding(this.romajiSection);
        this.kunyomiSection = (TitleSubtitleBinding) bindings[16];
        setContainedBinding(this.kunyomiSection);
        this.onyomiSection = (TitleSubtitleBinding) bindings[15];
        setContainedBinding(this.onyomiSection);
        this.meaningSection = (TitleSubtitleBinding) bindings[14];
        setContainedBinding(this.meaningSection);
        this.favoriteIcon = (ImageView) bindings[3];
        this.favoriteIcon.setTag(null);
        this.strokeView = (KanjiStrokeView) bindings[6];
        this.strokeView.setTag(null);
        this.kanjiText = (TextView) bindings[2];
        this.kanjiText.setTag(null);
        this.detailLayout = (LinearLayout) bindings[8];
        this.detailLayout.setTag(null);
        this.sentencesLayout = (LinearLayout) bindings[11];
        this.sentencesLayout.setTag(null);
        this.actionLayout = (LinearLayout) bindings[5];
        this.actionLayout.setTag(null);
        this.writingLayout = (LinearLayout) bindings[9];
        this.writingLayout.setTag(null);
        this.wordsLayout = (LinearLayout) bindings[10];
        this.wordsLayout.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.vocabularyLayout = (LinearLayout) bindings[4];
        this.vocabularyLayout.setTag(null);
        this.adView = (AdView) bindings[12];
        this.adView.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        // Source ids are 1 toolbar navigation, 2 favorite star, 3 vocabulary row, 4 radicals
        // section, 5 writing row, 6 words row and 7 sentences row. _internalCallbackOnClick
        // switches on these numbers.
        this.radicalsClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.writingClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.toolbarClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.vocabularyClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.favoriteClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.wordsClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.sentencesClickListener = new android.databinding.generated.callback.OnClickListener(this, 7);
        invalidateAll();
    }

    /**
     * 2048 is 0x800, the full-rebind bit. Assigning it drops other pending bits, but nothing is
     * lost: every mask tested in executeBindings includes 0x800.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2048;
        }
        this.smallInfo.invalidateAll();
        this.meaningSection.invalidateAll();
        this.onyomiSection.invalidateAll();
        this.kunyomiSection.invalidateAll();
        this.romajiSection.invalidateAll();
        this.radicalsSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags first, under the lock, then each of the six included bindings in turn. The
        // first with pending work returns true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.smallInfo.hasPendingBindings()) {
            return true;
        }
        if (this.meaningSection.hasPendingBindings()) {
            return true;
        }
        if (this.onyomiSection.hasPendingBindings()) {
            return true;
        }
        if (this.kunyomiSection.hasPendingBindings()) {
            return true;
        }
        if (this.romajiSection.hasPendingBindings()) {
            return true;
        }
        if (this.radicalsSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 15 is the kanji and 43 the view model. Any other id returns false.
        if (15 == variableId) {
            setKanji((Kanji) variable);
        } else if (43 == variableId) {
            setViewModel((KanjiDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Registers the new Kanji under local id 0 before storing it, replacing any earlier
     * registration, so its property notices reach onChangeKanji. Bit 0x1 then makes the next pass
     * reread every kanji property and hand the whole Kanji to the stats block.
     */
    public void setKanji(@Nullable Kanji Kanji) {
        updateRegistration(0, Kanji);
        this.kanji = Kanji;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Sets only 0x4, which gates the ad listener, the stats block's view model and the ad-loaded
     * registration; kanji views are not reread. The click handlers read this field directly, so
     * they see the new view model even before the pass runs.
     */
    public void setViewModel(@Nullable KanjiDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local ids match the registrations: 0 from setKanji, 1 from the ad-loaded value
                // registered in executeBindings.
                return onChangeKanji((Kanji) object, fieldId);
            }
            case 1: {
                return onChangeObservable((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A notice arriving mid-pass sets fresh bits
        // and requests another pass instead of being cleared by this one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals start as null or false. So a view whose mask is set but whose source is null gets
        // null text, the border star, or a GONE banner.
        ludo.app.kanjilearning.model.Kanji kanji = this.kanji;
        java.lang.String kanjiKanji = null;
        boolean viewModelAdLoadedGet = false;
        java.lang.String kanjiMarkedData = null;
        java.lang.String kanjiOnyomi = null;
        ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailViewModel viewModel = this.viewModel;
        boolean kanjiMarkedDataNullKanjiBoolean0 = false;
        java.lang.String kanjiStrokePaths = null;
        ObservableBoolean viewModelAdLoaded = null;
        java.lang.String kanjiRadicals = null;
        java.lang.String kanjiMeaning = null;
        java.lang.String kanjiKunyomi = null;
        java.lang.String kanjiRomaji = null;
        ludo.app.kanjilearning.utils.ToggleListener viewModelSubscribeToAds = null;
        android.graphics.drawable.Drawable learningAndroidGraphicsDrawableDrawableFavoriteIconDrawableKanjiMarkedDataNullKanji = null;

        // 0xff9 is the union of 0x1, the eight property bits 0x8 to 0x400, and 0x800. This whole
        // read block is skipped when only the view model (0x4) or the ad-loaded value (0x2)
        // changed.
        if ((dirtyFlags & 0xff9l) != 0) {


                // Each read is gated by 0x800, 0x1 and its own property bit. For example, 0x809
                // reads the kanji text when the kanji is replaced, when field 15 changes, or on a
                // full rebind.
                if ((dirtyFlags & 0x809l) != 0) {

                        if (kanji != null) {
                            // read kanji.getKanji()
                            kanjiKanji = kanji.getKanji();
                        }
                }
                if ((dirtyFlags & 0x881l) != 0) {

                        if (kanji != null) {
                            // read kanji.getOnyomi()
                            kanjiOnyomi = kanji.getOnyomi();
                        }
                }
                // The star drawable is resolved here, so only when 0x811 is set. TextUtils.isEmpty
                // treats null and empty alike, so a null kanji or empty marked data gives the
                // white border star and any other value the filled yellow one.
                if ((dirtyFlags & 0x811l) != 0) {


                        if (kanji != null) {
                            // read kanji.getMarkedData()
                            kanjiMarkedData = kanji.getMarkedData();
                        }
                    // read !TextUtils.isEmpty(kanji.getMarkedData())
                    kanjiMarkedDataNullKanjiBoolean0 = !TextUtils.isEmpty(kanjiMarkedData);
                if((dirtyFlags & 0x811l) != 0) {
                    if(kanjiMarkedDataNullKanjiBoolean0) {
                            dirtyFlags |= 0x2000l;
                    }
                    else {
                            dirtyFlags |= 0x1000l;
                    }
                }

                // read markedData ? R.drawable.ic_star_filled_yellow : R.drawable.ic_star_border_white
                learningAndroidGraphicsDrawableDrawableFavoriteIconDrawableKanjiMarkedDataNullKanji = kanjiMarkedDataNullKanjiBoolean0 ? getDrawableFromResource(favoriteIcon, R.drawable.ic_star_filled_yellow) : getDrawableFromResource(favoriteIcon, R.drawable.ic_star_border_white);
                }
                if ((dirtyFlags & 0x821l) != 0) {

                        if (kanji != null) {
                            // read kanji.getStrokePaths()
                            kanjiStrokePaths = kanji.getStrokePaths();
                        }
                }
                if ((dirtyFlags & 0xc01l) != 0) {

                        if (kanji != null) {
                            // read kanji.getRadicals()
                            kanjiRadicals = kanji.getRadicals();
                        }
                }
                if ((dirtyFlags & 0x841l) != 0) {

                        if (kanji != null) {
                            // read kanji.getMeaning()
                            kanjiMeaning = kanji.getMeaning();
                        }
                }
                if ((dirtyFlags & 0x901l) != 0) {

                        if (kanji != null) {
                            // read kanji.getKunyomi()
                            kanjiKunyomi = kanji.getKunyomi();
                        }
                }
                if ((dirtyFlags & 0xa01l) != 0) {

                        if (kanji != null) {
                            // read kanji.getRomaji()
                            kanjiRomaji = kanji.getRomaji();
                        }
                }
        }
        // Defaults to 0, which is View.VISIBLE. It is only applied under 0x806, and within that
        // same branch it is always reassigned first.
        int viewModelAdLoadedAndroidDatabindingtoolsGetBuildSdkIntVIEWGONE = 0;

        // 0x806 covers an ad-loaded change, a new view model or a full rebind. subscribeToAds is only
        // read under 0x804, since an ad-loaded change does not alter it.
        if ((dirtyFlags & 0x806l) != 0) {

                if ((dirtyFlags & 0x804l) != 0) {

                        if (viewModel != null) {
                            // read viewModel.subscribeToAds()
                            viewModelSubscribeToAds = viewModel.subscribeToAds();
                        }
                }


                    // read viewModel.getAdLoaded()
                    viewModelAdLoaded = viewModel != null ? viewModel.getAdLoaded() : null;
                    // Registers again on every pass, so the ad-loaded object of a newly set view model
                    // is observed. A null view model drops the observation.
                    updateRegistration(1, viewModelAdLoaded);


                // A null ad-loaded object, which a null view model produces, leaves the value
                // false, so the banner is set to GONE.
                if (viewModelAdLoaded != null) {
                    // read viewModel.getAdLoaded().get()
                    viewModelAdLoadedGet = viewModelAdLoaded.get();
                }
            if((dirtyFlags & 0x806l) != 0) {
                if(viewModelAdLoadedGet) {
                        dirtyFlags |= 0x8000l;
                }
                else {
                        dirtyFlags |= 0x4000l;
                }
            }

                // read viewModel.getAdLoaded().get() ? View.VISIBLE : View.GONE
                viewModelAdLoadedAndroidDatabindingtoolsGetBuildSdkIntVIEWGONE = viewModelAdLoadedGet ? View.VISIBLE : View.GONE;
        }

        // Click guards, the title fade, section fonts and titles, and the toolbar navigation guard
        // depend on no variable, so they run only on a full rebind. The guards receive the
        // listeners built in the constructor.
        if ((dirtyFlags & 0x800l) != 0) {

            ludo.app.kanjilearning.utils.binding.ViewBindings.setClickGuard(this.favoriteIcon, this.favoriteClickListener);
            ludo.app.kanjilearning.utils.binding.ViewBindings.setClickGuard(this.wordsLayout, this.wordsClickListener);
            ludo.app.kanjilearning.utils.binding.ViewBindings.setClickGuard(this.sentencesLayout, this.sentencesClickListener);
            ludo.app.kanjilearning.utils.binding.ViewBindings.setClickGuard(this.writingLayout, this.writingClickListener);
            ludo.app.kanjilearning.utils.binding.ViewBindings.setClickGuard(this.vocabularyLayout, this.vocabularyClickListener);
            ludo.app.kanjilearning.utils.binding.ViewBindings.fadeOutAnimated(this.titleText, true, 1800);
            this.meaningSection.setResId(R.font.roboto_medium);
            this.meaningSection.setTitle(getRoot().getResources().getString(R.string.meaning));
            this.onyomiSection.setResId(R.font.notosans_bold);
            this.onyomiSection.setTitle(getRoot().getResources().getString(R.string.onjomi));
            this.kunyomiSection.setResId(R.font.notosans_bold);
            this.kunyomiSection.setTitle(getRoot().getResources().getString(R.string.kunjomi));
            this.romajiSection.setResId(R.font.roboto_medium);
            this.romajiSection.setTitle(getRoot().getResources().getString(R.string.romaji));
            this.radicalsSection.setResId(R.font.notosans_bold);
            // Of the five sections, only radicals is given setShowSubtitle(true) and a click
            // listener here, with source id 4.
            this.radicalsSection.setShowSubtitle(true);
            this.radicalsSection.setClickListener(this.radicalsClickListener);
            this.radicalsSection.setTitle(getRoot().getResources().getString(R.string.radicals));
            ludo.app.kanjilearning.utils.binding.ViewBindings.setNavigationClickGuard(this.toolbar, this.toolbarClickListener);
        }

        if ((dirtyFlags & 0x806l) != 0) {

            this.adView.setVisibility(viewModelAdLoadedAndroidDatabindingtoolsGetBuildSdkIntVIEWGONE);
        }
        // Under 0x804, a new view model or a full rebind, the ad listener is rebound to the view
        // model's subscribeToAds result, or to null when there is no view model. The stats block
        // gets the same view model.
        if ((dirtyFlags & 0x804l) != 0) {

            ludo.app.kanjilearning.utils.binding.AdBindings.bindAdListener(this.adView, viewModelSubscribeToAds);
            this.smallInfo.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x809l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.kanjiText, kanjiKanji);
        }
        if ((dirtyFlags & 0x811l) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, learningAndroidGraphicsDrawableDrawableFavoriteIconDrawableKanjiMarkedDataNullKanji);
        }
        // The stats block takes the whole Kanji, and the mask 0x801 holds no property bit. So a
        // single property notice does not refresh it; only setKanji, a field id 0 notice or a full
        // rebind does.
        if ((dirtyFlags & 0x801l) != 0) {
            this.smallInfo.setStats(kanji);
        }
        // Receives the stroke paths whenever 0x821 is set, so both a replaced kanji and a field 37
        // notice restart it with the current paths.
        if ((dirtyFlags & 0x821l) != 0) {
            ludo.app.kanjilearning.utils.binding.StrokeBindings.bindStrokePathAndPlay(this.strokeView, kanjiStrokePaths);
        }
        if ((dirtyFlags & 0x841l) != 0) {
            this.meaningSection.setSubtitle(kanjiMeaning);
        }
        if ((dirtyFlags & 0x881l) != 0) {
            this.onyomiSection.setSubtitle(kanjiOnyomi);
        }
        if ((dirtyFlags & 0x901l) != 0) {
            this.kunyomiSection.setSubtitle(kanjiKunyomi);
        }
        if ((dirtyFlags & 0xa01l) != 0) {
            this.romajiSection.setSubtitle(kanjiRomaji);
        }
        if ((dirtyFlags & 0xc01l) != 0) {
            this.radicalsSection.setSubtitle(kanjiRadicals);
        }
        // The included bindings run last, after their titles, subtitles, fonts, stats and view
        // model were set above, so those values reach their views in this same pass.
        executeBindingsOn(this.smallInfo);
        executeBindingsOn(this.meaningSection);
        executeBindingsOn(this.onyomiSection);
        executeBindingsOn(this.kunyomiSection);
        executeBindingsOn(this.romajiSection);
        executeBindingsOn(this.radicalsSection);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies the view model once and skips the call when it is null. Ids 3, the
        // vocabulary row, and 6, the words row, both call showWordsDialog.
        switch (sourceId) {
            case 1: {
                // viewModel
                ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackPressed();
                }
                break;
            }
            case 2: {

                // Passes the kanji held at click time. This is null if setKanji was never called
                // or was given null, and it is still passed whenever the view model is present.
                ludo.app.kanjilearning.model.Kanji callback1NullKanjiMarked = this.kanji;
                // viewModel
                ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.saveKanji(callback1NullKanjiMarked);
                }
                break;
            }
            case 3: {
                // viewModel
                ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showWordsDialog();
                }
                break;
            }
            case 4: {
                // viewModel
                ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showRadicalsDialog();
                }
                break;
            }
            case 5: {
                // viewModel
                ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showWritingActivity();
                }
                break;
            }
            case 6: {
                // viewModel
                ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showWordsDialog();
                }
                break;
            }
            case 7: {
                // viewModel
                ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showSentencesFragment();
                }
                break;
            }
        }
    }

    private boolean onChangeObservable(ObservableBoolean Observable, int fieldId) {
        // Only field id 0 is handled, the id under which the ad-loaded value reports its changes. Any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 lets the next pass reread the ad-loaded value and reset the banner's
                // visibility. It does not rebind the ad listener, which needs 0x4.
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps each property notice to one bit: 15 to 0x8, 21 to 0x10, 37 to 0x20, 22 to 0x40, 25 to
     * 0x80, 17 to 0x100, 29 to 0x200 and 27 to 0x400, each tested by one mask in executeBindings.
     * Field id 0 sets 0x1 so every property is reread, and unknown ids return false. Example: id
     * 25 sets 0x80, which only the 0x881 mask tests, so only the onyomi is read and only
     * onyomiSection's subtitle changes.
     */
    private boolean onChangeKanji(Kanji Kanji, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                dirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

}
