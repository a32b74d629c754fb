/*
 * Collects an account name and hands it to the host through ICall on submit. Input is trimmed
 * first; an empty value shows a prompt toast and stops there. The dialog stays open after a valid
 * submit, leaving it to the host to dismiss it.
 */
package com.pelvador.pt.model.vip.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseNDialog;
import com.pelvador.pt.utils.ToastUtil;

public class VipSjDialog extends BaseNDialog {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.close)
    ImageView close;

    public interface ICall {
        void call(String account);
    }

    public ICall mICall;

    public void setmICall(ICall mICall) {
        this.mICall = mICall;
    }


    public VipSjDialog(Context context) {
        super(context);
    }

    @Override
    public void initData() {
        close.setOnClickListener(view -> {
            dismiss();
        });
        tv_submit.setOnClickListener(view -> {
            // Trimming means input made only of spaces counts as empty.
            String account = et_account.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                ToastUtil.showToast("请输入账号");
                return;
            }
            // Without a listener, a valid submit has no effect beyond reading the field.
            if (mICall != null) {
                mICall.call(account);
            }
        });
    }


    @Override
    public int getLayout() {
        return R.layout.dialog_vip_sj;
    }
}
