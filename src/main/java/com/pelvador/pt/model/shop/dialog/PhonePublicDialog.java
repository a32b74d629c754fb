/*
 * Dialog with a text field, an optional message line and three buttons. The constructor puts
 * content into the message line, or hides the text field when content is empty. Tapping tv_tg
 * demands input only when content was given, then passes the field's text to the registered
 * callback and closes. tv_yyy and iv_close only close.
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

public class PhonePublicDialog extends BaseDialog {


    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.tv_tg)
    TextView tvTg;
    @BindView(R.id.tv_yyy)
    TextView tvYyy;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private String content;


    /**
     * The bound views are used as soon as super returns, so the base constructor must already have
     * inflated getLayoutId() and bound them, or these calls throw NullPointerException.
     */
    public PhonePublicDialog(Context context, boolean isCancel, String content) {
        super(context, isCancel);
        this.content = content;
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        } else {
            edittext.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_tg, R.id.tv_yyy, R.id.iv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tg:
                // The empty check runs only when content was given. With empty content the field
                // is hidden, and whatever text it holds, possibly empty, is still forwarded.
                if (!TextUtils.isEmpty(content)) {
                    if (TextUtils.isEmpty(edittext.getText().toString())) {
                        ToastUtil.showToast("请输入商品标识");
                        return;
                    }
                }
                if (mICallInteface != null) {
                    mICallInteface.call(edittext.getText().toString());
                }
                dismissDialog();
                break;
            case R.id.tv_yyy:
                dismissDialog();
                break;
            case R.id.iv_close:

                dismissDialog();
                break;

        }
    }

    /**
     * Null until setmICallInteface is called; with no callback, tv_tg only closes the dialog and
     * the typed text is dropped.
     */
    public ICallInteface mICallInteface;

    @Override
    public int getLayoutId() {
        return R.layout.phone_public_dialog_layout;
    }

    public void setmICallInteface(ICallInteface mICallInteface) {
        this.mICallInteface = mICallInteface;
    }

    public interface ICallInteface {
        void call(String content);
    }


}
