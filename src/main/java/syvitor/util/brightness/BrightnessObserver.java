/*
 * Adds no behaviour to ObserverBase, which registers it and forwards content changes to its
 * listener.
 */
package syvitor.util.brightness;

import android.app.Activity;
import android.os.Handler;

/**
 * 亮度监听
 */
public class BrightnessObserver extends ObserverBase {

    public BrightnessObserver(Handler handler, Activity activity, ObserverListener listener) {
        super(handler, activity, listener);
    }
}
