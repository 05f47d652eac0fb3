/*
 * Wraps a ContentObserver so content changes reach a plain ObserverListener. Register subscribes
 * it through the activity's content resolver. Each onChange then calls the listener's OnChange
 * until Unregister detaches it. The Handler passed in decides which thread receives the callbacks.
 */
package syvitor.util.brightness;

import android.app.Activity;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * 亮度监听事件基类
 */
public class ObserverBase extends ContentObserver {

    private Activity mActivity;
    private ObserverListener observerListener;

    public ObserverBase(Handler handler, Activity activity, ObserverListener listener) {
        super(handler);
        this.mActivity = activity;
        this.observerListener = listener;
    }

    /**
     * 登记一个内容观察者
     *
     * @param uri
     */
    public void Register(Uri uri) {
        // Passing true also reports changes to URIs below the given one.
        mActivity.getContentResolver().registerContentObserver(uri, true, this);
    }

    /**
     * 注销一个内容观察者
     */
    public void Unregister() {
        mActivity.getContentResolver().unregisterContentObserver(this);
    }

    /**
     * 当所监听到内容发生改变时的回调
     *
     * @param selfChange 此变化是否是观察者自身所引起的
     */
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        observerListener.OnChange();
    }

}
