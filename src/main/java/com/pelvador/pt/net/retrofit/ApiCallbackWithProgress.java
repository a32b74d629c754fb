/*
 * Wraps ApiCallback so a modal ProgressDialog is shown when the subscription starts and is
 * dismissed on error or completion, before the parent callback runs. A dialog appears only when
 * the callback was built with an Activity and isShowDialog true, and that activity is neither
 * finishing nor destroyed. mDialog holds the dialog from onSubscribe until the terminal call.
 */
package com.pelvador.pt.net.retrofit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import io.reactivex.disposables.Disposable;

/**
 * ApiCallback that shows a loading dialog while the request runs, when built with an Activity and
 * isShowDialog true.
 */
public abstract class ApiCallbackWithProgress<T> extends ApiCallback<T> {

    private Context mContext;
    private boolean mIsShowDialog;
    private String mMessage;
    private ProgressDialog mDialog;

    public ApiCallbackWithProgress() {
        this(null, false, null);
    }

    public ApiCallbackWithProgress(Context context) {
        this(context, false, null);
    }

    public ApiCallbackWithProgress(Context context, boolean isShowDialog) {
        this(context, isShowDialog, null);
    }

    public ApiCallbackWithProgress(Context context, boolean isShowDialog, String message) {
        mContext = context;
        mIsShowDialog = isShowDialog;
        mMessage = message;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        // Any other Context, including the null from the no-argument constructor, never gets a
        // dialog.
        if (mIsShowDialog && mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                mDialog = new ProgressDialog(activity);
                mDialog.setMessage(mMessage != null ? mMessage : "加载中...");
                // A touch outside the dialog does not close it.
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.show();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismissDialog();
        super.onComplete();
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            // The cast holds because mDialog is only set when mContext is an Activity.
            Activity activity = (Activity) mContext;
            if (!activity.isDestroyed()) {
                mDialog.dismiss();
            }
        }
        // Cleared in every case, so a second terminal call finds null and does nothing.
        mDialog = null;
    }
}
