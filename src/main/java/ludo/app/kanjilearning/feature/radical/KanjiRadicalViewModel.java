package ludo.app.kanjilearning.feature.radical;

import android.databinding.ObservableBoolean;

import b.d.b.i;
import b.h.f;

import java.util.List;

import ludo.app.kanjilearning.model.Event;
import ludo.app.kanjilearning.model.Kanji2;
import ludo.app.kanjilearning.utils.ToggleListener;
import ludo.app.kanjilearning.utils.ads.AdManager;

public final class KanjiRadicalViewModel extends KanjiRadicalContract.ViewModel {

    private AdManager admobManager;
    private final KanjiRadicalAdapter adapter = new KanjiRadicalAdapter();
    private final ObservableBoolean expanded = new ObservableBoolean(false);
    private final ObservableBoolean emptyState = new ObservableBoolean(false);
    private boolean expandedFlag = false;

    @Override
    public void showRadicals(List<Kanji2> kanjis) {
        i.b(kanjis, "radicals");
        // An empty list turns the empty state on, and a later non-empty list turns it off again.
        this.emptyState.set(kanjis.isEmpty());
        adapter.setRadicals(kanjis);
    }

    public final void openKanjiDetail(Kanji2 radical) {
        i.b(radical, "radical");
        this.getEvents().a((Event) (new Event("Event_Start_Kanji_Detail_Activity", radical)));
    }

    @Override
    public void setup(AdManager admobManager) {
        i.b(admobManager, "admobManager");
        this.admobManager = admobManager;
        // The adapter needs this view model before it creates any row holder.
        this.adapter.setViewModel(this);
    }

    // Once saved, the radical leaves the list while expanded; otherwise its value toggles between "true" and null
    public final void markRadical(final Kanji2 radical) {
        i.b(radical, "radical");
        this.getPresenter().updateRadical(radical, (a.b.d.a_2)(new a.b.d.a_2() {
            @Override
            public final void a() {
                // The flag is read when the save completes, not when marking starts. A toggle
                // during the save therefore changes which branch runs.
                if (KanjiRadicalViewModel.getExpandedFlag(KanjiRadicalViewModel.this)) {
                    adapter.removeRadical(radical);
                    // Recomputed after removal so that removing the last radical shows the empty
                    // state.
                    emptyState.set(adapter.getRadicals().isEmpty());
                } else {
                    CharSequence current = (CharSequence)radical.getAudioUrlCopy();
                    boolean blank;
                    if (current != null && !f.a(current)) {
                        blank = false;
                    } else {
                        blank = true;
                    }

                    String value;
                    if (blank) {
                        value = "true";
                    } else {
                        value = null;
                    }

                    // Both fields receive the same value so they stay in step.
                    radical.setAudioUrl(value);
                    radical.setOriginalAudioUrl(value);
                }

            }
        }));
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
        // The flag changes before loadRadicals, so both the reload and any pending save callback
        // see the new mode.
        this.expandedFlag = this.expanded.get() ^ true;
        this.expanded.set(this.expandedFlag);
        this.getPresenter().loadRadicals(this.expandedFlag);
    }

    @Override
    public void onStart() {
        // Reloads on every start, using the last chosen mode.
        this.getPresenter().loadRadicals(this.expandedFlag);
    }

    public final ToggleListener subscribeAdLoaded() {
        AdManager manager = this.admobManager;
        if (manager == null) {
            i.b("mAdmobManager");
        }

        return manager.createAdCallback((a.b.d.d)(new a.b.d.d<Boolean>() {
            @Override
            public final void a(Boolean isSuccess) {
                KanjiRadicalViewModel.this.setRetry(isSuccess.booleanValue());
            }
        }));
    }

    /**
     * Static accessor that the anonymous callback uses to read the private flag.
     */
    public static final boolean getExpandedFlag(KanjiRadicalViewModel viewModel) {
        return viewModel.expandedFlag;
    }
}
