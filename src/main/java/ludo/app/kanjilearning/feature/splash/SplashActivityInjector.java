/*
 * Writes a presenter from its provider into a SplashActivity each time inject runs. injectMembers
 * is the untyped entry point and casts its argument, so any other type fails with
 * ClassCastException before a field is set.
 */
package ludo.app.kanjilearning.feature.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityInjector implements MembersInjector {

    private Provider<SplashContract.Presenter> presenterProvider;

    public SplashActivityInjector(Provider<SplashContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static void injectPresenter(SplashActivity splashActivity, SplashContract.Presenter presenter) {
        splashActivity.presenter = presenter;
    }

    @Override
    public void injectMembers(Object instance) {
        inject((SplashActivity) instance);
    }

    public void inject(SplashActivity splashActivity) {
        injectPresenter(splashActivity, this.presenterProvider.get());
    }
}
