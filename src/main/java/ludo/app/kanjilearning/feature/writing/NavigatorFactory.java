/*
 * Provides Navigator objects to dependency injection by asking WritingModule on every request; get
 * and provideNavigator take the same path, and create is a static shortcut for the constructor.
 */
package ludo.app.kanjilearning.feature.writing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ludo.app.kanjilearning.feature.Navigator;

/**
 * Each get calls the module again. WritingComponentImpl wraps this factory in DoubleCheck so only
 * one Navigator is made.
 */
public final class NavigatorFactory implements Factory<Navigator> {
    /**
     * The one module instance that every provideNavigator call goes through, fixed at
     * construction.
     */
    private final WritingModule module;

    public NavigatorFactory(WritingModule module) {
        this.module = module;
    }

    public static NavigatorFactory create(WritingModule module) {
        return new NavigatorFactory(module);
    }

    @Override
    public Navigator get() {
        return provideNavigator();
    }

    /**
     * A null from the module throws NullPointerException with this message.
     */
    public Navigator provideNavigator() {
        return Preconditions.checkNotNull(
                module.provideNavigator(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
