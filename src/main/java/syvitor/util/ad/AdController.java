/*
 * The controller AdManager builds: it keeps the base class's load tracking and Unity relays,
 * starts the retry timer on init, and logs interstitial load and show calls.
 */
package syvitor.util.ad;

import android.app.Activity;

import syvitor.util.util.LogUtil;

public class AdController extends AdControllerBase {
    private static final String TAG = "AdController";

    @Override
    public void InitAd(Activity activity) {
        super.InitAd(activity);
        // Starts the timer that reloads failed loads; nothing else starts it.
        StartAdTimer();
    }

    @Override
    public boolean InterstitialAdIsReady() {
        // Reports not ready whatever the load state, as RewardVideoAdIsReady below does too.
        return false;
    }

    @Override
    public boolean RewardVideoAdIsReady() {
        return false;
    }

    public void LoadInterstitialAd() {
        super.LoadInterstitialAd();
        LogUtil.d(TAG,"LoadInterstitialAd ---");
    }

    public void ShowInterstitialAd(final String adPosition) {

        super.ShowInterstitialAd(adPosition);
        LogUtil.d(TAG,"ShowInterstitialAd --- adPosition: " + adPosition);
    }

    public void LoadRewardVideoAd() {
        super.LoadRewardVideoAd();
    }

    public void ShowRewardVideoAd(final String adPosition) {
        super.ShowRewardVideoAd(adPosition);
    }
}
