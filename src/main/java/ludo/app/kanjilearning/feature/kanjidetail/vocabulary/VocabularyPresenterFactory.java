/*
 * Dagger factory for VocabularyPresenter. Each get call builds a new presenter around whatever
 * repository the provider returns at that moment.
 */
package ludo.app.kanjilearning.feature.kanjidetail.vocabulary;

import dagger.internal.Factory;

import javax.inject.Provider;

import ludo.app.kanjilearning.repository.KanjiRepository;

public final class VocabularyPresenterFactory implements Factory<VocabularyPresenter> {
  private final Provider<KanjiRepository> kanjiRepositoryProvider;

  public VocabularyPresenterFactory(Provider<KanjiRepository> kanjiRepositoryProvider) {
    this.kanjiRepositoryProvider = kanjiRepositoryProvider;
  }

  @Override
  public VocabularyPresenter get() {
    return new VocabularyPresenter(kanjiRepositoryProvider.get());
  }

  /**
   * Static shorthand for the constructor; it stores the provider without calling it.
   */
  public static VocabularyPresenterFactory create(
      Provider<KanjiRepository> kanjiRepositoryProvider) {
    return new VocabularyPresenterFactory(kanjiRepositoryProvider);
  }
}
