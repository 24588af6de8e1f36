/*
 * Declares the vocabulary screen's contract: the presenter loads words for a kanji or through
 * loadBookmarkedWords and saves a word, and the view model shows word lists and reports
 * isBookmarkedList.
 */
package ludo.app.kanjilearning.feature.kanjidetail.vocabulary;

import io.reactivex.functions.Action;

import java.util.List;

import ludo.app.kanjilearning.feature.BasePresenter;
import ludo.app.kanjilearning.feature.BaseViewModel;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.Word;
import ludo.app.kanjilearning.utils.ads.AdManager;

public interface VocabularyContract {

    abstract class Presenter extends BasePresenter<Presenter, ViewModel> {

        public abstract void loadWords(Kanji kanji);

        /**
         * In the presenter, the action runs once the save emits a result.
         */
        public abstract void updateWord(Word word, Action action);

        public abstract void loadBookmarkedWords();
    }

    abstract class ViewModel extends BaseViewModel<ViewModel, Presenter> {
        public abstract void showWords(List<Word> words);

        public abstract void showKanjiVocabulary(Kanji kanji, AdManager adManager);

        public abstract boolean isBookmarkedList();
    }
}
