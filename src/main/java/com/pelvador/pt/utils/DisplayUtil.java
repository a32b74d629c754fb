/*
 * Converts between dp and pixels and reads the screen size. Overloads without a Context use the
 * system Resources; the others use the given context's resources.
 */
package com.pelvador.pt.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Sizes from the display metrics of the device (or of the given context).
 */
public class DisplayUtil {

    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values. For
        // example, 10 dp at density 2.75 is 27.5 + 0.5, cast to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(float dpValue, Context context) {
        // Same as dp2px(Context, float), with the arguments in the other order.
        return dp2px(context, dpValue);
    }

    public static int px2dip(float pxValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Rounded the same way. For example, 100 px at density 3 is 33.3 + 0.5, cast to 33.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
