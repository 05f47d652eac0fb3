package syvitor.util.dialog;

import android.text.style.UnderlineSpan;

/**
 * The underline MyDialog puts on a dialog's message text.
 */
public class MyUnderlineSpan extends UnderlineSpan {
}
