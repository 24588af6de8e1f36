package ludo.app.kanjilearning.feature.test;

import a.b.c_2;
import a.b.d_2;
import a.b.e_2;
import a.b.f_2;

import b.d.b.i;

import java.util.Random;

import javax.inject.Inject;

import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.model.KanjiData;
import ludo.app.kanjilearning.model.Quiz;
import ludo.app.kanjilearning.model.RateData;
import ludo.app.kanjilearning.model.TestExtra;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;
import ludo.app.kanjilearning.utils.rx.SchedulerTransformers;

/**
 * Builds a quiz from two lists. One source list is chosen by fromSequenceId. It is paired with
 * kanji from a random level, and questions are generated from both.
 */
public final class TestPresenter extends TestContract.Presenter {

    private final KanjiRepository kanjiRepository;
    private final AppRepository appRepository;
    private TestExtra testExtra;

    @Override
    public void init(TestExtra testExtra) {
        i.b(testExtra, "testExtra");
        this.testExtra = testExtra;
        // Non-premium users only: rate data is fetched, testVisited is set to true, and the data
        // is saved. Both the result and any error are discarded.
        if (!this.appRepository.isPremium()) {
            a.b.b.b_2 disposable = this.appRepository.getRateData().a((a.b.d.e) (new a.b.d.e() {
                @Override
                public Object a(Object value) {
                    return this.a((RateData) value);
                }

                public final c_2 a(RateData it) {
                    i.b(it, "it");
                    it.setTestVisited(true);
                    return TestPresenter.this.appRepository.saveRate(it);
                }
            })).a((a.b.d.d) NoOpConsumer.INSTANCE, (a.b.d.d) NoOpErrorConsumer.INSTANCE);
            i.a(disposable, "mAppRepository.getRateDa\u2026      }.subscribe({}, {})");
            this.addDisposable(disposable);
        }

    }

    /**
     * Returns 1 to 9 inclusive: nextInt(9) gives 0 to 8, plus one.
     */
    private final int randomIndex() {
        return (new Random()).nextInt(9) + 1;
    }

    @Override
    public void loadTest() {
        c_2 kanjiZipStream;
        TestExtra extra = this.testExtra;
        if (extra == null) {
            i.b("testExtra");
        }

        // Two values are markers. -2 takes kanji from statistics, and -1 takes them by radical.
        // Any other value selects a sequence range.
        switch (extra.getFromSequenceId()) {
            case -2:
                kanjiZipStream = this.kanjiRepository.getStatistics().b((a.b.d.e) TestListExtractor.INSTANCE);
                break;
            case -1:
                TestExtra radicalExtra = this.testExtra;
                if (radicalExtra == null) {
                    i.b("testExtra");
                }

                // For the -1 case the radical id comes from toSequenceId.
                kanjiZipStream = this.kanjiRepository.getKanjisByRadicalId(radicalExtra.getToSequenceId());
                break;
            default:
                KanjiRepository repository = this.kanjiRepository;
                TestExtra rangeExtra = this.testExtra;
                if (rangeExtra == null) {
                    i.b("testExtra");
                }
                // The range uses the Copy getters and isShowMarked, not the getter the switch
                // read.
                int from = rangeExtra.getFromSequenceIdCopy();
                rangeExtra = this.testExtra;
                if (rangeExtra == null) {
                    i.b("testExtra");
                }

                int to = rangeExtra.getToSequenceIdCopy();
                rangeExtra = this.testExtra;
                if (rangeExtra == null) {
                    i.b("testExtra");
                }

                kanjiZipStream = repository.getKanjiInRange(from, to, rangeExtra.isShowMarked());
        }

        // ListsZipper makes the chosen list the test list and the random level list the full list.
        // Swapping the sources swaps those roles.
        kanjiZipStream = c_2.a((f_2) kanjiZipStream, (f_2) this.kanjiRepository.getKanjiByLevel(this.randomIndex()), (a.b.d.b_2) ListsZipper.INSTANCE);
        // Questions are generated per KanjiData. The hooks call showProgress and hideProgress. On
        // error, only SafetyErrorLogger runs and showTestData is never called.
        a.b.b.b_2 disposable = kanjiZipStream.a((a.b.d.e) (new a.b.d.e() {
            @Override
            public Object a(Object value) {
                return this.a((KanjiData) value);
            }

            public final c_2 a(KanjiData it) {
                i.b(it, "it");
                return TestPresenter.this.createTestData(it);
            }
        })).a(SchedulerTransformers.INSTANCE.schedulerTransformer()).b((a.b.d.d) (new a.b.d.d<a.b.b.b_2>() {
            @Override
            public final void a(a.b.b.b_2 subscription) {
                TestPresenter.this.getViewModel().showProgress();
            }
        })).b((a.b.d.a_2) (new a.b.d.a_2() {
            @Override
            public final void a() {
                TestPresenter.this.getViewModel().hideProgress();
            }
        })).a((a.b.d.d) (new a.b.d.d<Quiz>() {
            @Override
            public final void a(Quiz it) {
                TestPresenter.this.getViewModel().showTestData(it);
            }
        }), (a.b.d.d) (new SafetyErrorLogger()));
        i.a(disposable, "Observable.zip(streamSou\u2026ata(it) }, SafetyError())");
        this.addDisposable(disposable);
    }

    /**
     * Generation runs inside the create callback, so an exception from generateQuestions goes to
     * it.a(Throwable) instead of escaping.
     */
    private final c_2<Quiz> createTestData(final KanjiData data) {
        c_2 s = c_2.a((e_2) (new e_2() {
            @Override
            public final void a(d_2 it) {
                i.b(it, "it");

                try {
                    Quiz test = new Quiz();
                    // Reads the testExtra field at generation time, not the value present when
                    // loadTest started.
                    test.generateQuestions(TestPresenter.this.testExtra, data);
                    it.a(test);
                    it.o_();
                } catch (Exception exception) {
                    it.a((Throwable) exception);
                }

            }
        }));
        i.a(s, "Observable.create {\n    \u2026nError(e)\n        }\n    }");
        return s;
    }

    @Inject
    public TestPresenter(KanjiRepository mKanjiRepository, AppRepository mAppRepository) {
        i.b(mKanjiRepository, "mKanjiRepository");
        i.b(mAppRepository, "mAppRepository");
        this.kanjiRepository = mKanjiRepository;
        this.appRepository = mAppRepository;
    }
}
