/*
 * Owns one AdController and forwards setup, readiness and show calls to it, handing over the
 * Activity given at construction.
 */
package syvitor.util.ad;

import android.app.Activity;

public class AdManager {
    /**
     * Public and static; this class never assigns it.
     */
    public static AdManager Instance;
    protected Activity mActivity = null;
    private AdControllerBase adController = null;

    public AdManager(Activity activity) {
        this.mActivity =  activity;

        adController = new AdController();
    }

    /**
     * Resets the load states and starts the retry timer; each call schedules one more timer task.
     */
    public void InitAd() {
        adController.InitAd(mActivity);
    }

    public boolean InterstitialAdIsReady() {
        return adController.InterstitialAdIsReady();
    }

    public void ShowInterstitialAd(final String adPosition) {
        adController.ShowInterstitialAd(adPosition);
    }

    public void ShowRewardVideoAd(final String adPosition) {
        adController.ShowRewardVideoAd(adPosition);
    }

    public boolean RewardVideoAdIsReady() {
        return adController.RewardVideoAdIsReady();
    }
}
