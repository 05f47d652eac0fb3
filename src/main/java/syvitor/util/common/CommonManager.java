/*
 * Gives the game one object for app and device queries and platform actions, all driven by the
 * activity passed to the constructor. It covers package, version and signing-certificate lookups,
 * store and web links, vibration, storage, network, screen, battery and notch checks, the
 * clipboard, and two exit paths. Besides the activity, the only instance fields written are
 * packageName, by GetPackageName, and temperature, by StartBroadCast. ExitGame hands the activity
 * to the application's RemoveActivity, while ChannelExitGame goes through the MiCommplatform exit
 * flow and kills the process on confirmation. Instance is static and not assigned here.
 * AntiAddictionController reaches ExitGame through it.
 */
package syvitor.util.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import syvitor.util.util.ClipBoardUtil;
import syvitor.util.util.LogUtil;
import syvitor.util.util.NotchScreenUtil;
import syvitor.util.util.VibratorUtil;

import com.ralvevik.mi.MyApplication;
import com.ralvevik.mi.UserInfoActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Map;

import org.json.JSONObject;

public class CommonManager
{
    private String packageName;

    protected Activity mActivity;
    private static final String TAG = "CommonManager";

    public static CommonManager Instance;

    public CommonManager(Activity activity)
    {
        mActivity = activity;
    }

    /**
     * 获取版本名称
     */
    public String GetVersionName()
    {
        LogUtil.d(TAG, "GetVersionName --- ");
        try
        {
            // Flag 0 asks for no extra package data. If the lookup throws, the stack trace is
            // printed and an empty string is returned instead of null.
            PackageInfo pi = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            String version = pi.versionName;
            LogUtil.d(TAG, "GetVersionName -- versionName: " + version);
            return version;

        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 游戏评论
     */
    public void Review()
    {
        LogUtil.d(TAG, "Review --- ");
    }

    /**
     * 打开应用市场
     */
    public void GotoAPPMarket(String marketPackageName)
    {
        LogUtil.d(TAG, "OpenAPPMarket --- marketPackageName: " + marketPackageName);
        String packageName = mActivity.getPackageName();

        // A null or empty store package returns before anything is built, so every intent started
        // below is restricted to that store app through setPackage.
        if(TextUtils.isEmpty(marketPackageName))
        {
            return;
        }

        try
        {
            if(TextUtils.isEmpty(packageName))
            {
                return;
            }

            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent localIntent = new Intent(Intent.ACTION_VIEW, uri);
            if(!TextUtils.isEmpty(marketPackageName))
            {
                localIntent.setPackage(marketPackageName);
            }

            // If the store app is missing, startActivity throws ActivityNotFoundException, which
            // the catch below prints and swallows.
            mActivity.startActivity(localIntent);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 打开网页
     * @param pageURL
     */
    public void OpenWebPage(String pageURL)
    {
        if(TextUtils.isEmpty(pageURL))
        {
            return;
        }

        // With no app able to open the URL, startActivity throws ActivityNotFoundException
        // straight to the caller, since nothing here catches it.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(pageURL));
        mActivity.startActivity(i);
    }

    /**
     * 开启震动
     * @param milliseconds
     */
    public void StartVibrate(long milliseconds)
    {
        LogUtil.d(TAG, "StartVibrate --- milliseconds: " + milliseconds);
        VibratorUtil.StartVibrate(mActivity, milliseconds);
    }

    /**
     * 开启震动
     * @param pattern
     * @param repeat
     */
    public void StartVibrate(long[] pattern, int repeat)
    {
        // pattern must be non-null, because its length is read for this log line before
        // VibratorUtil sees it.
        LogUtil.d(TAG, "StartVibrate --- pattern: " + pattern.length + ", repeat: " + repeat);
        VibratorUtil.StartVibrate(mActivity, pattern, repeat);
    }

    /**
     * 关闭震动
     */
    public void CancelVibrate()
    {
        LogUtil.d(TAG, "CancelVibrate ---");
        VibratorUtil.Cancel(mActivity);
    }

    /**
     * 获取手机存储剩余空间
     * @return
     */
    public long getFreeDiskSpace()
    {
        // 1024 is what the caller gets if StatFs or getAvailableBytes throws, so a failure reads
        // as 1024 bytes free rather than zero.
        long freeDiskSpace = 1024;
        try
        {
            String path = Environment.getDataDirectory().getPath();
            StatFs stat = new StatFs(path);
            // Bytes available to apps on the file system that holds the data directory.
            freeDiskSpace = stat.getAvailableBytes();
        } catch (Throwable t)
        {
            LogUtil.d(TAG, "GetFreeDiskSpace: " + t.getLocalizedMessage());
        }
        return freeDiskSpace;
    }

    /**
     * 获取刘海屏信息
     * @return
     */
    public boolean getBangsInfo()
    {
        // NotchScreenUtil.Instance must already exist, since this class never creates it.
        boolean isNotch = NotchScreenUtil.Instance.hasNotchScreen();
        LogUtil.d(TAG, "GetBangInfo  ---  isNotch = " + isNotch);
        return isNotch;
    }


    /**
     * 获取手机渠道名称
     */
    public String GetChannelName()
    {
        return "";
    }

    /**
     * 是不是debug模式
     * @return
     */
    public boolean IsSDKLog()
    {
        return LogUtil.isDebug;
    }

    /**
     * 是不是在网络中
     */
    public boolean IsNetwork()
    {
        // getActiveNetworkInfo gives null when there is no default network, which is reported as
        // false. Otherwise isAvailable decides the result.
        ConnectivityManager cm = (ConnectivityManager)mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if(info != null)
        {
            return info.isAvailable();
        }

        return false;
    }

    /**
     * 复制内容到剪贴板
     */
    public void CopyData(String text)
    {
        ClipBoardUtil.getInstance().Copy(text, mActivity);

    }

    /**
     * 退出游戏
     */
    public void ExitGame()
    {
        // The cast requires the application class to be MyApplication. Any other class throws
        // ClassCastException.
        MyApplication application = (MyApplication)mActivity.getApplication();
        application.RemoveActivity(mActivity);
    }

    /**
     * 获取渠道包对应SIGN
     * @return
     */
    public String GetSign()
    {
        String resultString = null;
        try {
            // Only the first signing certificate is hashed. The rest of the signatures array is
            // ignored.
            PackageInfo pkgInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(),PackageManager.GET_SIGNATURES);
            CertificateFactory x509 = CertificateFactory.getInstance("x.509");
            X509Certificate cert = (X509Certificate)x509.generateCertificate(new ByteArrayInputStream(pkgInfo.signatures[0].toByteArray()));
            byte[] cert_bytes = cert.getEncoded();

            // The MD5 digest covers the DER encoding of that certificate and yields 16 bytes.
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(cert_bytes);
            byte[] digest = md.digest();

            StringBuffer md5str = new StringBuffer();
            for (int i = 0; i < digest.length; i++)
            {
                // Each byte becomes two lowercase hex digits. 0x0A gives "0a" after the padding
                // zero, and -1 masks to 255 and gives "ff", so a successful result is 32
                // characters.
                if ((digest[i] & 0xFF) < 0x10)
                {
                    md5str.append("0");
                }
                md5str.append(Long.toHexString((digest[i] & 0xFF)));
            }
            resultString = md5str.toString();

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is null on any failure, because resultString is set only after the whole
        // digest succeeds.
        return resultString;
    }

    /**
     * Map转换为JSON字符串
     */
    public String MapToJson(Map<String, Object> dataMap)
    {
        JSONObject jsonObject = new JSONObject(dataMap);
        return jsonObject.toString();
    }

    public void getServiceAddress(String charge)
    {
    }

    public void restartApp()
    {
    }

    public void JumpLeisureSubject()
    {
    }

    /**
     *  开启电池广播
     *  @return
     */

    private float temperature;

    /**
     * The receiver is never registered. It is built only to parse the sticky battery intent and is
     * called directly once, so temperature changes only during this call and the returned value is
     * a fresh reading in degrees Celsius.
     */
    public float StartBroadCast() {

        BroadcastReceiver mBatteryBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // registerReceiver returns null when no battery broadcast is held. This early
                // return then leaves temperature at its last value, which is 0.0 before the first
                // reading.
                if (intent == null) return;
                String action = intent.getAction();
                if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                    // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 315 becomes 31.5. A
                    // missing extra gives the default -1, read as -0.1.
                    int tenthsOfDegree = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
                    temperature = (float) (tenthsOfDegree/10.0);
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // The battery broadcast is sticky: registering with no receiver hands back the current
        // reading at once and leaves nothing registered.
        Intent batteryIntent = mActivity.registerReceiver(null, intentFilter);
        mBatteryBroadcastReceiver.onReceive(mActivity, batteryIntent);
        LogUtil.d(TAG, "StartBroadCast  ---  temperature = " + temperature);
        return temperature;
    }

    /**
     * 获取包名
     *
     * @return 当前应用的包名
     */
    public String GetPackageName() {

        PackageManager packageManager = mActivity.getPackageManager();
        PackageInfo packageinfo = null;

        try {
            // If the lookup fails, the method returns whatever packageName held before, which is
            // null if no call has succeeded yet.
            packageinfo = packageManager.getPackageInfo(mActivity.getPackageName(), 0);
            packageName = packageinfo.packageName;
            LogUtil.d("SplashActivity-----HideSplash", "自身包名为：" + packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageName;
    }

    /**
     * 物理返回键关闭游戏
     */
    public void ChannelExitGame() {

        LogUtil.d(TAG, "ChannelExitGame-----物理返回键");

        // Only a confirmed exit ends the process. Any other onExit code leaves the game running
        // and does nothing.
        MiCommplatform.getInstance().miAppExit(mActivity, new OnExitListner(){

            @Override
            public void onExit(int code) {
                // 10001: 确认退出
                if (code == 10001) {
                    LogUtil.d(TAG, "ChannelExitGame-----物理返回键" + "----");
                    // killProcess stops the process without running activity lifecycle callbacks
                    // such as onDestroy.
                    Process.killProcess(Process.myPid());
                }
            }
        });
    }

    /**
     * 获取AndroidId
     */
    public String getDeviceId() {

        Settings.Secure.getString(mActivity.getContentResolver(),Settings.Secure.ANDROID_ID);
        LogUtil.d(TAG, "getDeviceId=");
        return "";
    }

    public void getUserInfo(String uid){

        // The uid reaches UserInfoActivity under the extra key "code", so that activity must read
        // it by that name.
        Intent intent = new Intent(mActivity, UserInfoActivity.class);
        intent.putExtra("code",uid);
        mActivity.startActivity(intent);
    }

    /**
     * 获取物理屏幕宽度
     */
    public int getPhysicalScreenWidth() {

        WindowManager windowManager = (WindowManager)mActivity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics measures the full display including system bars, and its width follows
        // the current rotation.
        display.getRealMetrics(dm);
        int width = dm.widthPixels;
        LogUtil.d(TAG, "物理屏宽: " + width);

        return width;
    }

    /**
     * 获取物理屏幕高度
     */
    public int getPhysicalScreenHeight() {
        WindowManager windowManager = (WindowManager)mActivity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();

        display.getRealMetrics(dm);
        int height = dm.heightPixels;

        LogUtil.d(TAG, "物理屏高: " + height);
        return height;
    }

    /**
     * 获取物理屏幕尺寸
     */
    public String getPhysicalScreenSizeStr() {

        // Width comes first, e.g. "1080x2400" in portrait and "2400x1080" in landscape. Each part
        // queries the display separately.
        return getPhysicalScreenWidth() + "x" + getPhysicalScreenHeight();
    }
}
