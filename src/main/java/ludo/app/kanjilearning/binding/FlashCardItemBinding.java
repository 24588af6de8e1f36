/*
 * Binds one flash card view to a Kanji and a FlashCardItemViewModel by keeping pending changes as
 * bits in the shared dirtyFlags word. Setters and observable callbacks only OR bits into that word
 * under the object lock and request a rebind. executeBindings then takes and clears the word,
 * reads only the card properties whose bits are set, and writes only the matching views. The card
 * is observed in slot 2 from setCard. The view model's refresh signal and flipped observables are
 * registered in slots 0 and 1 during executeBindings. Clicks on the card root and the favorite
 * icon come back through _internalCallbackOnClick as ids 1 and 2.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.feature.flashcard.item.FlashCardItemViewModel;
import ludo.app.kanjilearning.utils.binding.StrokeBindings;
import ludo.app.kanjilearning.utils.binding.ViewBindings;
import ludo.app.kanjilearning.widget.strokeview.KanjiStrokeView;

/**
 * Binds one flash card item: the card's text, readings, favorite star and stroke path from a
 * Kanji, and refresh signal, flipped state and clicks from a FlashCardItemViewModel.
 */
public class FlashCardItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final IncludedLayouts includes = null;
    /**
     * Maps the two card faces to bindings indexes 8 and 9 by view id; these two keep their ids
     * and, unlike indexes 0 to 7, are never cleared with setTag(null).
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.cardBack, 8);
        viewsWithIds.put(R.id.cardFront, 9);
    }

    public final FrameLayout cardBack;
    public final FrameLayout cardFront;
    /**
     * Both listeners are created once in the constructor with ids 1 and 2, which
     * _internalCallbackOnClick switches on, so they are bound only on a full rebind.
     */
    private final View.OnClickListener flipCallback;
    private final View.OnClickListener favoriteCallback;
    private final FrameLayout cardRoot;
    private final TextView readingText;
    private final TextView meaningText;
    private final TextView exampleText;
    private final TextView extraText;
    private final ImageView favoriteIcon;
    private final KanjiStrokeView strokeView;
    private final TextView hintText;
    // dirty bits: 0x1 refresh signal, 0x2 flipped, 0x4 card, 0x8 view model,
    // 0x10-0x400 single card properties, 0x800 full rebind
    private long dirtyFlags = -1L;
    private Kanji flashCard;
    private FlashCardItemViewModel viewModel;

    public FlashCardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots, 0 refresh signal, 1 flipped and 2 card, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Fills an array of 10 views: indexes 0 to 7 are read below and have their tags cleared
        // after lookup, and 8 and 9 come from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.cardBack = (FrameLayout) bindings[8];
        this.cardFront = (FrameLayout) bindings[9];
        this.cardRoot = (FrameLayout) bindings[0];
        this.cardRoot.setTag(null);
        this.readingText = (TextView) bindings[1];
        this.readingText.setTag(null);
        this.meaningText = (TextView) bindings[2];
        this.meaningText.setTag(null);
        this.exampleText = (TextView) bindings[3];
        this.exampleText.setTag(null);
        this.extraText = (TextView) bindings[4];
        this.extraText.setTag(null);
        this.favoriteIcon = (ImageView) bindings[5];
        this.favoriteIcon.setTag(null);
        this.strokeView = (KanjiStrokeView) bindings[6];
        this.strokeView.setTag(null);
        this.hintText = (TextView) bindings[7];
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        this.flipCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.favoriteCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets 0x800, which is part of every view-writing mask in executeBindings, so the first
        // pass binds all views and both click guards.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, because dirtyFlags
            // starts at -1.
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, because 0x800 alone already selects every block in
            // executeBindings.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Only fieldId 0 marks the refresh signal. Any other id returns false, so no rebind
     * is requested.
     */
    private boolean onChangeViewModelRefreshSignal(ObservableBoolean viewModelRefreshSignal, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * fieldId 0 means the whole card changed and sets 0x4, which every card mask includes; each
     * other known id sets one property bit. For example, id 15 sets 0x10, which only the 0x814
     * mask tests, so only readingText is rebound. Unknown ids return false and request nothing.
     */
    private boolean onChangeCard(Kanji kanji, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;

    }

    /**
     * Same pattern as the refresh signal, but it sets bit 0x2, which the 0x80a masks in
     * executeBindings test.
     */
    private boolean onChangeViewModelFlipped(ObservableBoolean viewModelFlipped, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 and 1 come from
        // executeBindings and 2 comes from setCard.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRefreshSignal((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelFlipped((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeCard((Kanji) object, fieldId);
        }
        return false;
    }

    public void setCard(Kanji flashCard) {
        // Moves slot 2 to this card, so its later property changes reach onChangeCard through
        // onFieldChange.
        updateRegistration(2, flashCard);
        this.flashCard = flashCard;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Reports id 15, the same id that setVariable accepts for the card.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * The view model itself is not registered. Its refresh signal and flipped observables are
     * registered in executeBindings, so a new view model must set 0x8 to register them again.
     */
    public void setViewModel(FlashCardItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (15 == variableId) {
            setCard((Kanji) object);
        } else if (43 == variableId) {
            setViewModel((FlashCardItemViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        boolean flipCallback = false;
        switch (id) {
            case 1: {
                final FlashCardItemViewModel viewModel = this.viewModel;
                flipCallback = viewModel != null;
                if (flipCallback) {
                    viewModel.flip();
                }
                break;
            }
            case 2: {
                final Kanji flashCard = this.flashCard;
                final FlashCardItemViewModel viewModel = this.viewModel;
                flipCallback = viewModel != null;
                if (flipCallback) {
                    viewModel.markKanji(flashCard);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Kanji flashCard = this.flashCard;
        final FlashCardItemViewModel viewModel = this.viewModel;

        String kanjiOnJoin = null;
        int kanjiOnVisibility = 0;
        boolean bindingsviewModelFlippedBoolean = false;
        String kanjiKunJoin = null;
        Drawable favoriteIconDrawable = null;
        String strokeValue = null;
        String kanjiReadingText = null;
        String kanjiMeaningText = null;
        int extraTextAndroidVisibility = 0;
        boolean refreshSignal = false;
        boolean notRefreshSignal = false;
        String kanjiHintText = null;
        // 0xff4 covers the card bit 0x4, the property bits 0x10 to 0x400 and 0x800, so a change
        // that touches only the refresh signal or the flipped state skips all card reads.
        if ((dirtyFlags & 0xff4L) != 0) {


            // Each mask here is 0x800, plus 0x4, plus one property bit. For example, 0x814 = 0x800
            // | 0x10 | 0x4. If only 0x40 is set, this block is skipped and readingText keeps its
            // old text.
            if ((dirtyFlags & 0x814L) != 0) {
                if (flashCard != null) {
                    kanjiReadingText = flashCard.getKanji();
                }
            }


            if ((dirtyFlags & 0x844L) != 0) {
                if (flashCard != null) {
                    kanjiOnJoin = flashCard.getOnyomi();
                }

                // A null card leaves the text null, and null or empty onyomi text makes
                // exampleText GONE; any other text makes it VISIBLE.
                boolean kanjiOnEmpty = TextUtils.isEmpty(kanjiOnJoin);
                if ((dirtyFlags & 0x844L) != 0) {
                    if (kanjiOnEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                kanjiOnVisibility = kanjiOnEmpty ? View.GONE : View.VISIBLE;
            }


            if ((dirtyFlags & 0x904L) != 0) {
                // Marked data that is null or empty, or a missing card, picks the outline star;
                // any other value picks the filled yellow star.
                boolean favoriteEmpty = TextUtils.isEmpty(flashCard != null ? flashCard.getMarkedData() : null);
                if ((dirtyFlags & 0x904L) != 0) {
                    if (favoriteEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                favoriteIconDrawable = favoriteEmpty
                        ? getDrawableFromResource(this.favoriteIcon, R.drawable.ic_star_border)
                        : getDrawableFromResource(this.favoriteIcon, R.drawable.ic_star_filled_yellow);
            }

            if ((dirtyFlags & 0xa04L) != 0) {
                if (flashCard != null) {
                    strokeValue = flashCard.getStrokePaths();
                }
            }

            if ((dirtyFlags & 0xc04L) != 0) {
                if (flashCard != null) {
                    kanjiHintText = flashCard.getRomaji();
                }
            }

            if ((dirtyFlags & 0x824L) != 0) {
                if (flashCard != null) {
                    kanjiMeaningText = flashCard.getMeaning();
                }
            }

            if ((dirtyFlags & 0x884L) != 0) {
                if (flashCard != null) {
                    kanjiKunJoin = flashCard.getKunyomi();
                }

                // Works like the onyomi case above, but drives extraText: empty or missing kunyomi
                // makes it GONE.
                boolean kanjiKunEmpty = TextUtils.isEmpty(kanjiKunJoin);
                if ((dirtyFlags & 0x884L) != 0) {
                    if (kanjiKunEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                extraTextAndroidVisibility = kanjiKunEmpty ? View.GONE : View.VISIBLE;
            }
        }

        // 0x80b = 0x800 | 0x8 (view model) | 0x2 (flipped) | 0x1 (refresh signal), so a card
        // change alone does not touch the view model's observables.
        if ((dirtyFlags & 0x80bL) != 0) {

            if ((dirtyFlags & 0x809L) != 0) {
                // Registering again on each view model change makes slot 0 follow the current view
                // model's observable. With no view model, the refresh signal reads false.
                final ObservableBoolean viewModelRefreshSignal = viewModel != null ? viewModel.getRefreshSignal() : null;
                updateRegistration(0, viewModelRefreshSignal);

                if (viewModelRefreshSignal != null) {
                    refreshSignal = viewModelRefreshSignal.get();
                }
                notRefreshSignal = !refreshSignal;
            }


            // Registers slot 1 again for the current view model; with no view model, flipped reads
            // false.
            if ((dirtyFlags & 0x80aL) != 0) {
                final ObservableBoolean viewModelFlipped = viewModel != null ? viewModel.getFlipped() : null;
                updateRegistration(1, viewModelFlipped);

                if (viewModelFlipped != null) {
                    bindingsviewModelFlippedBoolean = viewModelFlipped.get();
                }
            }
        }

        if ((dirtyFlags & 0x800L) != 0) {
            // The card root's click guard gets a delay read from the anim_length_between integer
            // resource, while the favorite icon's guard gets none.
            ViewBindings.setClickGuardWithDelay(this.cardRoot, this.flipCallback, this.cardRoot.getResources().getInteger(R.integer.anim_length_between));
            ViewBindings.setClickGuard(this.favoriteIcon, this.favoriteCallback);
        }
        if ((dirtyFlags & 0x814L) != 0) {
            TextViewBindingAdapter.setText(this.readingText, kanjiReadingText);
        }
        if ((dirtyFlags & 0x824L) != 0) {
            TextViewBindingAdapter.setText(this.meaningText, kanjiMeaningText);
        }
        if ((dirtyFlags & 0x844L) != 0) {
            TextViewBindingAdapter.setText(this.exampleText, kanjiOnJoin);
            this.exampleText.setVisibility(kanjiOnVisibility);
        }
        if ((dirtyFlags & 0x884L) != 0) {
            TextViewBindingAdapter.setText(this.extraText, kanjiKunJoin);
            this.extraText.setVisibility(extraTextAndroidVisibility);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // Both setters run under the same 0x809 mask, so the favorite icon follows the refresh
            // signal and the stroke view always takes the opposite value.
            this.favoriteIcon.setClickable(refreshSignal);
            this.strokeView.setClickable(notRefreshSignal);
        }
        if ((dirtyFlags & 0x904L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, favoriteIconDrawable);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            // Runs before playStrokeIf below, so when both bits are set in one pass, playStrokeIf
            // gets a view that already holds the new path.
            StrokeBindings.bindStrokePath(this.strokeView, strokeValue);
        }
        if ((dirtyFlags & 0x80aL) != 0) {
            // The mask 0x80a has no card bit, so this runs only on a flip change, a new view model
            // or a full rebind, not when the card alone changes.
            StrokeBindings.playStrokeIf(this.strokeView, bindingsviewModelFlippedBoolean);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, kanjiHintText);
        }
    }
}
