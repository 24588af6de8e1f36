/*
 * Dagger module for the main screen. It binds MainContract.Presenter to MainPresenter and provides
 * a new MainKanjiAdapter on each call. The static provideAdapter forwards to the companion, which
 * only null-checks the activity and does not otherwise use it.
 */
package ludo.app.kanjilearning.feature.main;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class MainModule {
    public static final MainModule.Companion Companion = new MainModule.Companion(null);

    @Provides
    public static final MainKanjiAdapter provideAdapter(MainActivity activity) {
        return Companion.provideAdapter(activity);
    }

    @Binds
    public abstract MainContract.Presenter bindPresenter(MainPresenter presenter);

    @dagger.Module
    public static final class Companion {

        @Provides
        public final MainKanjiAdapter provideAdapter(MainActivity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            return new MainKanjiAdapter();
        }
        private Companion() {
        }

        /**
         * The public marker constructor lets the static Companion field be built outside the
         * private constructor; the marker itself is unused.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
