/*
 * Loads and saves words for the vocabulary screen and passes the results to the view model.
 * loadWords turns a kanji's word ids into one repository query each and runs the queries in order
 * through SchedulerTransformers. It gathers every result and shows the list sorted by
 * WordComparator once all queries complete. loadBookmarkedWords shows each list that getWords
 * emits, and updateWord saves a word and then runs a callback. Every subscription goes to
 * addDisposable.
 */
package ludo.app.kanjilearning.feature.kanjidetail.vocabulary;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.Word;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;
import ludo.app.kanjilearning.utils.rx.SchedulerTransformers;

public final class VocabularyPresenter extends VocabularyContract.Presenter {

    // Model
    private KanjiRepository kanjiRepository;

    @Inject
    public VocabularyPresenter(KanjiRepository kanjiRepository) {
        this.kanjiRepository = kanjiRepository;
    }

    @Override
    public void loadWords(Kanji kanji) {

        // Progress is shown before any query is built. With no ids, the concat of an empty list
        // completes at once and doOnTerminate hides the progress again.
        getViewModel().showProgress();

        List<Observable<Word>> wordObservables = new ArrayList<>();
        // The kanji must not be null. The ids are strings parsed with Integer.parseInt, so a
        // non-numeric id throws here before anything subscribes, and a null list gives no queries.
        List<String> wordIds = kanji.getWordIdList();
        if (wordIds != null) {
            for (String id: wordIds) {
                Observable<Word> wordObservable = kanjiRepository.getWordById(Integer.parseInt(id));
                wordObservables.add(wordObservable);
            }
        }

        List<Word> words = new ArrayList<>();
        // concat queries the words one at a time in id order. doOnTerminate hides progress, on
        // completion or error, before the observer's onComplete shows the list.
        Observable.concat(wordObservables)
                .compose(SchedulerTransformers.instance.schedulerTransformer())
                .doOnTerminate(() -> getViewModel().hideProgress())
                .subscribe(new Observer<Word>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Word word) {
                        words.add(word);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error onComplete never runs, so no words are shown.
                        new SafetyErrorLogger().accept(e);
                    }

                    @Override
                    public void onComplete() {
                        // Nulls are dropped and the words are then sorted by WordComparator, so
                        // priorities 1, 3, 2 come out as 3, 2, 1.
                        getViewModel().showWords(CollectionsKt.sortedWith(CollectionsKt.filterNotNull(words), new WordComparator()));
                    }
                });
    }

    @Override
    public void updateWord(Word word, Action action) {
        Disposable disposable = kanjiRepository.saveWord(word)
                .subscribe(new WordActionConsumer(action), new SafetyErrorLogger());
        addDisposable(disposable);
    }

    @Override
    public void loadBookmarkedWords() {
        // Each emitted list goes to showWords as it arrives, and progress hides only on
        // completion.
        Disposable disposable = kanjiRepository.getWords()
                .doOnSubscribe(subscription -> getViewModel().showProgress())
                .doOnComplete(() -> getViewModel().hideProgress())
                .subscribe(it -> getViewModel().showWords(it), new SafetyErrorLogger());
        addDisposable(disposable);
    }
}
