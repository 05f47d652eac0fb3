package syvitor.util.util;

import android.app.Activity;
import android.view.WindowInsets;

/**
 * 刘海屏检测
 */
public class NotchScreenUtil {
    public static NotchScreenUtil Instance;

    private Activity mActivity;

    public NotchScreenUtil(Activity activity) {
        mActivity = activity;
    }

    /**
     * Whether the activity's display has a cutout. false while the window's insets cannot be read
     * (before the window is attached).
     */
    public boolean hasNotchScreen() {
        WindowInsets insets = mActivity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
