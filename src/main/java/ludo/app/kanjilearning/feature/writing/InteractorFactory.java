/*
 * Supplies the writing screen's interactor to the dependency graph. get calls provideInteractor,
 * which takes a KanjiRepository from its provider and hands it to the module's provideInteractor.
 * Every call builds a new interactor, and the component wraps this factory so that only one is
 * kept.
 */
package ludo.app.kanjilearning.feature.writing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ludo.app.kanjilearning.repository.KanjiRepository;

public final class InteractorFactory implements Factory<WritingContract.WritingInteractor> {
    private final WritingModule module;
    private final Provider<KanjiRepository> repositoryProvider;

    public InteractorFactory(WritingModule module, Provider<KanjiRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static InteractorFactory create(WritingModule module, Provider<KanjiRepository> repositoryProvider) {
        return new InteractorFactory(module, repositoryProvider);
    }

    @Override
    public WritingContract.WritingInteractor get() {
        return provideInteractor();
    }

    /**
     * Checks the module's result and throws a NullPointerException with the given message instead
     * of returning null.
     */
    public WritingContract.WritingInteractor provideInteractor() {
        return Preconditions.checkNotNull(
                module.provideInteractor(repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
