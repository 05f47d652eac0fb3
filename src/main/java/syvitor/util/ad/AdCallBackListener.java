package syvitor.util.ad;

/**
 * Ad event callbacks. AdControllerBase answers each by sending Unity a state ordinal, and load or
 * display failures also update load state.
 */
interface AdCallBackListener
{
    // 激励广告
    void OnRewardedVideoAdLoadFailed(); // 激励视频广告拉取失败

    void OnRewardedVideoAdLoadSucceed(); // 激励视频广告拉取成功缓存

    void OnUserRewarded();    // 激励视频广告 播放完成 发放奖励

    void OnRewardedVideoAdClose();    // 激励视频广告关闭

    void OnRewardedVideoAdStart(); // 激励视频开始播放

    void OnRewardedVideoAdClick();   // 激励视频点击

    void OnRewardedVideoAdDisplay(); // 激励视频展示

    void OnRewardedVideoAdDisplayFailed(); // 激励视频展示失败

    void OnRewardedVideoAdCompleted(); // 激励视频播放完成

    // 插屏广告
    void OnInterstitialAdLoadSucceed(); // 插屏广告拉取成功

    void OnInterstitialAdLoadFailed(); // 插屏广告拉取失败

    void OnInterstitialAdClose();  // 插屏广告关闭

    void OnInterstitialAdClick();   // 插屏广告点击

    void OnInterstitialAdDisplay(); // 插屏广告展示

    void OnInterstitialAdDisplayFailed(); // 插屏广告展示失败
}
