/*
 * Keeps a load state for interstitial and rewarded ads and relays every ad event to Unity as an
 * E_AdCallBackState ordinal through AdUACommunication. Load calls mark a type as loading; load and
 * display callbacks move it to success or failed only while it is loading, and close callbacks
 * start a new load. A shared Timer calls TimerAdUpdate at a fixed period to retry any type left
 * failed. The states and the timer are static, so every instance shares them.
 */
package syvitor.util.ad;

import android.app.Activity;

import java.util.Timer;
import java.util.TimerTask;

public class AdControllerBase implements AdControllerListener, AdCallBackListener
{
    private static final String TAG = "AdControllerBase";

    /**
     * Set by InitAd and null before it.
     */
    protected Activity mActivity = null;

    /**
     * Shared by all instances; StopAdTimer cancels it and sets it to null so that a later
     * StartAdTimer builds a new one.
     */
    private static Timer adTimer = null; // 广告定时器

    /**
     * Period of the retry timer in milliseconds.
     */
    protected static int Schedule_Timer = 2000; // 广告定时器间隔(2秒)

    /**
     * The codes count up from zero: none 0, loading 1, success 2, failed 3.
     */
    protected static int State_Load_None = 0; // 还没有加载过
    protected static int State_Load_Ing = State_Load_None + 1; // 正在加载
    protected static int State_Load_Success = State_Load_Ing + 1; // 加载成功
    protected static int State_Load_Failed = State_Load_Success + 1; // 加载失败

    /**
     * Written by load calls and callbacks, and read on the timer's own thread.
     */
    protected static int State_LoadInterstitial = State_Load_None; // 加载插屏状态
    protected static int State_LoadRewardVideo = State_Load_None; // 加载激励视频状态


    public boolean InterstitialAdIsReady()
    {
        return false;
    }

    public boolean RewardVideoAdIsReady()
    {
        return false;
    }

    public void InitAd(final Activity activity)
    {
        mActivity = activity;

        // Resetting to none rather than failed means the timer retries nothing until a load has
        // been started and has failed.
        State_LoadInterstitial = State_Load_None;
        State_LoadRewardVideo = State_Load_None;
    }

    public void StartAdTimer()
    {
        if (adTimer == null)
        {
            adTimer = new Timer();
        }

        // Each call adds another task to the same Timer, so two calls run TimerAdUpdate twice per
        // period; the first run comes after 1000 ms, then every Schedule_Timer ms.
        TimerTask task = new TimerTask() {
            public void run() {
                TimerAdUpdate();
            }
        };
        adTimer.schedule(task, 1000, Schedule_Timer);
    }

    /**
     * Each Load call switches the state to loading, so a failed type is retried once per failure
     * and waits for the next failure callback before the timer retries it again.
     */
    public void TimerAdUpdate()
    {
        if (State_LoadInterstitial == State_Load_Failed)
        {
            LoadInterstitialAd();
        }

        if (State_LoadRewardVideo == State_Load_Failed)
        {
            LoadRewardVideoAd();
        }
    }

    public void StopAdTimer()
    {
        if (adTimer != null)
        {
            // A cancelled Timer accepts no new tasks, which is why the field is cleared as well.
            adTimer.cancel();
            adTimer = null;
        }
    }

    public void LoadInterstitialAd()
    {
        State_LoadInterstitial = State_Load_Ing;
    }

    public void ShowInterstitialAd(final String adPosition)
    {
        // Reports CallShow to Unity; the base class displays nothing itself.
        AdUACommunication.InterstitialAdCallBackState(E_AdCallBackState.CallShow.ordinal());
    }

    public void LoadRewardVideoAd()
    {
        State_LoadRewardVideo = State_Load_Ing;
    }

    public void ShowRewardVideoAd(final String adPosition)
    {
        AdUACommunication.RewardVideoAdCallBackState(E_AdCallBackState.CallShow.ordinal());
    }

    // ---------------------------广告视频回调--------------------------------
    public void OnRewardedVideoAdLoadFailed() // 激励视频广告拉取失败
    {
        // Only a failure while loading sets failed, so a failure reported after success leaves the
        // state as it is; Unity is told either way.
        if (State_LoadRewardVideo == State_Load_Ing)
        {
            State_LoadRewardVideo = State_Load_Failed;
        }

        AdUACommunication.RewardVideoAdCallBackState(E_AdCallBackState.LoadFailed.ordinal());
    }

    public void OnRewardedVideoAdLoadSucceed() // 激励视频广告拉取成功缓存
    {
        if (State_LoadRewardVideo == State_Load_Ing)
        {
            State_LoadRewardVideo = State_Load_Success;
        }

        AdUACommunication.RewardVideoAdCallBackState(E_AdCallBackState.LoadSuccess.ordinal());
    }

    public void OnUserRewarded() // 激励视频广告 播放完成 发放奖励
    {
        AdUACommunication.RewardVideoAdCallBackState(E_AdCallBackState.Rewarded.ordinal());
    }

    public void OnRewardedVideoAdClose() // 激励视频广告关闭
    {
        // Reloading before notifying means the state is already loading when Unity receives Close.
        LoadRewardVideoAd();

        AdUACommunication.RewardVideoAdCallBackState(E_AdCallBackState.Close.ordinal());
    }

    public void OnRewardedVideoAdStart() // 激励视频开始播放
    {
        AdUACommunication.RewardVideoAdCallBackState(E_AdCallBackState.Start.ordinal());
    }

    public void OnRewardedVideoAdClick() // 激励视频广告点击
    {
        AdUACommunication.RewardVideoAdCallBackState(E_AdCallBackState.Click.ordinal());
    }

    public void OnRewardedVideoAdDisplay() // 激励视频广告展示
    {
        AdUACommunication.RewardVideoAdCallBackState(E_AdCallBackState.Display.ordinal());
    }

    public void OnRewardedVideoAdDisplayFailed() // 激励视频广告展示失败
    {
        // A display failure during loading is treated like a load failure, so the timer will retry
        // it.
        if (State_LoadRewardVideo == State_Load_Ing)
        {
            State_LoadRewardVideo = State_Load_Failed;
        }

        AdUACommunication.RewardVideoAdCallBackState(E_AdCallBackState.DisplayFailed.ordinal());
    }

    public void OnRewardedVideoAdCompleted() // 激励视频广告播放完成
    {
        AdUACommunication.RewardVideoAdCallBackState(E_AdCallBackState.Completed.ordinal());
    }

    public void OnInterstitialAdLoadSucceed() // 插屏广告拉取成功
    {
        if (State_LoadInterstitial == State_Load_Ing)
        {
            State_LoadInterstitial = State_Load_Success;
        }

        AdUACommunication.InterstitialAdCallBackState(E_AdCallBackState.LoadSuccess.ordinal());
    }

    public void OnInterstitialAdLoadFailed() // 插屏广告拉取失败
    {
        if (State_LoadInterstitial == State_Load_Ing)
        {
            State_LoadInterstitial = State_Load_Failed;
        }

        AdUACommunication.InterstitialAdCallBackState(E_AdCallBackState.LoadFailed.ordinal());
    }

    public void OnInterstitialAdClose() // 插屏广告关闭
    {
        LoadInterstitialAd();

        AdUACommunication.InterstitialAdCallBackState(E_AdCallBackState.Close.ordinal());
    }

    public void OnInterstitialAdClick() // 插屏广告点击
    {
        AdUACommunication.InterstitialAdCallBackState(E_AdCallBackState.Click.ordinal());
    }

    public void OnInterstitialAdDisplay() // 插屏广告展示
    {
        AdUACommunication.InterstitialAdCallBackState(E_AdCallBackState.Display.ordinal());
    }

    public void OnInterstitialAdDisplayFailed() // 插屏广告展示失败
    {
        if (State_LoadInterstitial == State_Load_Ing)
        {
            State_LoadInterstitial = State_Load_Failed;
        }

        AdUACommunication.InterstitialAdCallBackState(E_AdCallBackState.DisplayFailed.ordinal());
    }
}
