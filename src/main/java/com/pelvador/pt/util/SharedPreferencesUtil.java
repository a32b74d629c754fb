/*
 * Reads and writes a boolean in a named private SharedPreferences file.
 */
package com.pelvador.pt.util;

import android.content.Context;

public class SharedPreferencesUtil {

    // true when the key was never stored
    public static boolean getBooleanSharedPreferences(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, true);
    }

    public static void setBooleanSharedPreferences(Context context, String fileName, String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
