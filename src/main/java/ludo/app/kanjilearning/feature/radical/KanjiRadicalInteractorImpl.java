/*
 * Connects the radical view model to KanjiRepository with RxJava subscriptions. updateRadical
 * saves a radical and runs the caller's action once the save emits. loadRadicals fetches the list
 * for the given mode and pushes it into the view model. Errors from both go to SafetyErrorLogger,
 * and each subscription is passed to addDisposable instead of being dropped.
 */
package ludo.app.kanjilearning.feature.radical;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.inject.Inject;

import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.model.Radical;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;

public final class KanjiRadicalInteractorImpl extends KanjiRadicalContract.KanjiRadicalInteractor {

    private KanjiRepository repository;

    @Inject
    public KanjiRadicalInteractorImpl(KanjiRepository mKanjiRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(mKanjiRepository, "mKanjiRepository");
        this.repository = mKanjiRepository;
    }

    @Override
    public void updateRadical(Radical radical, Action actionDone) {
        Intrinsics.checkParameterIsNotNull(radical, "radical");
        Intrinsics.checkParameterIsNotNull(actionDone, "actionDone");
        // RadicalDoneCallback ignores the emitted Boolean and runs actionDone on each emission, so
        // a false result still triggers it.
        Disposable disposable = repository.saveRadical(radical).subscribe((Consumer)(new RadicalDoneCallback(actionDone)), (Consumer)(new SafetyErrorLogger()));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "mKanjiRepository.updateR\u2026e.run() }, SafetyError())");
        this.addDisposable(disposable);
    }

    @Override
    public void loadRadicals(boolean expanded) {
        // The expanded flag goes straight to the repository, which decides which radicals each
        // mode returns.
        Disposable disposable = repository.getRadicals(expanded).subscribe((Consumer)(new Consumer() {
            @Override
            public void accept(Object o) {
                onRadicalsLoaded((List) o);
            }

            public final void onRadicalsLoaded(List<Radical> it) {
                // The view model is looked up when the list arrives, not when the load starts.
                KanjiRadicalContract.ViewModel viewModel = getViewModel();
                // Rejects a null list before it reaches showRadicals.
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                viewModel.showRadicals(it);
            }
        }), (Consumer)(new SafetyErrorLogger()));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "mKanjiRepository.getRadi\u2026        }, SafetyError())");
        this.addDisposable(disposable);
    }
}
