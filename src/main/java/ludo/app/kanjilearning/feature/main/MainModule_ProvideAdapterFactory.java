/*
 * Dagger factory for the main kanji adapter. Each get() takes the activity from its provider and
 * calls MainModule.provideAdapter. It fails with a NullPointerException carrying the given message
 * if that call returns null.
 */
package ludo.app.kanjilearning.feature.main;

import javax.inject.Provider;

public final class MainModule_ProvideAdapterFactory implements dagger.internal.Factory {
  private final Provider<MainActivity> activityProvider;

  public MainModule_ProvideAdapterFactory(Provider<MainActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static MainModule_ProvideAdapterFactory create(Provider<MainActivity> activityProvider) {
    return new MainModule_ProvideAdapterFactory(activityProvider);
  }

  public MainKanjiAdapter provideInstance() {
    return dagger.internal.Preconditions.checkNotNull(MainModule.provideAdapter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideInstance();
  }
}
