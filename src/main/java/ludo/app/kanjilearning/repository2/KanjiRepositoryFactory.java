/*
 * Dagger factory that builds a KanjiRepository from a database provider and a preference store
 * provider. Each get() goes through newInstance, which asks both providers for a value and
 * constructs a new repository, so the factory itself caches nothing. Whether repositories share a
 * database or store depends on what the providers return.
 */
package ludo.app.kanjilearning.repository2;

import javax.inject.Provider;

import dagger.internal.Factory;

import ludo.app.kanjilearning.database.KanjiDatabase;
import ludo.app.kanjilearning.database.PreferenceStore;

public final class KanjiRepositoryFactory implements Factory {
    private final Provider<KanjiDatabase> databaseHelperProvider;
    private final Provider<PreferenceStore> sharedPreferencesApiProvider;

    public KanjiRepositoryFactory(Provider<KanjiDatabase> databaseHelperProvider, Provider<PreferenceStore> sharedPreferencesApiProvider) {
        this.databaseHelperProvider = databaseHelperProvider;
        this.sharedPreferencesApiProvider = sharedPreferencesApiProvider;
    }

    public static KanjiRepositoryFactory create(Provider<KanjiDatabase> databaseHelperProvider, Provider<PreferenceStore> sharedPreferencesApiProvider) {
        return new KanjiRepositoryFactory(databaseHelperProvider, sharedPreferencesApiProvider);
    }
    public KanjiRepository newInstance() {
        return new KanjiRepository(databaseHelperProvider.get(), sharedPreferencesApiProvider.get());
    }

    /**
     * Factory is used as a raw type here, so get returns Object, though the value is always a new
     * KanjiRepository.
     */
    @Override
    public Object get() {
        return newInstance();
    }
}
