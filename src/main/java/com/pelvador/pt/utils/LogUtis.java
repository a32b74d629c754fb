/*
 * Writes info and error messages to Logcat under the fixed tag "LogUtis".
 */
package com.pelvador.pt.utils;

import android.util.Log;

public class LogUtis {

    private static final String TAG = "LogUtis";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
