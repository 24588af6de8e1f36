/*
 * Tells Dagger to supply MarkedInteractorImpl wherever MarkedContract.MarkedInteractor is needed.
 * It also provides a FragmentTabsAdapter built on the activity's support fragment manager. The
 * static provideTabAdapter forwards to the single Companion instance, which does the work.
 */
package ludo.app.kanjilearning.feature.marked;

import android.support.v4.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import ludo.app.kanjilearning.widget.FragmentTabsAdapter;

@Module
public abstract class MarkedModule {
    @Binds
    public abstract MarkedContract.MarkedInteractor bindInteractor(MarkedInteractorImpl impl);

    public static final Companion Companion = new Companion(null);

    @Provides
    public static final FragmentTabsAdapter provideTabAdapter(MarkedActivity activity) {
        return Companion.provideTabAdapter(activity);
    }

    @Module
    public static final class Companion {
        private Companion() {}

        /**
         * The marker argument is ignored, and this constructor only lets the Companion field be
         * built with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @Provides
        public final FragmentTabsAdapter provideTabAdapter(MarkedActivity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // Throws if the activity returns no fragment manager, so a null never reaches
            // FragmentTabsAdapter.
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "activity.supportFragmentManager");
            return new FragmentTabsAdapter(fragmentManager);
        }
    }
}
