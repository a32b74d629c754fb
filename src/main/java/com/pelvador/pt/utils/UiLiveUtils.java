/*
 * Reports whether an activity can still show UI: false when it is null, destroyed or finishing,
 * otherwise true.
 */
package com.pelvador.pt.utils;

import android.app.Activity;

public class UiLiveUtils {

    public static boolean isUiLive(Activity myActivity) {
        if (myActivity == null || myActivity.isDestroyed() || myActivity.isFinishing()) {
            return false;
        } else {
            return true;
        }
    }

}
