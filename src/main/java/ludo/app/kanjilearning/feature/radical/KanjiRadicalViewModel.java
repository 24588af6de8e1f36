/*
 * Drives the radical list screen: it owns the adapter, the expanded and empty flags, and the ad
 * callback. onStart and toggleExpanded ask the presenter for radicals, which come back through
 * showRadicals into the adapter. setup must run first, because it gives the adapter this view
 * model and stores the ad manager that subscribeAdLoaded needs. markRadical saves through the
 * presenter, then either removes the row or flips its values, depending on the current mode.
 */
package ludo.app.kanjilearning.feature.radical;

import android.databinding.ObservableBoolean;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

import ludo.app.kanjilearning.model.Event;
import ludo.app.kanjilearning.model.Radical;
import ludo.app.kanjilearning.utils.ToggleListener;
import ludo.app.kanjilearning.utils.ads.AdManager;

public final class KanjiRadicalViewModel extends KanjiRadicalContract.ViewModel {

    private AdManager admobManager;
    private final KanjiRadicalAdapter adapter = new KanjiRadicalAdapter();
    private final ObservableBoolean expanded = new ObservableBoolean(false);
    private final ObservableBoolean emptyState = new ObservableBoolean(false);
    /**
     * Plain copy of expanded that the save callback in markRadical reads, and toggleExpanded keeps
     * the two equal.
     */
    private boolean expandedFlag = false;

    @Override
    public void showRadicals(List<Radical> radicals) {
        Intrinsics.checkParameterIsNotNull(radicals, "radicals");
        // Set before the adapter is filled: a list of 0 radicals sets it to true, and any other
        // size sets it to false.
        this.emptyState.set(radicals.isEmpty());
        adapter.setRadicals(radicals);
    }

    public final void openKanjiDetail(Radical radical) {
        Intrinsics.checkParameterIsNotNull(radical, "radical");
        // Packs the event name and the radical into one Event and passes it to getEvents.
        this.getEvents().setValue(new Event("Event_Start_Kanji_Detail_Activity", radical));
    }

    @Override
    public void setup(AdManager admobManager) {
        Intrinsics.checkParameterIsNotNull(admobManager, "admobManager");
        this.admobManager = admobManager;
        // Without this, the adapter throws when it creates its first row.
        this.adapter.setViewModel(this);
    }

    // Once saved, the radical leaves the list while expanded; otherwise its value toggles between "true" and null
    public final void markRadical(final Radical radical) {
        Intrinsics.checkParameterIsNotNull(radical, "radical");
        this.getPresenter().updateRadical(radical, new Action() {
            @Override
            public final void run() {
                // The flag is read when the save finishes, so a toggle made in the meantime
                // decides which branch runs.
                if (expandedFlag) {
                    adapter.removeRadical(radical);
                    // Recomputed after removal, so removing the last radical turns the empty state
                    // on.
                    emptyState.set(adapter.getRadicals().isEmpty());
                } else {
                    CharSequence current = radical.getTranslation();
                    boolean blank;
                    // Null, empty or whitespace-only text counts as blank.
                    if (current != null && !StringsKt.isBlank(current)) {
                        blank = false;
                    } else {
                        blank = true;
                    }

                    String value;
                    // A blank value becomes "true" and a non-blank one becomes null, so repeated
                    // marks alternate between the two.
                    if (blank) {
                        value = "true";
                    } else {
                        value = null;
                    }

                    radical.setTranslation(value);
                    // The same value is written to both fields, so they stay in step.
                    radical.setOriginalAudioUrl(value);
                }

            }
        });
    }

    public final KanjiRadicalAdapter getAdapter() {
        return this.adapter;
    }

    public final ObservableBoolean getExpanded() {
        return this.expanded;
    }

    public final ObservableBoolean getEmptyState() {
        return this.emptyState;
    }

    public final void toggleExpanded() {
        // The new value comes from the observable, not from expandedFlag: false becomes true, and
        // the next call makes it false again.
        this.expandedFlag = !this.expanded.get();
        this.expanded.set(this.expandedFlag);
        // Each toggle reloads, so the list matches the new mode.
        this.getPresenter().loadRadicals(this.expandedFlag);
    }

    @Override
    public void onStart() {
        // Reloads on every start with the mode last chosen, which is false the first time.
        this.getPresenter().loadRadicals(this.expandedFlag);
    }

    public final ToggleListener subscribeAdLoaded() {
        AdManager manager = this.admobManager;
        // Throws if setup has not yet stored an ad manager.
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdmobManager");
        }

        return manager.createAdCallback(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean isSuccess) {
                // Every ad load result, success or failure, is forwarded to setAdLoaded.
                KanjiRadicalViewModel.this.setAdLoaded(isSuccess);
            }
        });
    }
}
