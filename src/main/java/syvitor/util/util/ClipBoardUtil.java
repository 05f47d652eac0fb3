/*
 * Lazily created shared helper that puts text on the system clipboard as a plain-text clip
 * labelled "text", replacing any clip already there.
 */
package syvitor.util.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipBoardUtil {
    private static ClipBoardUtil instance;

    /**
     * synchronized so that concurrent first calls still get one object.
     */
    public static synchronized ClipBoardUtil getInstance() {
        if (instance == null) {
            instance = new ClipBoardUtil();
        }
        return instance;
    }

    /**
     * 复制内容到系统剪贴板
     */
    public void Copy(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
