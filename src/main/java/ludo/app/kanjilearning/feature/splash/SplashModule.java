/*
 * Dagger module that binds SplashPresenter as the implementation of SplashContract.Presenter.
 */
package ludo.app.kanjilearning.feature.splash;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SplashModule {

    @Binds
    public abstract SplashContract.Presenter bindPresenter(SplashPresenter presenter);
}
