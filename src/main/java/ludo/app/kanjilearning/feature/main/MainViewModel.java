/*
 * Holds the main screen's bindable state: level, title, whether kanjis are loaded, and a
 * practice-menu flag. It turns user actions into presenter calls or into Event values posted to
 * getEvents(). attach must run before the adapter or ad manager is used: it stores both, binds
 * this model into the adapter and, for a stored level other than 0, sets the title and marks
 * kanjis as loaded. onStart reloads only when kanjisLoaded is true, so nothing loads until a level
 * is chosen and showKanjis sets the flag.
 */
package ludo.app.kanjilearning.feature.main;

import android.content.res.Resources;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.model.Event;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.SettingData;
import ludo.app.kanjilearning.utils.ToggleListener;
import ludo.app.kanjilearning.utils.ads.AdManager;

public final class MainViewModel extends MainContract.ViewModel {

    private final ObservableInt level = new ObservableInt();
    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableBoolean kanjisLoaded = new ObservableBoolean();
    private final ObservableBoolean practiceMenu = new ObservableBoolean();

    public MainKanjiAdapter adapter;

    private AdManager admobManager;

    @Override
    public void setLevel(final int level) {
        Resources res = getContext().getResources();
        // Level 1 maps to beginner and 2 to intermediate; any other value, including 0, maps to
        // advanced.
        final String levelName = res.getString(level == 1 ? R.string.beginner : level == 2 ? R.string.intermediate : R.string.advanced);
        this.level.set(level);
        this.title.set(levelName);
    }

    @Override
    public void showKanjis(final List<Kanji> kanjis) {
        Intrinsics.checkParameterIsNotNull(kanjis, "kanjis");
        // The adapter must already be set by attach. Setting kanjisLoaded here lets later onStart
        // calls reload.
        this.adapter.setItems(kanjis);
        getKanjisLoaded().set(true);
    }

    public final void openKanjiDetail(Kanji kanji) {
        Intrinsics.checkParameterIsNotNull(kanji, "kanji");
        getEvents().setValue( new Event("Event_Start_Kanji_Detail_Activity", kanji));
    }

    @Override
    public void onLevelSelected(SettingData data) {
        // Null data becomes a null level, which the presenter ignores.
        getPresenter().onLevelChanged(data != null ? Integer.valueOf(data.getUserLevel()) : null);
    }

    @Override
    public void attach(MainKanjiAdapter adapter, AdManager admobManager) {
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        Intrinsics.checkParameterIsNotNull(admobManager, "admobManager");
        hideProgress();
        this.adapter = adapter;
        this.admobManager = admobManager;
        adapter.setVariable(this);
        int currentLevel = getPresenter().getCurrentLevel();

        if (currentLevel != 0) {
            setLevel(currentLevel);

            getKanjisLoaded().set(true);
        } else {
            getKanjisLoaded().set(false);
        }
    }

    public final void onKanjiToggled(final Kanji kanji) {
        Intrinsics.checkParameterIsNotNull(kanji, "kanji");
        getPresenter().updateKanji(kanji,  new Action() {
            @Override
            public final void run() {
                CharSequence markedText = kanji.getMarkedDataText();
                // Flips the mark: blank or null text becomes "true", and any other text becomes
                // null, so "true" turns to null. This runs from doFinally, so the flip happens
                // even if the toggle fails or is disposed.
                String marked = markedText == null || kotlin.text.StringsKt.isBlank(markedText) ? "true" : null;
                kanji.setMarkedData(marked);
                kanji.setMarked(marked);
            }
        });
    }

    @Override
    public void animatePracticeMenu() {
        // ObservableBoolean notifies only on a change, so setting false before true makes
        // observers see a fresh rise even when the flag was already true.
        getPracticeMenu().set(false);
        getPracticeMenu().set(true);
    }

    @Override
    public void showRateDialog() {
        getEvents().setValue(new Event("Event_Show_Rate_Dialog", null));
    }

    public final MainKanjiAdapter getAdapter() {
        MainKanjiAdapter adapter = this.adapter;
        // Reading before attach throws UninitializedPropertyAccessException instead of returning
        // null.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        return adapter;
    }

    public final ObservableInt getLevel() {
        return this.level;
    }

    @Override
    public void onStart() {
        if (!getKanjisLoaded().get())
            return;

        getPresenter().loadMainKanjis();
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final ObservableBoolean getKanjisLoaded() {
        return this.kanjisLoaded;
    }

    public final ObservableBoolean getPracticeMenu() {
        return this.practiceMenu;
    }

    public final ToggleListener loadInterstitial() {
        // Needs attach to have run first, because the ad manager field is unset before then.
        AdManager manager = this.admobManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdmobManager");
        }

        // The callback's success flag is passed straight to setAdLoaded.
        return manager.createAdCallback((Consumer) (new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean isSuccess) {
                MainViewModel model = MainViewModel.this;
                Intrinsics.checkExpressionValueIsNotNull(isSuccess, "isSuccess");
                model.setAdLoaded(isSuccess.booleanValue());
            }
        }));
    }

    public final void reloadKanjis() {
        // Passing true also animates the practice menu before the new set loads.
        getPresenter().refreshMainDefaultKanjis(true);
    }

    public final void showPracticeMenu() {
        getEvents().setValue(new Event("Show_Event_Practice_Menu", null));
    }
}
