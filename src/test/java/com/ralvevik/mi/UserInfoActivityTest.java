/*
 * Robolectric tests of the page that shows agreement texts in a WebView. They follow the intent
 * that MainActivity starts, either from the agreement link in the consent dialog or from
 * CommonManager.getUserInfo with a page code. They build UserInfoActivity from that intent and
 * read the last URL its WebView loaded.
 */
package com.ralvevik.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import syvitor.util.common.CommonManager;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private static UserInfoActivity open(Intent intent) {
        return Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
    }

    private static String loaded(UserInfoActivity page) {
        // Null when the WebView has loaded nothing.
        return shadowOf((WebView) page.findViewById(R.id.mWebview)).getLastLoadedUrl();
    }

    @Test
    public void agreementLinkOpensAgreementPageAndBackCloses() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // On a first start the consent dialog is the latest dialog. Clicking its agreement text
        // starts the page.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_userAgreement).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        UserInfoActivity page = open(intent);
        assertEquals("https://studio.example/agreement_cn.html", loaded(page));
        // A click on this view is expected to finish the page.
        page.findViewById(R.id.tv).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void gameOpensPagesByCode() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        CommonManager.Instance.getUserInfo("4");
        assertEquals("https://studio.example/thirdparty_cn.html", loaded(open(shadowOf(activity).getNextStartedActivity())));
        CommonManager.Instance.getUserInfo("9");
        // Code 9 still starts the page, but nothing is loaded in it.
        assertNull(loaded(open(shadowOf(activity).getNextStartedActivity())));
    }
}
