package com.ralvevik.mi;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import syvitor.util.util.SharedPreferencesUtil;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsGameViewUnderSplashAndConsentOnlyOnFirstRun() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        FrameLayout container = activity.findViewById(R.id.main_layout_container);
        assertSame(activity.mUnityPlayer, container.getChildAt(0));
        assertTrue(container.getChildAt(0) instanceof UnityPlayer);
        assertTrue(container.getChildAt(1) instanceof ImageView);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ShadowDialog.reset();
        SharedPreferencesUtil.SaveBooleanData(activity, "UserInfo", "isShowUserInfo", true);
        Robolectric.setupActivity(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
