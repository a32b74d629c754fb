/*
 * Wraps a Dialog rather than extending it. Subclasses reach the window through mDialog and show or
 * hide it with showDialog and dismissDialog, which check the screen's and dialog's state first.
 */
package com.pelvador.pt.model.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * Holds a Dialog showing getLayoutId(). The layout is inflated and bound in the constructor, so
 * subclasses use their views right after super().
 */
public abstract class BaseDialog {

    protected Activity mContext;
    protected Dialog mDialog;

    public BaseDialog(Context context, boolean cancelable) {
        // The cast requires an Activity; any other Context throws ClassCastException here.
        mContext = (Activity) context;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getLayoutId() is called from this constructor before the subclass's fields are set, so
        // it must return a constant and not read instance fields.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mDialog.setCancelable(cancelable);
        // One flag controls both back-button and outside-touch cancelling.
        mDialog.setCanceledOnTouchOutside(cancelable);
        // Binds against the inflated view, since this class is not itself a Dialog or Activity.
        ButterKnife.bind(this, view);
    }

    public abstract int getLayoutId();

    public void showDialog() {
        // Skips showing on a finishing or destroyed screen, and avoids a second show() while the
        // dialog is already up.
        if (!mContext.isFinishing() && !mContext.isDestroyed() && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShow() {
        return mDialog.isShowing();
    }
}
