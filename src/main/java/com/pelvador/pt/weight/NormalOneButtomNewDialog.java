/*
 * Finds the message and button views in the dialog held by BaseDialog; setData fills them and the
 * button closes the dialog.
 */
package com.pelvador.pt.weight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseDialog;

/**
 * Message dialog with one button. The button dismisses and then notifies the callback, if any.
 */
public class NormalOneButtomNewDialog extends BaseDialog {

    private final TextView tvMsg;
    private final TextView tvOk;
    private ICallBack mICallBack;

    public NormalOneButtomNewDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        // Looked up in mDialog right after the super constructor, so the layout it shows must
        // contain both ids.
        tvMsg = mDialog.findViewById(R.id.tv_dialog_msg);
        tvOk = mDialog.findViewById(R.id.tv_dialog_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closed.
                dismissDialog();
                if (mICallBack != null) {
                    mICallBack.callback();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_normal_one_buttom_new;
    }

    public void setData(String msg, String buttonText) {
        tvMsg.setText(msg);
        tvOk.setText(buttonText);
    }

    /**
     * The callback is read when the button is tapped, so it can be set or replaced any time before
     * that.
     */
    public void setCallBack(ICallBack callBack) {
        this.mICallBack = callBack;
    }

    public interface ICallBack {
        void callback();
    }
}
