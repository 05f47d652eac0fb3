/*
 * Tests the gift-code input on MainActivity. OpenInput shows the hidden field and button through
 * the main looper. The button is enabled only while the field holds text. A tap sends the trimmed
 * code to Unity, then hides both views and empties the field. The done action and the back key
 * also hide the input, and a blank code is not sent.
 */
package syvitor.util.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import com.ralvevik.mi.MainActivity;
import com.ralvevik.mi.R;
import com.ralvevik.mi.UnityLog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CDKManagerTest {

    @Test
    public void typedCodeIsSentTrimmedWhenTheButtonIsTapped() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MyEditText field = activity.findViewById(R.id.et_cdk);
        Button button = activity.findViewById(R.id.btn_cdk);
        assertEquals(View.GONE, field.getVisibility());

        CDKManager.Instance.OpenInput();
        // OpenInput takes effect only after the main looper runs the work it posted.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, field.getVisibility());
        assertEquals(View.VISIBLE, button.getVisibility());
        // With the field empty the button starts disabled, and typing any text enables it.
        assertFalse(button.isEnabled());
        field.setText("  GIFT42 ");
        assertTrue(button.isEnabled());

        button.performClick();
        // Leading and trailing spaces are dropped before the code goes to CDKCallBack.
        assertEquals(List.of("UACommunication.CDKCallBack: GIFT42"), UnityLog.messages());
        assertEquals(View.GONE, field.getVisibility());
        assertEquals(View.GONE, button.getVisibility());
        // The field is cleared after sending, so the next OpenInput starts empty.
        assertEquals("", field.getText().toString());
    }

    @Test
    public void doneAndBackKeysCloseWithoutSendingAnEmptyCode() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MyEditText field = activity.findViewById(R.id.et_cdk);
        CDKManager.Instance.OpenInput();
        ShadowLooper.idleMainLooper();
        // The done action on an empty field hides the input.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.GONE, field.getVisibility());

        CDKManager.Instance.OpenInput();
        ShadowLooper.idleMainLooper();
        field.setText("   ");
        // A back key released with only spaces typed also closes the input, and the check below
        // confirms no message was sent.
        field.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, field.getVisibility());
        assertTrue(UnityLog.messages().isEmpty());
    }
}
