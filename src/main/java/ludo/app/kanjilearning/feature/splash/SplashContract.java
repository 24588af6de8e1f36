/*
 * Presenter contract for the splash screen: load data reporting a Boolean result, then release.
 */
package ludo.app.kanjilearning.feature.splash;

import io.reactivex.functions.Consumer;

public interface SplashContract {

    public static abstract class Presenter {

        public abstract void loadData(Consumer<Boolean> consumer);

        public abstract void release();
    }
}
