/*
 * Splash screen that asks the injected presenter to load data once its views are set up. On
 * success it moves to the main screen after one second; otherwise it closes itself. The delayed
 * move is posted on a Handler, so onDestroy can drop it along with the presenter's subscriptions.
 */
package ludo.app.kanjilearning.feature.splash;

import android.os.Handler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import ludo.app.kanjilearning.feature.BaseActivity;
import ludo.app.kanjilearning.feature.main.MainActivity;

public final class SplashActivity extends BaseActivity {

    @Inject
    public SplashContract.Presenter presenter;

    /**
     * Posts the delayed hand-over to the main screen; onDestroy removes it.
     */
    private final Handler handler = new Handler();

    private final void navigateToMain() {
        this.getNavigator().setTransitionType(3).navigateAndFinish(MainActivity.class);
    }

    @Override
    public void initViews() {
        this.presenter.loadData(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean isSuccess) {
                if (isSuccess) {
                    // The 1000 ms delay keeps the splash visible for a second after success before
                    // navigateAndFinish replaces it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            navigateToMain();
                        }
                    }, 1000L);
                } else {
                    // On failure the activity just closes, with no navigation.
                    SplashActivity.this.finish();
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        this.presenter.release();
        // Passing null removes every pending callback and message on this Handler, so a hand-over
        // still waiting is dropped once the activity is being destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initData() {
    }
}
