package ludo.app.kanjilearning.feature.kanjidetail.sentences;

import io.reactivex.functions.Action;

import java.util.List;

import ludo.app.kanjilearning.feature.BasePresenter;
import ludo.app.kanjilearning.feature.BaseViewModel;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.Sentence;
import ludo.app.kanjilearning.model.UserSetting;
import ludo.app.kanjilearning.utils.ads.AdManager;

public interface SentencesContract {

    abstract class Presenter extends BasePresenter<Presenter, ViewModel> {

        /**
         * A null kanji loads every sentence instead of only that kanji's sentences.
         */
        public abstract void loadSentences(Kanji kanji);

        /**
         * The action runs once the repository emits its result, whatever Boolean it emits.
         */
        public abstract void updateSentence(Sentence sentence, Action action);
    }

    /**
     * The presenter calls applyUserSetting with each user setting before any sentences are shown.
     */
    abstract class ViewModel extends BaseViewModel<ViewModel, Presenter> {

        /**
         * Show all sentences
         * @param sentences: sentences to show
         */
        public abstract void showSentences(List<Sentence> sentences);

        /**
         * Show the sentences of a kanji
         * @param kanji: kanji whose sentences are shown
         * @param adManager: ad manager of the screen
         */
        public abstract void showKanjiSentences(Kanji kanji, AdManager adManager);

        /**
         * @param userSetting: loaded user setting
         */
        public abstract void applyUserSetting(UserSetting userSetting);

        public abstract boolean isRomajiHidden();

        public abstract boolean isMeaningHidden();

        public abstract void toggleMeaningHidden();

        public abstract void toggleRomajiHidden();
    }
}
