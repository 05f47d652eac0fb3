/*
 * Robolectric tests of MainActivity start-up and of MyApplication's activity list. They check that
 * the Unity view sits under a splash image in the main container and that the consent dialog
 * appears only while "isShowUserInfo" is unset. They also check that taps during the splash switch
 * LogUtil debug output, that hiding the splash leaves only the game view and ends the taps, and
 * that resources keep font scale 1. LogUtil.isDebug and SplashActivity.isLog are static, so the
 * tests that depend on them set them first.
 */
package com.ralvevik.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import syvitor.util.util.LogUtil;
import syvitor.util.util.SharedPreferencesUtil;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsGameViewUnderSplashAndConsentOnlyOnFirstRun() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        FrameLayout container = activity.findViewById(R.id.main_layout_container);
        // Index 0 is the game view and index 1 the splash image over it, since later FrameLayout
        // children draw on top.
        assertSame(activity.mUnityPlayer, container.getChildAt(0));
        assertTrue(container.getChildAt(0) instanceof UnityPlayer);
        assertTrue(container.getChildAt(1) instanceof ImageView);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // reset forgets the earlier dialog, so a null latest dialog afterwards proves that the
        // second start showed none.
        ShadowDialog.reset();
        SharedPreferencesUtil.SaveBooleanData(activity, "UserInfo", "isShowUserInfo", true);
        Robolectric.setupActivity(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static void tap(Activity activity) {
        long now = SystemClock.uptimeMillis();
        // Sends only ACTION_DOWN, with the same time as both down time and event time.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    @Test
    public void doubleTapDuringSplashTogglesDebugLog() throws InterruptedException {
        SplashActivity.isLog = true;
        LogUtil.SetIsDebug(false);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Two quick taps are expected to switch debug logging on.
        tap(activity);
        tap(activity);
        assertTrue(LogUtil.isDebug);

        // A third tap and then a fourth after a pause of over a second are expected to leave it
        // off again.
        tap(activity);
        Thread.sleep(1100); // the taps are timed with System.currentTimeMillis
        tap(activity);
        assertFalse(LogUtil.isDebug);
    }

    @Test
    public void hideSplashKeepsGameViewAndEndsDebugTaps() {
        SplashActivity.isLog = true;
        LogUtil.SetIsDebug(false);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        SplashActivity.Instance.HideSplash();
        ShadowLooper.idleMainLooper();
        FrameLayout container = activity.findViewById(R.id.main_layout_container);
        // Once the splash is hidden, only the game view stays in the container.
        assertEquals(1, container.getChildCount());
        assertSame(activity.mUnityPlayer, container.getChildAt(0));

        tap(activity);
        // With the splash gone, a double tap no longer changes debug logging.
        tap(activity);
        assertFalse(LogUtil.isDebug);
    }

    @Test
    @Config(fontScale = 1.5f)
    public void resourcesKeepFontScaleOne() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(1f, activity.getResources().getConfiguration().fontScale, 0f);
    }

    @Test
    public void applicationTracksActivities() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Activity a = Robolectric.setupActivity(Activity.class);
        Activity b = Robolectric.setupActivity(Activity.class);
        int before = app.activityList.size();
        // Adding the same activity twice grows the list by one.
        app.AddActivity(a);
        app.AddActivity(a);
        assertEquals(before + 1, app.activityList.size());

        // Removing an activity that was never added leaves it running. Removing a listed one
        // finishes it.
        app.RemoveActivity(b);
        assertFalse(b.isFinishing());
        app.RemoveActivity(a);
        assertTrue(a.isFinishing());

        app.AddActivity(b);
        // RemoveAllActivity finishes every listed activity and empties the list.
        app.RemoveAllActivity();
        assertTrue(b.isFinishing());
        assertTrue(app.activityList.isEmpty());
    }
}
