package ludo.app.kanjilearning.feature.main;

import android.content.res.Resources;
import android.databinding.j;
import android.databinding.k;
import android.databinding.l;

import a.b.d.a_2;
import a.b.d.d;

import b.d.b.i;

import java.util.List;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.model.Event;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.SettingData;
import ludo.app.kanjilearning.utils.ToggleListener;
import ludo.app.kanjilearning.utils.ads.AdManager;

/**
 * Holds the main screen's observable state. adapter and admobManager stay unset until attach runs.
 */
public final class MainViewModel extends MainContract.ViewModel {

    private final l level = new l();
    private final k<String> title = new k<>();
    private final j kanjisLoaded = new j();
    private final j practiceMenu = new j();

    public MainKanjiAdapter adapter;

    private AdManager admobManager;

    @Override
    public void setLevel(final int level) {
        Resources res = getContext().getResources();
        // 1 is beginner and 2 is intermediate; any other value, 0 included, shows advanced.
        final String levelName = res.getString(level == 1 ? R.string.beginner : level == 2 ? R.string.intermediate : R.string.advanced);
        this.level.b(level);
        this.title.a(levelName);
    }

    @Override
    public void showKanjis(final List<Kanji> kanjis) {
        i.b(kanjis, "kanjis");
        this.adapter.setItems(kanjis);
        getKanjisLoaded().a(true);
    }

    public final void openKanjiDetail(Kanji kanji) {
        i.b(kanji, "kanji");
        getEvents().a( new Event("Event_Start_Kanji_Detail_Activity", kanji));
    }

    @Override
    public void onLevelSelected(SettingData data) {
        getPresenter().onLevelChanged(data != null ? Integer.valueOf(data.getUserLevel()) : null);
    }

    @Override
    public void attach(MainKanjiAdapter adapter, AdManager admobManager) {
        i.b(adapter, "adapter");
        i.b(admobManager, "admobManager");
        // An unset level leaves kanjisLoaded false, so onStart skips loading until a level is
        // chosen.
        hideProgress();
        this.adapter = adapter;
        this.admobManager = admobManager;
        adapter.setVariable(this);
        int currentLevel = getPresenter().getCurrentLevel();

        if (currentLevel != 0) {
            setLevel(currentLevel);

            getKanjisLoaded().a(true);
        } else {
            getKanjisLoaded().a(false);
        }
    }

    public final void onKanjiToggled(final Kanji kanji) {
        i.b(kanji, "kanji");
        // The mark changes only after the presenter's update reports done.
        getPresenter().updateKanji(kanji,  new a_2() {
            @Override
            public final void a() {
                CharSequence markedText = kanji.getMarkedDataText();
                // A null marked text gives "true". Otherwise the check decides between "true" and
                // null, and both fields get the same value.
                String marked = markedText == null || b.h.f.a(markedText) ? "true" : null;
                kanji.setMarkedData(marked);
                kanji.setMarked(marked);
            }
        });
    }

    @Override
    public void animatePracticeMenu() {
        // Setting false before true makes the value change on every call, even when it was already
        // true.
        getPracticeMenu().a(false);
        getPracticeMenu().a(true);
    }

    @Override
    public void showRateDialog() {
        getEvents().a(new Event("Event_Show_Rate_Dialog", null));
    }

    /**
     * adapter is set only by attach, so reading it earlier fails.
     */
    public final MainKanjiAdapter getAdapter() {
        MainKanjiAdapter adapter = this.adapter;
        if (adapter == null) {
            i.b("adapter");
        }

        return adapter;
    }

    public final l getLevel() {
        return this.level;
    }

    @Override
    public void onStart() {
        // Loads only after attach found a stored level, or after kanjis were shown.
        if (!getKanjisLoaded().b())
            return;

        getPresenter().loadMainKanjis();
    }

    public final k<String> getTitle() {
        return this.title;
    }

    public final j getKanjisLoaded() {
        return this.kanjisLoaded;
    }

    public final j getPracticeMenu() {
        return this.practiceMenu;
    }

    public final ToggleListener loadInterstitial() {
        AdManager manager = this.admobManager;
        if (manager == null) {
            i.b("mAdmobManager");
        }

        // The callback's success flag is passed straight to setRetry.
        return manager.createAdCallback((d) (new d<Boolean>() {
            @Override
            public final void a(Boolean isSuccess) {
                MainViewModel model = MainViewModel.this;
                i.a(isSuccess, "isSuccess");
                model.setRetry(isSuccess.booleanValue());
            }
        }));
    }

    public final void reloadKanjis() {
        // true reloads a new random set and also animates the practice menu.
        getPresenter().refreshMainDefaultKanjis(true);
    }

    public final void showPracticeMenu() {
        getEvents().a(new Event("Show_Event_Practice_Menu", null));
    }
}
