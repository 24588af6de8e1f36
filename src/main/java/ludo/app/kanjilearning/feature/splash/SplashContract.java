package ludo.app.kanjilearning.feature.splash;

public interface SplashContract {

    /**
     * The activity calls loadData from initViews and release from onDestroy.
     */
    public static abstract class Presenter {

        public abstract void loadData(a.b.d.d<Boolean> consumer);

        public abstract void release();
    }
}
