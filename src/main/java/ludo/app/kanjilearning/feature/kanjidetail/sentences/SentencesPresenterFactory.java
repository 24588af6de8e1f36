/*
 * Dagger factory for SentencesPresenter. Each get call builds a new presenter, taking the kanji
 * repository and then the app repository from their providers.
 */
package ludo.app.kanjilearning.feature.kanjidetail.sentences;

import dagger.internal.Factory;

import javax.inject.Provider;

import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.repository.KanjiRepository;

public final class SentencesPresenterFactory implements Factory<SentencesPresenter> {
  private final Provider<KanjiRepository> kanjiRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  public SentencesPresenterFactory(
      Provider<KanjiRepository> kanjiRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    this.kanjiRepositoryProvider = kanjiRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public SentencesPresenter get() {
    // The providers are queried on every call, so which repository instances arrive depends on
    // each provider's scoping.
    return new SentencesPresenter(kanjiRepositoryProvider.get(), appRepositoryProvider.get());
  }

  /**
   * Static shorthand for the constructor; it stores the providers without calling them.
   */
  public static SentencesPresenterFactory create(
      Provider<KanjiRepository> kanjiRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    return new SentencesPresenterFactory(kanjiRepositoryProvider, appRepositoryProvider);
  }
}
