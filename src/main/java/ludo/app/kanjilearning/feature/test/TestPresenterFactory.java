/*
 * Dagger factory that builds a new TestPresenter on every get call. It takes the kanji and app
 * repositories from their providers at that moment. Because TestPresenter's constructor checks
 * both for null, a provider returning null makes get throw. create is a static shortcut for the
 * constructor.
 */
package ludo.app.kanjilearning.feature.test;

import dagger.internal.Factory;

import javax.inject.Provider;

import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.repository.KanjiRepository;

public final class TestPresenterFactory implements Factory {
    private final Provider<KanjiRepository> kanjiRepositoryProvider;
    private final Provider<AppRepository> appRepositoryProvider;

    @Override
    public Object get() {
        return this.newInstance();
    }

    public TestPresenter newInstance() {
        // The arguments follow the constructor's order: kanji repository first, then app
        // repository.
        return new TestPresenter(this.kanjiRepositoryProvider.get(), this.appRepositoryProvider.get());
    }

    public static TestPresenterFactory create(Provider<KanjiRepository> kanjiRepositoryProvider, Provider<AppRepository> appRepositoryProvider) {
        return new TestPresenterFactory(kanjiRepositoryProvider, appRepositoryProvider);
    }

    public TestPresenterFactory(Provider<KanjiRepository> kanjiRepositoryProvider, Provider<AppRepository> appRepositoryProvider) {
        this.kanjiRepositoryProvider = kanjiRepositoryProvider;
        this.appRepositoryProvider = appRepositoryProvider;
    }
}
