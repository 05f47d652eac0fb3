/*
 * Forwards each anti-addiction result string to Unity by calling
 * AntiAddictionVerifiedCallBackState on the UACommunication game object.
 */
package syvitor.util.antiaddiction;

import syvitor.util.util.LogUtil;

import com.unity3d.player.UnityPlayer;

/**
 * UnityAndroid交互
 */

public class AntiAddictionUACommunication {
    public static String TAG = "AntiaddictionUACommunication";

    public static void LoginState(String state) {
        LogUtil.d(TAG, "LoginState --- state = " + state);
        UnityPlayer.UnitySendMessage("UACommunication", "AntiAddictionVerifiedCallBackState", state);
    }
}
