/*
 * Checks that BrightnessObserver passes changes to the screen-brightness setting to its listener
 * after Register and stops passing them after Unregister. Each change is counted on the main
 * looper, which idleMainLooper runs before the count is read.
 */
package syvitor.util.brightness;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BrightnessObserverTest {

    @Test
    public void changesReachTheListenerUntilUnregistered() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AtomicInteger changes = new AtomicInteger();
        BrightnessObserver observer = new BrightnessObserver(new Handler(Looper.getMainLooper()), activity, changes::incrementAndGet);
        Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        observer.Register(uri);
        activity.getContentResolver().notifyChange(uri, null);
        // The observer's handler is on the main looper, so the callback runs only once the looper
        // is idled.
        ShadowLooper.idleMainLooper();
        assertEquals(1, changes.get());

        observer.Unregister();
        activity.getContentResolver().notifyChange(uri, null);
        ShadowLooper.idleMainLooper();
        // After Unregister, the count stays at 1.
        assertEquals(1, changes.get());
    }
}
