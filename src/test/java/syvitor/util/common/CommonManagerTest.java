/*
 * Robolectric tests of CommonManager, which the game calls for app and device facts. Each test
 * starts MainActivity to set CommonManager.Instance, then checks the results through Robolectric
 * shadows. The checks cover version and package, the MD5 of the signing certificate, market and
 * web intents, vibration, clipboard, network state, battery temperature, the channel exit and
 * screen size.
 */
package syvitor.util.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Process;
import android.os.Vibrator;

import com.ralvevik.mi.MainActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;

import okhttp3.tls.HeldCertificate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class CommonManagerTest {
    private MainActivity activity;
    private CommonManager common;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        common = CommonManager.Instance;
    }

    @Test
    public void appFacts() throws Exception {
        assertEquals("1.0", common.GetVersionName());
        assertEquals("com.ralvevik.mi", common.GetPackageName());
        // A one-entry map becomes a compact JSON object with no spaces.
        assertEquals("{\"level\":3}", common.MapToJson(Map.of("level", 3)));

        // A newly generated certificate is installed as the package signature. The expected value
        // is the MD5 of its encoded bytes as 32 lower-case hex digits, and %032x keeps leading
        // zeros.
        byte[] cert = new HeldCertificate.Builder().build().certificate().getEncoded();
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.ralvevik.mi").signatures =
                new Signature[] {new Signature(cert)};
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(cert)));
        assertEquals(md5, common.GetSign());
    }

    @Test
    public void intentsForMarketAndWebPage() {
        // An empty market package starts nothing. A named package gets a market details link for
        // this app, aimed at that package.
        common.GotoAPPMarket("");
        assertNull(shadowOf(activity).getNextStartedActivity());
        common.GotoAPPMarket("com.xiaomi.market");
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.ralvevik.mi", market.getDataString());
        assertEquals("com.xiaomi.market", market.getPackage());

        common.OpenWebPage("https://studio.example/news");
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://studio.example/news", web.getDataString());
    }

    @Test
    public void deviceServices() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        common.StartVibrate(300);
        // The shadow vibrator reports the last duration requested, 300 ms here.
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        common.CancelVibrate();
        assertFalse(shadowOf(vibrator).isVibrating());

        common.CopyData("GIFT42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GIFT42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Robolectric starts with a connected network. Setting no active network makes IsNetwork
        // false.
        assertTrue(common.IsNetwork());
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(common.IsNetwork());

        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 315 becomes 31.5.
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        assertEquals(31.5f, common.StartBroadCast(), 0.001f);
        // After a second call no receiver for battery changes is expected to remain registered.
        common.StartBroadCast();
        assertTrue(shadowOf(activity.getApplication()).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).isEmpty());
    }

    @Test
    public void channelExitKillsOnlyOnConfirm() {
        // With exit code 0 the process stays alive, and with 10001 ChannelExitGame is expected to
        // kill it.
        MiCommplatform.getInstance().setExitCode(0);
        common.ChannelExitGame();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        MiCommplatform.getInstance().setExitCode(10001);
        common.ChannelExitGame();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void screenSizeIsWidthByHeight() {
        assertEquals("720x1280", common.getPhysicalScreenSizeStr());
    }
}
