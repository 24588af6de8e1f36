/*
 * Dagger factory for PreferencesRepository. get() delegates to newInstance, which pulls one
 * KanjiDatabaseHelper and one PreferenceStore from the providers and constructs a new repository
 * each time. The factory holds no instance of its own, so whether repositories share a helper or a
 * store depends on the providers; create is a static shortcut for the constructor.
 */
package ludo.app.kanjilearning.repository2;

import javax.inject.Provider;

import dagger.internal.Factory;

import ludo.app.kanjilearning.database.KanjiDatabaseHelper;
import ludo.app.kanjilearning.database.PreferenceStore;

public final class PreferencesRepositoryFactory implements Factory {
    private final Provider<KanjiDatabaseHelper> importHelperProvider;
    private final Provider<PreferenceStore> sharedPreferencesApiProvider;

    public PreferencesRepositoryFactory(Provider<KanjiDatabaseHelper> importHelperProvider, Provider<PreferenceStore> sharedPreferencesApiProvider) {
        this.importHelperProvider = importHelperProvider;
        this.sharedPreferencesApiProvider = sharedPreferencesApiProvider;
    }

    public static PreferencesRepositoryFactory create(Provider<KanjiDatabaseHelper> importHelperProvider, Provider<PreferenceStore> sharedPreferencesApiProvider) {
        return new PreferencesRepositoryFactory(importHelperProvider, sharedPreferencesApiProvider);
    }

    public PreferencesRepository newInstance() {
        return new PreferencesRepository(importHelperProvider.get(), sharedPreferencesApiProvider.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
