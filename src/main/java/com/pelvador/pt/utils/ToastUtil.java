/*
 * Shows Android toasts; the forms without a context use MyApplication.instance, so they can be
 * called where no activity is at hand.
 */
package com.pelvador.pt.utils;

import android.content.Context;
import android.widget.Toast;

import com.pelvador.pt.app.MyApplication;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastLong(String msg) {
        Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_LONG).show();
    }
}
