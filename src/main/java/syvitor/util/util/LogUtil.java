package syvitor.util.util;

import android.util.Log;

/**
 * Debug logging that writes to android.util.Log only while isDebug is on (off at start).
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static boolean isDebug = false;

    public static void SetIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void d(String msg) {
        d(TAG, msg);
    }
}
