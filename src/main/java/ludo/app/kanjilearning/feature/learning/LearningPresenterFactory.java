/*
 * Dagger factory that builds a new LearningPresenter on every get(), reading the KanjiRepository
 * from its provider each time. create is a static shorthand for the constructor. Any reuse of one
 * presenter must come from whatever holds this factory.
 */
package ludo.app.kanjilearning.feature.learning;

import dagger.internal.Factory;

import javax.inject.Provider;

import ludo.app.kanjilearning.repository.KanjiRepository;

public final class LearningPresenterFactory implements Factory {
    private final Provider<KanjiRepository> kanjiRepositoryProvider;

    public LearningPresenterFactory(Provider<KanjiRepository> kanjiRepositoryProvider) {
        this.kanjiRepositoryProvider = kanjiRepositoryProvider;
    }

    @Override
    public LearningPresenter get() {
        return createPresenter();
    }

    public LearningPresenter createPresenter() {
        return new LearningPresenter(kanjiRepositoryProvider.get());
    }

    public static LearningPresenterFactory create(Provider<KanjiRepository> kanjiRepositoryProvider) {
        return new LearningPresenterFactory(kanjiRepositoryProvider);
    }
}
