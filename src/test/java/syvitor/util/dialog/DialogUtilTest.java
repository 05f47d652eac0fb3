/*
 * Robolectric tests for two dialogs. The first checks the consent dialog that MainActivity shows
 * at setup: it stays open until a checkbox is ticked, and it limits how often its warning toast
 * appears. The second checks the offline dialog that DialogUtil's timer shows. The timer is
 * started twice, yet it shows one dialog, and both starts stop once the network returns.
 */
package syvitor.util.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.CheckBox;

import com.ralvevik.mi.MainActivity;
import com.ralvevik.mi.MyApplication;
import com.ralvevik.mi.R;
import com.ralvevik.mi.UnityLog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import syvitor.util.util.SharedPreferencesUtil;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {

    @Test
    public void consentNeedsTheBoxTicked() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Moves Robolectric's clock forward, so the two clicks below happen at one known instant.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));

        dialog.findViewById(R.id.userInfo_dialog_btn_agree).performClick();
        // A second click at that same instant adds no toast, which is why the count below is still
        // 1.
        dialog.findViewById(R.id.userInfo_dialog_btn_agree).performClick();
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(dialog.isShowing());
        // The consent flag stays false while the box is unticked.
        assertFalse(SharedPreferencesUtil.GetBooleanData(activity, "UserInfo", "isShowUserInfo"));

        // After 2500 ms the next click shows a new toast, so repeats are blocked for less than
        // that gap.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        dialog.findViewById(R.id.userInfo_dialog_btn_agree).performClick();
        assertEquals(2, ShadowToast.shownToastCount());

        ((CheckBox) dialog.findViewById(R.id.cb_agree0)).setChecked(true);
        // With the box ticked, the click closes the dialog and stores true under
        // "UserInfo"/"isShowUserInfo".
        dialog.findViewById(R.id.userInfo_dialog_btn_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SharedPreferencesUtil.GetBooleanData(activity, "UserInfo", "isShowUserInfo"));
    }

    @Test
    public void networkDialogShowsOnceWhileOfflineAndClosesWhenOnline() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Forgets the consent dialog from setup, so the shown-dialog count covers only the network
        // dialog.
        ShadowDialog.reset();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the device look offline to the timer.
        shadowOf(cm).setActiveNetworkInfo(null);

        DialogUtil.StartNetworkDialogTimer(activity, (MyApplication) activity.getApplication());
        DialogUtil.StartNetworkDialogTimer(activity, (MyApplication) activity.getApplication());
        // The timer runs off the main thread, so the test polls until a dialog exists.
        assertTrue(UnityLog.await(() -> ShadowDialog.getLatestDialog() != null));
        Thread.sleep(1200); // a second tick of the timer
        // Runs the dialog work that the timer posted to the main thread.
        ShadowLooper.idleMainLooper();
        // One dialog despite two starts and two ticks.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.network_dialog_btn_settings).performClick();
        // The settings button opens the system wireless settings.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.network_dialog_btn_exit).performClick();
        assertTrue(activity.isFinishing());

        // Putting back the saved network info must make the timer close the dialog.
        shadowOf(cm).setActiveNetworkInfo(online);
        assertTrue(UnityLog.await(() -> !dialog.isShowing()));
        Thread.sleep(100);
        // Lets any post still queued after the close run before the check below.
        ShadowLooper.idleMainLooper();

        // Both starts stopped with the network: going offline again shows nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        Thread.sleep(1200);
        ShadowLooper.idleMainLooper();
        // Offline again, yet the count stays at 1, so neither timer is still running.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
