/*
 * Writes debug and error messages to Logcat under the fixed tag "LogUtils".
 */
package com.pelvador.pt.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
