/*
 * Operations an ad controller offers: setup, readiness checks, load and show for each ad type, and
 * control of the periodic retry timer.
 */
package syvitor.util.ad;

import android.app.Activity;

interface AdControllerListener {
    void InitAd(final Activity activity);

    boolean InterstitialAdIsReady();

    boolean RewardVideoAdIsReady();

    void LoadInterstitialAd();

    void ShowInterstitialAd(final String adPosition);

    void LoadRewardVideoAd();

    void ShowRewardVideoAd(final String adPosition);

    void StartAdTimer();

    void TimerAdUpdate();

    void StopAdTimer();

}
