/*
 * Dialog that collects two text inputs and hands them to a callback. Tapping tv_tg checks edittext
 * first and then edittext2. On the first empty field it shows a toast and stays open. When both
 * fields have text, it calls the callback with both values in that order and closes. iv_close only
 * closes.
 */
package com.pelvador.pt.model.shop.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseDialog;
import com.pelvador.pt.utils.ToastUtil;

public class PhoneSendMsmDialog extends BaseDialog {


    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.tv_tg)
    TextView tvTg;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.edittext2)
    EditText edittext2;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_content)
    TextView tvContent;


    public PhoneSendMsmDialog(Context context, boolean isCancel) {
        super(context, isCancel);
    }


    @OnClick({R.id.tv_tg, R.id.iv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tg:
                // Whitespace counts as input, since TextUtils.isEmpty rejects only null or zero
                // length.
                if (TextUtils.isEmpty(edittext.getText().toString())) {
                    ToastUtil.showToast("请输入收件人信息");
                    return;
                }
                if (TextUtils.isEmpty(edittext2.getText().toString())) {
                    ToastUtil.showToast("请输入内容");
                    return;
                }

                // With no callback registered the inputs are discarded, but the dialog still
                // closes.
                if (mICallInteface != null) {
                    mICallInteface.call(edittext.getText().toString(), edittext2.getText().toString());
                }
                dismissDialog();
                break;

            case R.id.iv_close:

                dismissDialog();
                break;

        }
    }

    public ICallInteface mICallInteface;

    @Override
    public int getLayoutId() {
        return R.layout.phone_msm_dialog_layout;
    }

    public void setmICallInteface(ICallInteface mICallInteface) {
        this.mICallInteface = mICallInteface;
    }

    public interface ICallInteface {
        /**
         * content receives the edittext value and content2 the edittext2 value.
         */
        void call(String content, String content2);
    }


}
