/*
 * Creates a new KanjiRadicalInteractorImpl on each get(), using the KanjiRepository the provider
 * returns at that call. create builds the factory from a provider, and get only forwards to
 * newInteractor, so both paths give the same kind of result.
 */
package ludo.app.kanjilearning.feature.radical;

import dagger.internal.Factory;

import javax.inject.Provider;

import ludo.app.kanjilearning.repository.KanjiRepository;

public final class KanjiRadicalInteractorFactory implements Factory<KanjiRadicalInteractorImpl> {
  private final Provider<KanjiRepository> repositoryProvider;

  public KanjiRadicalInteractorFactory(Provider<KanjiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KanjiRadicalInteractorImpl get() {
    return newInteractor();
  }

  public static KanjiRadicalInteractorFactory create(Provider<KanjiRepository> repositoryProvider) {
    return new KanjiRadicalInteractorFactory(repositoryProvider);
  }

  public KanjiRadicalInteractorImpl newInteractor() {
    return new KanjiRadicalInteractorImpl(repositoryProvider.get());
  }
}
