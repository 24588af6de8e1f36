/*
 * Binds LearningPresenter as LearningContract.Presenter and provides the FragmentTabsAdapter. The
 * static provideWidget forwards to the nested LearningWidgetModule held in widgetModule. That
 * module wraps the activity's support FragmentManager in a new adapter, so each call yields a
 * fresh adapter.
 */
package ludo.app.kanjilearning.feature.learning;

import android.support.v4.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import ludo.app.kanjilearning.widget.FragmentTabsAdapter;

/**
 * Dagger module for {@link LearningActivity}.
 */
@Module
public abstract class LearningModule {
    @Module
    public static final class LearningWidgetModule {
        @Provides
        public final FragmentTabsAdapter provideWidget(LearningActivity activity) {
            // Both checks throw if the activity, or the FragmentManager it returns, is null,
            // before any adapter is built.
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "activity.supportFragmentManager");
            return new FragmentTabsAdapter(fragmentManager);
        }

        private LearningWidgetModule() {
        }

        /**
         * The marker argument is ignored; widgetModule passes null to reach the private
         * constructor.
         */
        public LearningWidgetModule(DefaultConstructorMarker marker) {
            this();
        }

    }

    public static final LearningWidgetModule widgetModule = new LearningWidgetModule(null);


    @Binds
    public abstract LearningContract.Presenter bindPresenter(LearningPresenter presenter);

    @Provides
    public static final FragmentTabsAdapter provideWidget(LearningActivity activity) {
        return widgetModule.provideWidget(activity);
    }
}
