/*
 * Checks how a purchase result returns to the game. MiCommplatform answers with its held pay code,
 * -18003 by default. That failure goes to Unity as IAPFailCallBack with a JSON code, while a code
 * of 0 sends Unity nothing.
 */
package syvitor.util.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvevik.mi.MainActivity;
import com.ralvevik.mi.UnityLog;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IAPManagerTest {

    @Test
    public void unpaidPurchaseReachesTheGameOthersAreOnlyLogged() {
        Robolectric.setupActivity(MainActivity.class);
        IAPManager.Instance.purchase("gem_60", 1, "", "", "order-7", "Gems", "6");
        // Shows how purchase maps its arguments: the first is the product code, the second the
        // count, the fifth the order id.
        assertEquals("miUniPay productCode=gem_60, cpOrderId=order-7, count=1 -> -18003",
                ShadowLog.getLogsForTag("MiCommplatform").get(0).msg);
        assertEquals(List.of("UACommunication.IAPFailCallBack: {\"code\":-18003}"), UnityLog.messages());

        ShadowLog.clear();
        // The pay code lives on a shared singleton, so finally sets it back to -18003 for later
        // tests even if purchase throws.
        MiCommplatform.getInstance().setPayCode(0);
        try {
            IAPManager.Instance.purchase("gem_60", 1, "", "", "order-8", "Gems", "6");
        } finally {
            MiCommplatform.getInstance().setPayCode(-18003);
        }
        // A result of 0 sends no message to the game.
        assertTrue(UnityLog.messages().isEmpty());
    }
}
