package ludo.app.kanjilearning.repository2;

import javax.inject.Provider;

import dagger.internal.Factory;

import ludo.app.kanjilearning.database.KanjiDatabase;
import ludo.app.kanjilearning.database.PreferenceStore;

/**
 * Dagger factory. Each get() builds a fresh KanjiRepository, so reuse of one instance depends on
 * how the component is scoped.
 */
public final class KanjiRepositoryFactory implements Factory {
    private final Provider<KanjiDatabase> databaseHelperProvider;
    private final Provider<PreferenceStore> sharedPreferencesApiProvider;

    public KanjiRepositoryFactory(Provider<KanjiDatabase> provider, Provider<PreferenceStore> provider2) {
        this.databaseHelperProvider = provider;
        this.sharedPreferencesApiProvider = provider2;
    }

    public static KanjiRepositoryFactory create(Provider<KanjiDatabase> provider, Provider<PreferenceStore> provider2) {
        return new KanjiRepositoryFactory(provider, provider2);
    }
    /**
     * Dependencies are fetched from the providers at this call, not when the factory is created.
     */
    public KanjiRepository newInstance() {
        return new KanjiRepository(databaseHelperProvider.get(), sharedPreferencesApiProvider.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
