/*
 * Manages the launch splash as a plain helper object, not a real Activity. ShowSplashLayoutEnable
 * stacks the Unity player and a splash layout in the container; HideSplash ends the debug-tap
 * window and removes the splash, so it assumes the show step ran first.
 */
package com.ralvevik.mi;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

public class SplashActivity {
    public static SplashActivity Instance;

    final int INDEX_UNITY = 0;
    final int INDEX_SPLASH = 1;
    public String TAG = "SplashActivity";
    Activity mActivity;
    FrameLayout mLayoutContainer;
    UnityPlayer mUnityPlayer;
    public static boolean isLog=true;

    public SplashActivity(Activity a, FrameLayout layout, UnityPlayer u) {
        mActivity = a;
        mLayoutContainer = layout;
        mUnityPlayer = u;
    }

    /**
     * 显示欢迎界面
     */
    public void ShowSplashLayoutEnable() {
        // A null root inflates the view without attaching it, so it is added just below at a fixed
        // index.
        View splashView = LayoutInflater.from(mActivity).inflate(R.layout.activity_splash, null);
        // Unity goes at index 0 and the splash at index 1 on top.
        mLayoutContainer.addView(mUnityPlayer, INDEX_UNITY, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mLayoutContainer.addView(splashView, INDEX_SPLASH, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 隐藏欢迎界面
     */
    public void HideSplash() {
        // Clearing this flag stops MainActivity from counting debug taps.
        isLog=false;
        // Posting to a handler and then to the UI thread defers the removal, so the view at index
        // 1 is removed on the UI thread.
        new Handler().post(() -> {
            mActivity.runOnUiThread(() -> {
                if (mLayoutContainer != null) {
                    mLayoutContainer.removeViewAt(INDEX_SPLASH);
                }
            });
        });
    }
}
