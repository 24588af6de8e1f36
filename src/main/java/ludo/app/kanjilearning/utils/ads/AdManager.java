/*
 * Decides when an interstitial ad is loaded and shown. loadAd first checks the repository's
 * show-ads flag, then draws from RandomGate with interval 2, and only on a hit builds and starts
 * loading a new interstitial. canShowAd is true only when that last draw hit and the current ad
 * reports loaded. showAd displays the ad and clears the draw, so a later show needs another loadAd
 * that hits again.
 */
package ludo.app.kanjilearning.utils.ads;

import io.reactivex.functions.Consumer;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import javax.inject.Inject;

import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.utils.RandomGate;
import ludo.app.kanjilearning.utils.ToggleListener;

public final class AdManager {
    private final Context context;
    private final AppRepository repository;
    private InterstitialAd interstitialAd;
    /**
     * Result of the latest random draw in loadAd; set false again by showAd.
     */
    private boolean adReady;
    private final int adInterval = 2;

    @Inject
    public AdManager(Context mContext, AppRepository mAppRepository) {
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        Intrinsics.checkParameterIsNotNull(mAppRepository, "mAppRepository");

        this.context = mContext;
        this.repository = mAppRepository;
    }

    private final boolean isRepositoryEnabled() {
        return this.repository.isShowAds();
    }

    private final boolean isAdReady() {
        if (!this.isRepositoryEnabled() || this.interstitialAd == null) {
            return false;
        }
        InterstitialAd ad = this.interstitialAd;
        if (ad == null) {
            Intrinsics.throwNpe();
        }
        return ad.isLoaded();
    }

    private final boolean refreshAdReady() {
        // The draw is stored so canShowAd can see it later; on a miss any earlier interstitial
        // stays assigned but canShowAd reports false.
        this.adReady = RandomGate.instance.isHit(this.adInterval);
        return this.adReady;
    }

    public final ToggleListener createAdCallback(Consumer<Boolean> actionDone) {
        Intrinsics.checkParameterIsNotNull(actionDone, "actionDone");
        // Returns null when ads are off, so callers get no callback at all in that case.
        return !this.isRepositoryEnabled() ? null : new ActionDoneListener(actionDone);
    }

    public final boolean canShowAd() {
        return this.adReady ? this.isAdReady() : false;
    }

    public final void loadAd() {
        if (this.isRepositoryEnabled()) {
            if (!this.refreshAdReady()) {
                return;
            }
            this.interstitialAd = new InterstitialAd(this.context);
            InterstitialAd ad = this.interstitialAd;
            if (ad == null) {
                Intrinsics.throwNpe();
            }

            ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest request = (new AdRequest.Builder()).build();
            ad.loadAd(request);
        }
    }

    /**
     * Needs a prior loadAd that created an interstitial; if none was ever created, throwNpe raises
     * a NullPointerException.
     */
    public final void showAd() {
        InterstitialAd ad = this.interstitialAd;
        if (ad == null) {
            Intrinsics.throwNpe();
        }

        ad.show();
        // After showing, canShowAd stays false until the next loadAd draws a hit.
        this.adReady = false;
    }
}
