/*
 * Turns the screen's launch arguments into a KanjiSet and pushes it to the view. parseArguments
 * records either a single kanji or a WritingData query. loadKanji then either wraps the kanji in a
 * one-element list or runs the matching repository query, converts the list with toKanjiSet, shows
 * progress while subscribed and passes the set to view.showKanjiSet. Each subscription is
 * registered through addDisposable.
 */
package ludo.app.kanjilearning.feature.writing;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.KanjiSet;
import ludo.app.kanjilearning.model.MainDefaultKanjiData;
import ludo.app.kanjilearning.model.WritingData;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;
import ludo.app.kanjilearning.utils.rx.SchedulerTransformers;

public class WritingInteractorImpl extends WritingContract.WritingInteractor {

    private KanjiRepository repository;
    private Kanji kanji;
    private WritingData writingData;
    /**
     * Set by parseArguments; when true, loadKanji uses kanji and never reads writingData.
     */
    private boolean singleKanji;

    public WritingInteractorImpl(KanjiRepository repository) {
        this.repository = repository;
    }

    /**
     * Any exception while building the set goes to observableEmitter.onError instead of being
     * thrown out of the lambda.
     */
    private Observable<KanjiSet> toKanjiSet(List<Kanji> kanjis) {
        // Nothing runs until subscription; the set is then built, emitted once and completed.
        return Observable.create((ObservableOnSubscribe<KanjiSet>) observableEmitter -> {
            try {
                KanjiSet newSet = new KanjiSet();
                newSet.addKanjis(kanjis);

                observableEmitter.onNext(newSet);
                observableEmitter.onComplete();
            } catch (Exception e) {
                observableEmitter.onError(e);
            }
        });
    }

    private void loadFromData() {
        // Precondition: parseArguments stored a WritingData, so writingData is not null here.
        int id = writingData.getId();

        // -1: marked kanji of one level, -2: kanji from the statistics, otherwise a range of kanji
        Observable<List<Kanji>> query;
        if (id == -1) {
            query = repository.getMarkedKanjisByLevel(writingData.getRadicalId());
        } else if (id == -2) {
            query = repository.getStatistics().map(MainDefaultKanjiData::getKanjis);
        } else {
            query = repository
                    .getKanjiInRange(writingData.getFrom(), writingData.getTo(), writingData.isShowMarked());
        }

        // flatMap turns each query result list into one KanjiSet. The progress indicator is turned
        // on at subscription and off on completion. The set goes to view.showKanjiSet, and errors
        // go to SafetyErrorLogger instead of the view.
        addDisposable(query.flatMap((Function<List<Kanji>, Observable<KanjiSet>>) list -> toKanjiSet(list))
                .compose(SchedulerTransformers.instance.schedulerTransformer())
                .doOnSubscribe(disposable -> {
                    view.setProgressVisible(true);
                })
                .doOnComplete(() -> {
                    view.setProgressVisible(false);
                })
                .subscribe(kanjiSet -> view.showKanjiSet(kanjiSet), new SafetyErrorLogger()));
    }

    @Override
    public void loadKanji() {
        if (singleKanji) {
            // A single kanji needs no repository call. It is wrapped in a one-element list so it
            // goes through the same conversion and progress handling as a query, and the presenter
            // then receives a set with a count of 1.
            addDisposable(Observable.just(Collections.singletonList(kanji))
                    .flatMap((Function<List<Kanji>, Observable<KanjiSet>>) list -> toKanjiSet(list))
                    .compose(SchedulerTransformers.instance.schedulerTransformer())
                    .doOnSubscribe(disposable -> {
                        view.setProgressVisible(true);
                    })
                    .doOnComplete(() -> {
                        view.setProgressVisible(false);
                    })
                    .subscribe(kanjiSet -> view.showKanjiSet(kanjiSet), new SafetyErrorLogger()));
        } else {
            loadFromData();
        }
    }

    @Override
    public void parseArguments(Bundle arguments) {
        // The kanji key wins: a bundle holding both keys takes the single-kanji path and ignores
        // WritingExtra. A null bundle throws a NullPointerException here.
        if (arguments.containsKey("KanjiExtra")) {
            singleKanji = true;
            kanji = arguments.getParcelable("KanjiExtra");
        } else {
            singleKanji = false;
            writingData = arguments.getParcelable("WritingExtra");
        }
    }
}
