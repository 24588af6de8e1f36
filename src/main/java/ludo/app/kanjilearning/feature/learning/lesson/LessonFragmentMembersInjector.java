/*
 * Fills a LessonFragment's navigator and presenter fields from two providers. injectMembers casts
 * to LessonFragment and calls injectAll, which sets the navigator first and the presenter second,
 * each from a fresh get(). The static inject methods assign the fields directly and can be used
 * alone. A non-LessonFragment argument throws ClassCastException.
 */
package ludo.app.kanjilearning.feature.learning.lesson;

import dagger.MembersInjector;

import javax.inject.Provider;

import ludo.app.kanjilearning.feature.Navigator;

public final class LessonFragmentMembersInjector implements MembersInjector {
    private Provider<LessonContract.Presenter> presenterProvider;
    private Provider<Navigator> helperProvider;

    public LessonFragmentMembersInjector(
            Provider<LessonContract.Presenter> presenterProvider,
            Provider<Navigator> helperProvider) {
        this.presenterProvider = presenterProvider;
        this.helperProvider = helperProvider;
    }

    public static void injectHelper(LessonFragment instance, Navigator helper) {
        instance.navigator = helper;
    }

    public static void injectPresenter(LessonFragment instance, LessonContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(Object instance) {
        injectAll((LessonFragment) instance);
    }

    public void injectAll(LessonFragment instance) {
        injectHelper(instance, this.helperProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }
}
