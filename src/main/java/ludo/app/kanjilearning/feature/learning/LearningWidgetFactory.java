/*
 * Dagger factory for the learning screen's FragmentTabsAdapter: get() takes the activity from its
 * provider and calls LearningModule.provideWidget, so each call builds a new adapter. A null
 * result from provideWidget is turned into an exception carrying the message about non-@Nullable
 * @Provides methods.
 */
package ludo.app.kanjilearning.feature.learning;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ludo.app.kanjilearning.widget.FragmentTabsAdapter;

public final class LearningWidgetFactory implements Factory {
    private final Provider<LearningActivity> activityProvider;

    public LearningWidgetFactory(Provider<LearningActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public FragmentTabsAdapter get() {
        return createWidget();
    }

    public FragmentTabsAdapter createWidget() {
        return Preconditions.checkNotNull(LearningModule.provideWidget(this.activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LearningWidgetFactory create(Provider<LearningActivity> activityProvider) {
        return new LearningWidgetFactory(activityProvider);
    }
}
