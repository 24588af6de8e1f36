/*
 * Builds a new MarkedInteractorImpl on every get(), using the AppRepository the provider returns
 * at that moment, and nothing here caches the result. create wraps a provider in a factory, and
 * get only forwards to newInteractor.
 */
package ludo.app.kanjilearning.feature.marked;

import dagger.internal.Factory;

import javax.inject.Provider;

import ludo.app.kanjilearning.repository.AppRepository;

public final class MarkedInteractorFactory implements Factory<MarkedInteractorImpl> {
  private final Provider<AppRepository> repositoryProvider;

  public MarkedInteractorFactory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarkedInteractorImpl get() {
    return newInteractor();
  }

  public static MarkedInteractorFactory create(Provider<AppRepository> repositoryProvider) {
    return new MarkedInteractorFactory(repositoryProvider);
  }

  public MarkedInteractorImpl newInteractor() {
    return new MarkedInteractorImpl(repositoryProvider.get());
  }
}
