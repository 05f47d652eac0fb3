/*
 * Main game screen: it builds the manager singletons, shows a privacy dialog while a stored flag
 * is false, lays the Unity and splash views into one container, and wires up the code-entry box.
 * While the splash is up, two quick taps turn debug logging on. Text ignores the system font
 * scale.
 */
package com.ralvevik.mi;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.FrameLayout;

import syvitor.util.ad.AdManager;
import syvitor.util.analytics.AnalyticsManager;
import syvitor.util.antiaddiction.AntiAddictionManager;
import syvitor.util.common.CommonManager;
import syvitor.util.dialog.DialogUtil;
import syvitor.util.iap.IAPManager;
import syvitor.util.util.LogUtil;
import syvitor.util.util.NotchScreenUtil;
import syvitor.util.util.SharedPreferencesUtil;
import syvitor.util.view.CDKManager;
import syvitor.util.view.MyEditText;

public class MainActivity extends BaseActivity {
    private Button bt_login, bt_pay, btn_cdk;
    private MyApplication myApplication;
    private MyEditText et_cdk;
    private FrameLayout mLayoutContainer = null;
    private int flag;
    private int count = 0;
    private long firstClick = 0;
    private long secondClick = 0;
    /**
     * Upper bound in milliseconds on the gap between two taps for them to count as a double tap.
     */
    private final int totalTime = 1000;

    @Override
    int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    void initView() {
        myApplication = (MyApplication) getApplication();
        myApplication.AddActivity(this);
        mLayoutContainer = findViewById(R.id.main_layout_container);
        et_cdk = findViewById(R.id.et_cdk);
        btn_cdk = findViewById(R.id.btn_cdk);


        // Each singleton is set here, before initSdk and setListener read them through Instance.
        // The splash helper gets mUnityPlayer, which the parent activity set up in the
        // super.onCreate that BaseActivity calls first.
        CommonManager.Instance = new CommonManager(this);
        AntiAddictionManager.Instance = new AntiAddictionManager(this);
        CDKManager.Instance = new CDKManager(this, btn_cdk, et_cdk);
        SplashActivity.Instance = new SplashActivity(this, mLayoutContainer, mUnityPlayer);
        AnalyticsManager.Instance = new AnalyticsManager(this);
        NotchScreenUtil.Instance = new NotchScreenUtil(this);
        AdManager.Instance = new AdManager(this);
        IAPManager.Instance = new IAPManager(this);


        // 初始化用户隐私提示
        if (!SharedPreferencesUtil.GetBooleanData(this, "UserInfo", "isShowUserInfo")) {
            DialogUtil.ShowUserInfoDialog(this);
            Log.i("MainActivity", "用户隐私弹框");
        }
        PackageManager pm = getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            String packageName = pi.packageName;
            Log.d("TAG----------------111", "自身包名为：" + packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    void initSdk() {
        // The container now holds Unity at index 0 with the splash above it, which HideSplash
        // later depends on.
        SplashActivity.Instance.ShowSplashLayoutEnable();
        AnalyticsManager.Instance.InitAnalytics();
    }

    @Override
    void setListener() {
        // 添加监听
        et_cdk.addTextChangedListener(CDKManager.Instance.textWatcher);
        // These listeners come from CDKManager.Instance, so it must already be built, which
        // initView has done.
        et_cdk.setOnEditorActionListener(CDKManager.Instance.textAction);
        et_cdk.SetOnKeyPreImeListener(CDKManager.Instance.textKey);
        btn_cdk.setOnClickListener(v -> {
            CDKManager.Instance.CloseInput();
        });
    }

    /**
     * 启动画面显示期间，双击开启调试日志，否则关闭
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Taps count only until HideSplash clears isLog. Example: taps at 0 ms and 600 ms enable
        // debug and reset the count; taps at 0 ms and 1500 ms disable it, and the second tap
        // becomes the first of a new pair.
        if (SplashActivity.isLog) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                count++;
                if (count == 1) {
                    firstClick = System.currentTimeMillis();
                } else if (count == 2) {
                    secondClick = System.currentTimeMillis();
                    if (secondClick - firstClick < totalTime) {
                        count = 0;
                        firstClick = 0;
                        LogUtil.SetIsDebug(true);
                    } else {
                        LogUtil.SetIsDebug(false);
                        count = 1;
                        firstClick = secondClick;
                    }
                    secondClick = 0;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Forcing fontScale back to 1 keeps text at design size whatever font size the user chose
        // in system settings.
        if (configuration.fontScale != 1) { //非默认值
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

}
