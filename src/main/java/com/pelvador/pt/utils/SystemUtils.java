package com.pelvador.pt.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

public class SystemUtils {

    /**
     * The height of the soft keyboard now on screen, 0 when it is closed: the part of the window
     * below the visible frame, less the navigation bar.
     */
    public static int getKeyBoardHeight(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int height = decorView.getRootView().getHeight() - rect.bottom;
        height -= getNavigationBarHeight(activity);
        return Math.max(height, 0);
    }

    private static int getNavigationBarHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        return Math.max(realHeight - usableHeight, 0);
    }
}
