package ludo.app.kanjilearning.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ludo.app.kanjilearning.repository.source.local.KanjiLocalDataSource;

/**
 * Builds a new KanjiRepository on every get(); nothing is cached here.
 */
public final class KanjiRepositoryFactory implements Factory {
    private final Provider<KanjiLocalDataSource> localDataSourceProvider;

    public KanjiRepositoryFactory(Provider<KanjiLocalDataSource> localDataSourceProvider) {
        this.localDataSourceProvider = localDataSourceProvider;
    }

    public static KanjiRepositoryFactory create(final Provider<KanjiLocalDataSource> localDataSourceProvider) {
        return new KanjiRepositoryFactory(localDataSourceProvider);
    }

    public KanjiRepository newInstance() {
        // The provider is asked once for each repository created.
        return new KanjiRepository(localDataSourceProvider.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
