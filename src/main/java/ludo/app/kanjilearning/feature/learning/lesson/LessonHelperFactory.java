/*
 * Dagger factory for a Navigator. Each call asks the provider for the current LessonFragment,
 * passes it to the static LessonModule.provideHelper and rejects a null result. No module instance
 * is held, because that provider method is static.
 */
package ludo.app.kanjilearning.feature.learning.lesson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ludo.app.kanjilearning.feature.Navigator;

/**
 * Dagger factory for the fragment's Navigator. Each get() builds a new one from the provided
 * fragment.
 */
public final class LessonHelperFactory implements Factory {
    /**
     * Queried on every call, so each Navigator is built from whatever fragment the provider
     * returns at that moment.
     */
    private final Provider<LessonFragment> fragmentProvider;

    public LessonHelperFactory(Provider<LessonFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Navigator get() {
        return createHelper();
    }

    public Navigator createHelper() {
        // A null from the module fails here with NullPointerException.
        return Preconditions.checkNotNull(LessonModule.provideHelper(this.fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LessonHelperFactory create(Provider<LessonFragment> fragmentProvider) {
        return new LessonHelperFactory(fragmentProvider);
    }
}
