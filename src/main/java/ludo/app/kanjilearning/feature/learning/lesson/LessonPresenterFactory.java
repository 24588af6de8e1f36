/*
 * Dagger factory that returns a new LessonPresenter on every get(), taking the KanjiRepository
 * from its provider each time. The static create only wraps the constructor. Any reuse of one
 * presenter must come from whatever holds this factory.
 */
package ludo.app.kanjilearning.feature.learning.lesson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ludo.app.kanjilearning.repository.KanjiRepository;

public final class LessonPresenterFactory implements Factory {
    private final Provider<KanjiRepository> kanjiRepositoryProvider;

    public LessonPresenterFactory(Provider<KanjiRepository> kanjiRepositoryProvider) {
        this.kanjiRepositoryProvider = kanjiRepositoryProvider;
    }

    @Override
    public LessonPresenter get() {
        return createPresenter();
    }

    public LessonPresenter createPresenter() {
        return new LessonPresenter(kanjiRepositoryProvider.get());
    }

    public static LessonPresenterFactory create(Provider<KanjiRepository> kanjiRepositoryProvider) {
        return new LessonPresenterFactory(kanjiRepositoryProvider);
    }
}
