/*
 * Keeps the older package name for the progress callback by passing each constructor straight to
 * the net.retrofit version.
 */
package com.pelvador.pt.core.retrofit;

import android.content.Context;

/**
 * The older line's name for net.retrofit.ApiCallbackWithProgress.
 */
public abstract class ApiCallbackWithProgress<T> extends com.pelvador.pt.net.retrofit.ApiCallbackWithProgress<T> {

    public ApiCallbackWithProgress() {
        super();
    }

    public ApiCallbackWithProgress(Context context) {
        super(context);
    }

    /**
     * isShowDialog is handed to the parent unchanged; the parent decides what it controls.
     */
    public ApiCallbackWithProgress(Context context, boolean isShowDialog) {
        super(context, isShowDialog);
    }
}
