/*
 * Reads and writes a single boolean in a named private SharedPreferences file.
 */
package syvitor.util.util;

import android.content.Context;

public class SharedPreferencesUtil {

    /**
     * false when the key was never saved.
     */
    public static boolean GetBooleanData(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void SaveBooleanData(Context context, String file, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a later
        // GetBooleanData already sees the new value.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
