/*
 * Supplies the flashcard screen's bindings to the dependency graph. The presenter interface is
 * bound to FlashCardPresenter, and the pager adapter is built from the activity's support fragment
 * manager. The static providePagerAdapter delegates to the one nested-module instance held in
 * pagerModule.
 */
package ludo.app.kanjilearning.feature.flashcard;

import android.support.v4.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class FlashCardModule {
    public static final FlashCardPagerModule pagerModule = new FlashCardPagerModule(null);

    @Module
    public static final class FlashCardPagerModule {
        private FlashCardPagerModule() {
        }

        /**
         * The marker argument is unused; this constructor forwards to the private one, and
         * pagerModule passes null for it.
         */
        public FlashCardPagerModule(DefaultConstructorMarker marker) {
            this();
        }

        @Provides
        public final FlashCardPagerAdapter providePagerAdapter(FlashCardActivity activity) {
            // Throws if the activity or its fragment manager is null, before any adapter is built.
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            FragmentManager fm = activity.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fm, "activity.supportFragmentManager");
            return new FlashCardPagerAdapter(fm);
        }
    }

    @Binds
    public abstract FlashCardContract.Presenter bindPresenter(FlashCardPresenter impl);

    @Provides
    public static FlashCardPagerAdapter providePagerAdapter(FlashCardActivity activity) {
        return pagerModule.providePagerAdapter(activity);
    }
}
