/*
 * Relays purchase results to Unity. Each method logs the string, then sends it through
 * UnityPlayer.UnitySendMessage to the Unity object named UACommunication, choosing the receiving
 * method by name. The payload is passed on unchanged.
 */
package syvitor.util.iap;

import syvitor.util.util.LogUtil;

import com.unity3d.player.UnityPlayer;

public class IAPUACommunication {
    private static String TAG = "IAPUACommunication";
    public static void queryProductDetailsSuccessCallBack(String purchaseResult)
    {
        LogUtil.d(TAG, "PurchaseCallBack --- purchaseResult = " + purchaseResult);
        // Receiver names must match the Unity script methods exactly and differ from these Java
        // names in places, e.g. QueryProductDetailsCallBack, QueryPurchasesInAppCallBack and
        // IAPFailCallBack; a mismatch is not caught here.
        UnityPlayer.UnitySendMessage("UACommunication", "QueryProductDetailsCallBack", purchaseResult);
    }

    public static void purchaseSuccessCallBack(String purchaseResult)
    {
        LogUtil.d(TAG, "purchaseSuccessCallBack --- purchaseResult = " + purchaseResult);
        UnityPlayer.UnitySendMessage("UACommunication", "PurchaseSuccessCallBack", purchaseResult);
    }

    public static void queryPurchaseInAppCallBack(String result)
    {
        LogUtil.d(TAG, "queryPurchaseInAppCallBack --- result = " + result);
        UnityPlayer.UnitySendMessage("UACommunication", "QueryPurchasesInAppCallBack", result);
    }

    public static void queryPurchaseSubsSuccessCallBack(String result)
    {
        LogUtil.d(TAG, "queryPurchaseSubsSuccessCallBack --- result = " + result);
        UnityPlayer.UnitySendMessage("UACommunication", "QueryPurchasesSubsSuccessCallBack", result);
    }

    public static void consumeProductSuccessCallBack(String result)
    {
        LogUtil.d(TAG, "consumeProductSuccessCallBack --- result = " + result);
        UnityPlayer.UnitySendMessage("UACommunication", "ConsumeProductSuccessCallBack", result);
    }

    public static void failCallBack(String result)
    {
        LogUtil.d(TAG, "failCallBack --- result = " + result);
        UnityPlayer.UnitySendMessage("UACommunication", "IAPFailCallBack", result);
    }

}
