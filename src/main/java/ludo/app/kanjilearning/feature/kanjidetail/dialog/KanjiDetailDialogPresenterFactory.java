/*
 * Dagger factory that builds a new KanjiDetailDialogPresenter on each get call, using the
 * KanjiRepository taken from its provider.
 */
package ludo.app.kanjilearning.feature.kanjidetail.dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

import ludo.app.kanjilearning.repository.KanjiRepository;

public final class KanjiDetailDialogPresenterFactory implements Factory<KanjiDetailDialogPresenter> {
  private final Provider<KanjiRepository> kanjiRepositoryProvider;

  public KanjiDetailDialogPresenterFactory(Provider<KanjiRepository> kanjiRepositoryProvider) {
    this.kanjiRepositoryProvider = kanjiRepositoryProvider;
  }

  @Override
  public KanjiDetailDialogPresenter get() {
    // The repository is fetched per call, so the provider's scoping decides whether presenters
    // share one instance.
    return new KanjiDetailDialogPresenter(kanjiRepositoryProvider.get());
  }

  public static KanjiDetailDialogPresenterFactory create(
      Provider<KanjiRepository> kanjiRepositoryProvider) {
    return new KanjiDetailDialogPresenterFactory(kanjiRepositoryProvider);
  }
}
