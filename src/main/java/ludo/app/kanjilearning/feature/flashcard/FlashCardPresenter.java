package ludo.app.kanjilearning.feature.flashcard;

import a.b.c_2;
import a.b.d.d;
import a.b.d.e;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.model.FlashcardExtra;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.RateData;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;
import ludo.app.kanjilearning.utils.rx.SchedulerTransformers;

public final class FlashCardPresenter extends FlashCardContract.Presenter {
    private final KanjiRepository kanjiRepository;
    private final AppRepository appRepository;
    /**
     * Stays null until setFlashcardExtra runs; loadKanjis reads it without checking.
     */
    private FlashcardExtra flashcardExtra;

    @Inject
    public FlashCardPresenter(KanjiRepository mKanjiRepository, AppRepository mAppRepository) {
        b.d.b.i.b(mKanjiRepository, "mKanjiRepository");
        b.d.b.i.b(mAppRepository, "mAppRepository");
        kanjiRepository = mKanjiRepository;
        appRepository = mAppRepository;
    }

    @Override
    public void setFlashcardExtra(FlashcardExtra flashcardExtra) {
        b.d.b.i.b(flashcardExtra, "flashcardExtra");
        this.flashcardExtra = flashcardExtra;
        // Premium users skip the rate-data update entirely.
        if (appRepository.isPremium())
            return;
        // Marks the flashcard screen as visited and saves the rate data; both the result and any
        // error are discarded.
        a.b.b.b_2 disposable = appRepository.getRateData()
                .a(new e<RateData, c_2>() {
                    @Override
                    public final c_2 a(RateData it) {
                        b.d.b.i.b(it, "it");
                        it.setFlashCardVisited(true);
                        return appRepository.saveRate(it);
                    }
                }).a(IgnoreResultConsumer.INSTANCE, IgnoreErrorConsumer.INSTANCE);
        b.d.b.i.a(disposable, "mAppRepository.getRateDa\u2026      }.subscribe({}, {})");
        addDisposable(disposable);
    }

    @Override
    public void loadKanjis() {
        c_2 source;
        // The from-id also acts as a mode flag. -1 loads the kanji of the radical whose id is in
        // the to-id. -2 loads the statistics list. Any other value is a sequence range, e.g. from
        // 10 to 50.
        switch (flashcardExtra.getFromSequenceId()) {
            case -1:
                source = kanjiRepository.getKanjisByRadicalId(flashcardExtra.getToSequenceId());
                break;
            case -2:
                source = kanjiRepository.getStatistics().b(KanjiListMapper.INSTANCE);
                break;
            default:
                // A range load uses the value getters and the show-marked flag, not the raw ids.
                source = kanjiRepository
                        .getKanjiInRange(flashcardExtra.getFromSequenceIdValue(), flashcardExtra.getToSequenceIdValue(),
                                flashcardExtra.isShowMarked());
                break;
        }
        a.b.b.b_2 disposable = source
                .a(SchedulerTransformers.Companion.schedulerTransformer())
                .b(new d<a.b.b.b_2>() {
                    @Override
                    public final void a(a.b.b.b_2 it) {
                        getViewModel().showProgress();
                    }
                })
                .b(new a.b.d.a_2() {
                    @Override
                    public final void a() {
                        getViewModel().hideProgress();
                    }
                })
                .a(new d<List<Kanji>>() {
                    @Override
                    public final void a(List<Kanji> it) {
                        getViewModel().loadKanjis(b.a.h.b((Collection) it));
                    }
                }, new SafetyErrorLogger());

        b.d.b.i.a(disposable, "streamSource\n           \u2026List()) }, SafetyError())");

        addDisposable(disposable);
    }
}
