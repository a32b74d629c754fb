/*
 * Confirm dialog built on BaseDialog. Views are found in the constructor, and setData fills the
 * message and both button labels.
 */
package com.pelvador.pt.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseDialog;

/**
 * Confirm dialog with a confirm and a cancel button. Either button dismisses and then notifies the
 * callback (callback() or cancel()), if any.
 */
public class TwoButtomNewDialog extends BaseDialog {

    private final TextView tvMsg;
    private final TextView tvOk;
    private final TextView tvCancel;
    private ICallBack mICallBack;

    public TwoButtomNewDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        // BaseDialog's constructor has already inflated getLayoutId() into mDialog, so these
        // lookups find its views.
        tvMsg = mDialog.findViewById(R.id.tv_dialog_msg);
        tvOk = mDialog.findViewById(R.id.tv_dialog_ok);
        tvCancel = mDialog.findViewById(R.id.tv_dialog_cancel);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so a callback that opens
                // another dialog starts with this one closed.
                dismissDialog();
                if (mICallBack != null) {
                    mICallBack.callback();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (mICallBack != null) {
                    mICallBack.cancel();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_two_buttom_new;
    }

    /**
     * Sets all three texts at once, replacing whatever the layout gave the message and buttons.
     */
    public void setData(String msg, String okText, String cancelText) {
        tvMsg.setText(msg);
        tvOk.setText(okText);
        tvCancel.setText(cancelText);
    }

    /**
     * With null, the buttons only close the dialog. Only one callback is kept; a later call
     * replaces it.
     */
    public void setCallBack(ICallBack callBack) {
        this.mICallBack = callBack;
    }

    /**
     * callback() is for the confirm button and cancel() for the cancel button. Neither fires when
     * the dialog is closed by back or by touching outside.
     */
    public interface ICallBack {
        void callback();

        void cancel();
    }
}
