/*
 * Provides hooks for custom events, user properties and purchase records, each keyed by plain
 * strings, with the activity from the constructor kept for them. Every body is empty, so a call
 * has no effect unless a subclass overrides it. The static Instance field is not assigned in this
 * class.
 */
package syvitor.util.analytics;

import android.app.Activity;

public class AnalyticsManager
{
    private static final String TAG = "AnalyticsManager";
    /**
     * Protected so a subclass can reach the activity passed to the constructor.
     */
    protected Activity mActivity;

    /// 实例对象
    public static AnalyticsManager Instance;

    public AnalyticsManager(Activity activity)
    {
        mActivity = activity;
    }
    
    /**
     * 初始化
     */
    public void InitAnalytics()
    {

    }

    // 用户自定义事件
    public void OnEvent(String eventName, String label)
    {

    }
    
    // 用户自定义事件
    public void OnEvent(String eventName, String key, String value) {

    }
    
    /**
     * 用户设置属性
     * @param key
     * @param value
     */
    public void OnTrackUserSetEvent(String key, String value)
    {

    }
    
    /**
     * 用户添加属性
     * @param key
     * @param value
     */
    public void OnTrackUserAdd(String key, String value)
    {

    }
    
    /**
     * 属性只设置一次
     * @param key
     * @param value
     */
    public void OnTrackUserSetOnceEvent(String key, String value)
    {

    }
    
    
    public void OnRecordPurchaseEvent(String orderID, String goodId, String sku, double price, String currency)
    {

    }
}
