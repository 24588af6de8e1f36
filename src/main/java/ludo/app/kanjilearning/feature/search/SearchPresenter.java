/*
 * Runs a kanji search through the repository and sends each result list to the view model, hiding
 * progress when the search stream completes. Each subscription is registered with the base
 * presenter.
 */
package ludo.app.kanjilearning.feature.search;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;

public final class SearchPresenter extends SearchContract.Presenter {
    private KanjiRepository kanjiRepository;

    @Inject
    public SearchPresenter(KanjiRepository mKanjiRepository) {
        kanjiRepository = mKanjiRepository;
    }

    @Override
    public void search(String keyword) {
        // Every emitted list goes to showKanjiList. hideProgress runs on completion only, not on
        // error; errors go to SafetyErrorLogger.
        Disposable disposable = kanjiRepository
                .searchKanji(keyword)
                .doOnComplete((Action) () -> getViewModel().hideProgress())
                .subscribe((Consumer<List<Kanji>>) kanjiList -> getViewModel().showKanjiList(kanjiList),
                        new SafetyErrorLogger());

        // Each search adds one more disposable to the base presenter instead of being held in this
        // class.
        addDisposable(disposable);
    }
}
