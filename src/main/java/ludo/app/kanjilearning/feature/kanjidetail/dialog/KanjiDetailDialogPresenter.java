package ludo.app.kanjilearning.feature.kanjidetail.dialog;

import android.text.TextUtils;

import kotlin.collections.CollectionsKt;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.Radical;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;

public final class KanjiDetailDialogPresenter extends BaseKanjiDetailDialogContract.Presenter {

    private KanjiRepository mKanjiRepository;

    @Inject public KanjiDetailDialogPresenter(KanjiRepository mKanjiRepository) {
        this.mKanjiRepository = mKanjiRepository;
    }

    @Override public void loadRadicals(final Kanji kanji) {
        // One Observable per radical code, in the order of the kanji's code list; duplicate codes
        // give duplicate lookups.
        final List<Observable<Radical>> radicals = new ArrayList<Observable<Radical>>();
        final List<Integer> codes = kanji.getRadicalCodeList();
        // With a null list nothing is requested and radicals stays empty.
        if (codes != null) {
            for (int code : codes) {
                final Observable<Radical> radical = mKanjiRepository.getRadicalById(code);
                radicals.add(radical);
            }
        }
        // Filled across onNext calls and passed to the view model in onComplete or onError.
        final List<Radical> shownRadicals = new ArrayList<Radical>();
        Observable.concat(radicals).subscribe(new Observer<Radical>() {
            @Override public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            // On error the radicals found so far are shown; the view model is not marked loaded.
            @Override public void onError(Throwable throwable) {
                new SafetyErrorLogger().accept(throwable);
                getViewModel().showRadicals(CollectionsKt.toMutableList(shownRadicals));
            }

            // Only radicals with both a kanji and a reading are shown
            @Override public void onNext(Radical radical) {
                if (!TextUtils.isEmpty(radical.getKanjiText()) && !TextUtils.isEmpty(radical.getReadingText())) {
                    shownRadicals.add(radical);
                }
            }

            @Override public void onComplete() {
                // setLoaded(true) is called before the list is shown, whether or not any radical
                // passed the filter.
                getViewModel().setLoaded(true);
                getViewModel().showRadicals(CollectionsKt.toMutableList(shownRadicals));
            }
        });
    }

}
