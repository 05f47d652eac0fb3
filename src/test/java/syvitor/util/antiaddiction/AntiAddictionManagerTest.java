/*
 * Robolectric tests of the login and age check that AntiAddictionManager reports to Unity. Each
 * test sets the login result MiCommplatform will return and starts a LoginValidateService that
 * knows the given secret and user ages. It then runs the manager and parses, as JSON, the first
 * message Unity received after the prefix. tearDown resets the login result to a failure and
 * closes any service the test started.
 */
package syvitor.util.antiaddiction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvevik.mi.MainActivity;
import com.ralvevik.mi.UnityLog;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.migc.LoginValidateService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AntiAddictionManagerTest {
    private static final String PREFIX = "UACommunication.AntiAddictionVerifiedCallBackState: ";

    private MainActivity activity;
    private LoginValidateService service;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // Every test starts from a successful login as u1 with s1, and tests that need a failed
        // login override it.
        MiCommplatform.getInstance().setLoginResult(0, new MiAccountInfo("u1", "s1"));
    }

    @After
    public void tearDown() {
        MiCommplatform.getInstance().setLoginResult(-102, null);
        if (service != null) {
            service.close();
        }
    }

    /**
     * The service is kept in the field so that tearDown can close it even when an assertion fails.
     */
    private JSONObject loginWith(String secret, int age) throws Exception {
        service = new LoginValidateService(secret).age("u1", age).start();
        AntiAddictionManager.Instance.InitLogin();
        return firstState();
    }

    private static JSONObject firstState() throws Exception {
        // Waits up to ten seconds, running the main looper meanwhile, until Unity has received a
        // message.
        assertTrue(UnityLog.await(() -> !UnityLog.messages().isEmpty()));
        String message = UnityLog.messages().get(0);
        assertTrue(message, message.startsWith(PREFIX));
        return new JSONObject(message.substring(PREFIX.length()));
    }

    @Test
    public void adultIsValidatedAndRemembered() throws Exception {
        JSONObject state = loginWith("YOUR_APP_SECRET", 18);
        // An accepted signature with age 18 gives state "0" and userType "0", and 0 is stored as
        // the last user type. The values s1 and u1 come back under the keys secret and macKey.
        assertEquals("0", state.get("state"));
        assertEquals("0", state.get("userType"));
        assertEquals("s1", state.get("secret"));
        assertEquals("u1", state.get("macKey"));
        assertEquals(0, AntiAddictionManager.Instance.GetLastTimeUserType());
    }

    @Test
    public void rejectedSignatureFailsAndMinorIsFlagged() throws Exception {
        // With a secret the service does not share, validation is expected to fail, reporting
        // state "1" and userType "-1".
        JSONObject rejected = loginWith("another secret", 30);
        assertEquals("1", rejected.get("state"));
        assertEquals("-1", rejected.get("userType"));
        assertEquals(-1, AntiAddictionManager.Instance.GetLastTimeUserType());

        service.close();
        // Clearing the log makes the second login's message the first one again.
        ShadowLog.clear();
        // Age 17 passes validation but is reported with userType "1".
        JSONObject minor = loginWith("YOUR_APP_SECRET", 17);
        assertEquals("0", minor.get("state"));
        assertEquals("1", minor.get("userType"));
        assertEquals(1, AntiAddictionManager.Instance.GetLastTimeUserType());
    }

    @Test
    public void failedLoginReportsStateOneWithoutValidation() throws Exception {
        service = new LoginValidateService("YOUR_APP_SECRET").start();
        MiCommplatform.getInstance().setLoginResult(-102, null);
        // With login failing, this path reports state "1" with userType as the number -1, not a
        // string, and the service sees no validation.
        AntiAddictionManager.Instance.ShowRealNameDialog();
        JSONObject state = firstState();
        assertEquals("1", state.get("state"));
        assertEquals(-1, state.get("userType"));
        assertEquals(0, service.validations());
    }

    @Test
    public void unreachableServiceReportsFailure() throws Exception {
        service = new LoginValidateService("YOUR_APP_SECRET").age("u1", 30).start();
        // The service stops accepting connections, so the check fails and is reported like a
        // rejected signature.
        service.stopListening();
        AntiAddictionManager.Instance.InitLogin();
        JSONObject state = firstState();
        assertEquals("1", state.get("state"));
        assertEquals("-1", state.get("userType"));
    }

    @Test
    public void exitAppFinishesTheActivity() {
        // ExitApp is expected to finish the activity.
        AntiAddictionManager.Instance.ExitApp();
        assertTrue(activity.isFinishing());
    }
}
