package ludo.app.kanjilearning.feature.main;

import javax.inject.Provider;

import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.repository.KanjiRepository;

public final class MainPresenter_Factory implements dagger.internal.Factory {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<KanjiRepository> kanjiRepositoryProvider;

  public MainPresenter_Factory(Provider<AppRepository> appRepositoryProvider,
      Provider<KanjiRepository> kanjiRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.kanjiRepositoryProvider = kanjiRepositoryProvider;
  }

  /**
   * Every get() builds a new presenter. Each construction starts the rate subscriptions and may
   * write the show-ads flag, so each call has effects on storage.
   */
  public MainPresenter provideInstance() {
    return new MainPresenter(appRepositoryProvider.get(), kanjiRepositoryProvider.get());
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public static MainPresenter_Factory create(Provider<AppRepository> appRepositoryProvider,
      Provider<KanjiRepository> kanjiRepositoryProvider) {
    return new MainPresenter_Factory(appRepositoryProvider, kanjiRepositoryProvider);
  }
}
