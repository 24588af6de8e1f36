/*
 * Dagger factory that builds a new FlashCardItemPresenterImpl on each get call, passing it the
 * KanjiRepository taken from the provider at that moment.
 */
package ludo.app.kanjilearning.feature.flashcard.item;

import dagger.internal.Factory;

import javax.inject.Provider;

import ludo.app.kanjilearning.repository.KanjiRepository;

public final class FlashCardItemPresenterFactory implements Factory<FlashCardItemPresenterImpl> {
  private final Provider<KanjiRepository> kanjiRepositoryProvider;

  public FlashCardItemPresenterFactory(Provider<KanjiRepository> kanjiRepositoryProvider) {
    this.kanjiRepositoryProvider = kanjiRepositoryProvider;
  }

  @Override
  public FlashCardItemPresenterImpl get() {
    // The repository is fetched on every call, so whether presenters share one repository depends
    // on how the provider is scoped.
    return new FlashCardItemPresenterImpl(kanjiRepositoryProvider.get());
  }

  public static FlashCardItemPresenterFactory create(
      Provider<KanjiRepository> kanjiRepositoryProvider) {
    return new FlashCardItemPresenterFactory(kanjiRepositoryProvider);
  }
}
