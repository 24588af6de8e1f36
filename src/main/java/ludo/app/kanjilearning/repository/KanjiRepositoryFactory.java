/*
 * Dagger factory that builds a new KanjiRepository on every get(), asking its provider for the
 * local source each time; nothing is cached here.
 */
package ludo.app.kanjilearning.repository;

import dagger.internal.Factory;

import javax.inject.Provider;


public final class KanjiRepositoryFactory implements Factory {
    private final Provider<ludo.app.kanjilearning.repository2.KanjiRepository> localDataSourceProvider;

    public KanjiRepositoryFactory(Provider<ludo.app.kanjilearning.repository2.KanjiRepository> localDataSourceProvider) {
        this.localDataSourceProvider = localDataSourceProvider;
    }

    /**
     * Gives the same result as calling the constructor.
     */
    public static KanjiRepositoryFactory create(final Provider<ludo.app.kanjilearning.repository2.KanjiRepository> localDataSourceProvider) {
        return new KanjiRepositoryFactory(localDataSourceProvider);
    }

    public KanjiRepository newInstance() {
        return new KanjiRepository(localDataSourceProvider.get());
    }

    /**
     * Implements the raw Factory, so get returns Object, which holds a KanjiRepository.
     */
    @Override
    public Object get() {
        return newInstance();
    }
}
