/*
 * Dagger factory that builds a new KanjiDetailPresenterImpl on each get call, using the
 * KanjiRepository taken from its provider.
 */
package ludo.app.kanjilearning.feature.kanjidetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import ludo.app.kanjilearning.repository.KanjiRepository;

public final class KanjiDetailPresenterFactory implements Factory<KanjiDetailPresenterImpl> {
    private final Provider<KanjiRepository> kanjiRepositoryProvider;

    public KanjiDetailPresenterFactory(Provider<KanjiRepository> kanjiRepositoryProvider) {
        this.kanjiRepositoryProvider = kanjiRepositoryProvider;
    }

    @Override
    public KanjiDetailPresenterImpl get() {
        // The repository is fetched on every call, so the provider's scoping decides whether
        // presenters share one instance.
        return new KanjiDetailPresenterImpl(kanjiRepositoryProvider.get());
    }

    public static KanjiDetailPresenterFactory create(
            Provider<KanjiRepository> kanjiRepositoryProvider) {
        return new KanjiDetailPresenterFactory(kanjiRepositoryProvider);
    }
}
