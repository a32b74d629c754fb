package com.pelvador.pt.model.base;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A BaseDialog that sits at the bottom of the screen at full width (pickers and selection lists).
 */
public abstract class MyBaseDialog extends BaseDialog {

    public MyBaseDialog(Activity activity, boolean cancelable) {
        super(activity, cancelable);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
