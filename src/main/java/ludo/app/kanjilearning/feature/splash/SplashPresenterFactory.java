/*
 * Dagger factory that builds a new SplashPresenter on every get call. It takes the AppRepository
 * from its provider at that moment, not at construction. create is a static shortcut for the
 * constructor.
 */
package ludo.app.kanjilearning.feature.splash;

import javax.inject.Provider;

import ludo.app.kanjilearning.repository.AppRepository;

public final class SplashPresenterFactory implements dagger.internal.Factory {
    private final Provider<AppRepository> repositoryProvider;

    public SplashPresenterFactory(Provider<AppRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SplashPresenterFactory create(Provider<AppRepository> repositoryProvider) {
        return new SplashPresenterFactory(repositoryProvider);
    }

    @Override
    public Object get() {
        return this.newInstance();
    }

    public SplashPresenter newInstance() {
        return new SplashPresenter(this.repositoryProvider.get());
    }
}
