/*
 * Dagger factory that builds a new SearchPresenter on each get call, using the repository its
 * provider returns at that moment. create wraps the constructor.
 */
package ludo.app.kanjilearning.feature.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import ludo.app.kanjilearning.repository.KanjiRepository;

public final class SearchPresenter_Factory implements Factory {
  private final Provider<KanjiRepository> kanjiRepositoryProvider;

  public SearchPresenter_Factory(Provider<KanjiRepository> kanjiRepositoryProvider) {
    this.kanjiRepositoryProvider = kanjiRepositoryProvider;
  }

  @Override
  public SearchPresenter get() {
    // No caching here: every call constructs a separate presenter.
    return new SearchPresenter(kanjiRepositoryProvider.get());
  }

  public static SearchPresenter_Factory create(
      Provider<KanjiRepository> kanjiRepositoryProvider) {
    return new SearchPresenter_Factory(kanjiRepositoryProvider);
  }
}
