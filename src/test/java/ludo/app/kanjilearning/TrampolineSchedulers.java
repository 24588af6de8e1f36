/*
 * JUnit rule: before each test the RxJava hooks map the io and computation schedulers, and
 * optionally the Android main one, to trampoline; after the test every hook is reset.
 */
package ludo.app.kanjilearning;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.rules.ExternalResource;

/** Runs the app's io work at subscription; with main, also its main-thread work. */
public final class TrampolineSchedulers extends ExternalResource {
    private final boolean main;

    public TrampolineSchedulers(boolean main) {
        this.main = main;
    }

    @Override
    protected void before() {
        // Trampoline runs work on the calling thread, so io and computation work finishes before
        // subscribe returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        if (main) {
            RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        }
    }

    @Override
    protected void after() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }
}
