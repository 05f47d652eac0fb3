/*
 * Sends ad event codes to Unity by calling UnitySendMessage on the UACommunication object, with a
 * method named after the ad type, logging each code first.
 */
package syvitor.util.ad;

import syvitor.util.util.LogUtil;

import com.unity3d.player.UnityPlayer;

public class AdUACommunication
{
    private static String TAG = "AdUACommunication";

    public static void InterstitialAdCallBackState(int adState)
    {
        LogUtil.d(TAG,"InterstitialAdCallBackState --- adState: " + adState);
        // UnitySendMessage takes a string argument, so the state ordinal is sent as its decimal
        // text.
        UnityPlayer.UnitySendMessage("UACommunication", "InterstitialAdCallBackState", "" + adState);
    }

    public static void RewardVideoAdCallBackState(int adState)
    {
        LogUtil.d(TAG,"RewardVideoAdCallBackState --- adState: " + adState);
        UnityPlayer.UnitySendMessage("UACommunication", "RewardVideoAdCallBackState", "" + adState);
    }
}
