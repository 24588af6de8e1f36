/*
 * Binding helper that starts a banner request on an AdView and reports whether it loaded to a
 * toggle listener.
 */
package ludo.app.kanjilearning.utils.binding;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import ludo.app.kanjilearning.utils.ToggleListener;

public final class AdBindings {
    public static final AdBindings INSTANCE;

    public static final void bindAdListener(final AdView adView, final ToggleListener listener) {
        Intrinsics.checkParameterIsNotNull(adView, "adView");
        // A null listener skips both the request and the listener, so the view loads nothing;
        // AdManager.createAdCallback yields null when ads are off.
        if (listener != null) {
            AdRequest request = (new AdRequest.Builder()).build();
            adView.loadAd(request);
            // Success reports true and failure reports false; the error code is not passed on.
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    listener.onToggled(true);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    listener.onToggled(false);
                }
            });
        }
    }


    private AdBindings() {
    }

    static {
        INSTANCE = new AdBindings();
    }
}
