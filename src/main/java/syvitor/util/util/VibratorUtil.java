package syvitor.util.util;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

/**
 * Drives the system vibrator; needs the vibrate permission.
 */
public class VibratorUtil {

    public static void StartVibrate(Activity activity, long milliseconds) {
        getVibrator(activity).vibrate(milliseconds);
    }

    /**
     * repeat is the index in pattern to repeat from, or -1 to play the pattern once.
     */
    public static void StartVibrate(Activity activity, long[] pattern, int repeat) {
        getVibrator(activity).vibrate(pattern, repeat);
    }

    public static void Cancel(Activity activity) {
        getVibrator(activity).cancel();
    }

    private static Vibrator getVibrator(Activity activity) {
        return (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    }
}
