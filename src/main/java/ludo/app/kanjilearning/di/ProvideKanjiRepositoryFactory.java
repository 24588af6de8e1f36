/*
 * Dagger factory that turns one repository type into another. It takes a
 * ludo.app.kanjilearning.repository2.KanjiRepository from its provider, passes it to
 * RepositoryProvidersModule.provideKanjiRepository, and returns the resulting
 * ludo.app.kanjilearning.repository.KanjiRepository. The module and provider are fixed at
 * construction, and the input is requested anew on each get().
 */
package ludo.app.kanjilearning.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ludo.app.kanjilearning.repository.KanjiRepository;

/**
 * Supplies a KanjiRepository by handing the local data source from repositoryProvider to the
 * module's provideKanjiRepository.
 */
public final class ProvideKanjiRepositoryFactory implements Factory {
    private final RepositoryProvidersModule module;
    /**
     * Shares its simple name with the imported return type but comes from the repository2 package,
     * and it is the input side.
     */
    private final Provider<ludo.app.kanjilearning.repository2.KanjiRepository> repositoryProvider;

    public ProvideKanjiRepositoryFactory(RepositoryProvidersModule module, Provider<ludo.app.kanjilearning.repository2.KanjiRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static ProvideKanjiRepositoryFactory create(RepositoryProvidersModule module, Provider<ludo.app.kanjilearning.repository2.KanjiRepository> repositoryProvider) {
        return new ProvideKanjiRepositoryFactory(module, repositoryProvider);
    }

    /**
     * get() is typed Object because the raw Factory interface is implemented, and it adds nothing
     * to provide().
     */
    @Override
    public Object get() {
        return provide();
    }

    public KanjiRepository provide() {
        // A null from provideKanjiRepository fails here with an exception instead of being
        // injected.
        return Preconditions.checkNotNull(
                module.provideKanjiRepository(repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
