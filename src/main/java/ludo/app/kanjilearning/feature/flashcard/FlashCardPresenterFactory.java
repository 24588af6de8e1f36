/*
 * Builds a new FlashCardPresenter on every get() call, taking the kanji and app repositories from
 * their providers at that moment. The static create wraps the constructor. Because Factory is used
 * without a type argument, get returns Object and callers must cast.
 */
package ludo.app.kanjilearning.feature.flashcard;

import dagger.internal.Factory;

import javax.inject.Provider;

import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.repository.KanjiRepository;

public final class FlashCardPresenterFactory implements Factory {
    private final Provider<KanjiRepository> kanjiRepositoryProvider;
    private final Provider<AppRepository> appRepositoryProvider;

    public FlashCardPresenterFactory(Provider<KanjiRepository> kanjiRepositoryProvider, Provider<AppRepository> appRepositoryProvider) {
        this.kanjiRepositoryProvider = kanjiRepositoryProvider;
        this.appRepositoryProvider = appRepositoryProvider;
    }

    public static FlashCardPresenterFactory create(Provider<KanjiRepository> kanjiRepositoryProvider, Provider<AppRepository> appRepositoryProvider) {
        return new FlashCardPresenterFactory(kanjiRepositoryProvider, appRepositoryProvider);
    }

    public FlashCardPresenter createPresenter() {
        // Nothing is cached: two get() calls give two presenters, each with its own flashcardExtra
        // and subscriptions.
        return new FlashCardPresenter(kanjiRepositoryProvider.get(), appRepositoryProvider.get());
    }

    @Override
    public Object get() {
        return createPresenter();
    }
}
