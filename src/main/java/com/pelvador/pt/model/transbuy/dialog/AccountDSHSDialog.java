/*
 * Shows a dialog built from the dialog_account_ds_hs layout with a close icon that dismisses it.
 */
package com.pelvador.pt.model.transbuy.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.MyBaseDialog;

public class AccountDSHSDialog extends MyBaseDialog {

    @BindView(R.id.iv_close)
    ImageView iv_close;
    private Activity mActivity;

    public AccountDSHSDialog(Activity activity){
        super(activity, false);
        mActivity = activity;
        // iv_close has to be non-null here, so the views must already be inflated and bound by the
        // time the MyBaseDialog constructor returns.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_account_ds_hs;
    }
}
