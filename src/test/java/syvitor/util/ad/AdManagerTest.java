/*
 * Robolectric tests of the ad layer as Unity sees it. Each call and SDK callback must produce a
 * Unity message, read back through UnityLog as target, method and the ordinal of
 * E_AdCallBackState. The load state of each ad type, held in static fields of AdControllerBase,
 * must move as callbacks arrive. The ad timer would keep changing that shared state, so each test
 * stops it.
 */
package syvitor.util.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvevik.mi.MainActivity;
import com.ralvevik.mi.UnityLog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private static final String INTERSTITIAL = "UACommunication.InterstitialAdCallBackState: ";
    private static final String REWARD = "UACommunication.RewardVideoAdCallBackState: ";

    @Test
    public void showCallsReportCallShowAndTheTimerReloadsFailedLoads() throws Exception {
        Robolectric.setupActivity(MainActivity.class);
        AdManager.Instance.ShowInterstitialAd("level_end");
        AdManager.Instance.ShowRewardVideoAd("double_gold");
        // 0 is the ordinal of CallShow, which is sent as soon as a show is requested.
        assertEquals(List.of(INTERSTITIAL + "0", REWARD + "0"), UnityLog.messages());

        AdManager.Instance.InitAd();
        try {
            // Once the state is forced to failed, the timer is expected to start a new load,
            // setting the state to loading within the ten seconds that await allows.
            AdControllerBase.State_LoadInterstitial = AdControllerBase.State_Load_Failed;
            assertTrue(UnityLog.await(() -> AdControllerBase.State_LoadInterstitial == AdControllerBase.State_Load_Ing));
        } finally {
            // Stopped in finally so that the timer cannot change the static load state after a
            // failed assertion.
            new AdController().StopAdTimer();
        }
    }

    @Test
    public void callbacksMoveTheLoadState() {
        AdController ads = new AdController();
        ads.InitAd(null);
        ads.StopAdTimer();

        ads.OnInterstitialAdLoadSucceed();
        // The test expects None after a success callback, and Failed after a load followed by a
        // failure.
        assertEquals(AdControllerBase.State_Load_None, AdControllerBase.State_LoadInterstitial);
        ads.LoadInterstitialAd();
        ads.OnInterstitialAdLoadFailed();
        assertEquals(AdControllerBase.State_Load_Failed, AdControllerBase.State_LoadInterstitial);
        AdControllerBase.State_LoadRewardVideo = AdControllerBase.State_Load_Success;
        // One timer step is expected to reload only the failed interstitial, while the reward
        // video, already loaded, keeps Success.
        ads.TimerAdUpdate();
        assertEquals(AdControllerBase.State_Load_Ing, AdControllerBase.State_LoadInterstitial);
        assertEquals(AdControllerBase.State_Load_Success, AdControllerBase.State_LoadRewardVideo);

        // Closing a reward video starts the next load, and a display failure then marks that load
        // failed.
        ads.OnRewardedVideoAdClose();
        assertEquals(AdControllerBase.State_Load_Ing, AdControllerBase.State_LoadRewardVideo);
        ads.OnRewardedVideoAdDisplayFailed();
        assertEquals(AdControllerBase.State_Load_Failed, AdControllerBase.State_LoadRewardVideo);
        ads.OnUserRewarded();
        ads.OnRewardedVideoAdCompleted();
        // By E_AdCallBackState order, these ordinals are 2 LoadSuccess, 1 LoadFailed, 4 Close, 8
        // DisplayFailed, 3 Rewarded and 9 Completed.
        assertEquals(List.of(INTERSTITIAL + "2", INTERSTITIAL + "1", REWARD + "4", REWARD + "8", REWARD + "3", REWARD + "9"),
                UnityLog.messages());
    }
}
