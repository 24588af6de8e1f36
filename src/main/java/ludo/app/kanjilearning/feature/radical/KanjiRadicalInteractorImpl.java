package ludo.app.kanjilearning.feature.radical;

import b.d.b.i;

import java.util.List;

import javax.inject.Inject;

import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.model.Kanji2;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;

public final class KanjiRadicalInteractorImpl extends KanjiRadicalContract.KanjiRadicalInteractor {

    private KanjiRepository repository;

    @Inject
    public KanjiRadicalInteractorImpl(KanjiRepository mKanjiRepository) {
        super();
        i.b(mKanjiRepository, "mKanjiRepository");
        this.repository = mKanjiRepository;
    }

    @Override
    public void updateRadical(Kanji2 radical, a.b.d.a_2 actionDone) {
        i.b(radical, "radical");
        i.b(actionDone, "actionDone");
        // actionDone runs only when the save emits. On error, SafetyErrorLogger receives it and
        // the view is left unchanged.
        a.b.b.b_2 disposable = repository.saveRadical(radical).a((a.b.d.d)(new RadicalDoneCallback(actionDone)), (a.b.d.d)(new SafetyErrorLogger()));
        i.a(disposable, "mKanjiRepository.updateR\u2026e.run() }, SafetyError())");
        // Each call adds a new subscription; earlier ones are not replaced here.
        this.addDisposable(disposable);
    }

    @Override
    public void loadRadicals(boolean expendedFlag) {
        a.b.b.b_2 disposable = repository.getRadicals(expendedFlag).a((a.b.d.d)(new a.b.d.d() {
            @Override
            public void a(Object o) {
                onRadicalsLoaded((List) o);
            }

            public final void onRadicalsLoaded(List<Kanji2> it) {
                // The loaded list goes straight to the view model without filtering or copying.
                KanjiRadicalContract.ViewModel viewModel = viewModelOf(KanjiRadicalInteractorImpl.this);
                i.a(it, "it");
                viewModel.showRadicals(it);
            }
        }), (a.b.d.d)(new SafetyErrorLogger()));
        i.a(disposable, "mKanjiRepository.getRadi\u2026        }, SafetyError())");
        this.addDisposable(disposable);
    }

    /**
     * Static accessor that the anonymous subscriber uses to reach the view model.
     */
    public static final KanjiRadicalContract.ViewModel viewModelOf(KanjiRadicalInteractorImpl interactor) {
        return (KanjiRadicalContract.ViewModel)interactor.getViewModel();
    }
}
