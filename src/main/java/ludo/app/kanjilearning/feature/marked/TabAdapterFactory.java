/*
 * Supplies a FragmentTabsAdapter on each get() by passing the activity from its provider to
 * MarkedModule.provideTabAdapter, so every call yields a new adapter. create is a static shorthand
 * for the constructor.
 */
package ludo.app.kanjilearning.feature.marked;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ludo.app.kanjilearning.widget.FragmentTabsAdapter;

public final class TabAdapterFactory implements Factory<FragmentTabsAdapter> {
  private final Provider<MarkedActivity> activityProvider;

  public TabAdapterFactory(Provider<MarkedActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentTabsAdapter get() {
    return newTabAdapter();
  }

  public static TabAdapterFactory create(Provider<MarkedActivity> activityProvider) {
    return new TabAdapterFactory(activityProvider);
  }

  public FragmentTabsAdapter newTabAdapter() {
    // A null result throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(MarkedModule.provideTabAdapter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
