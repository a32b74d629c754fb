/*
 * Shows a content text in a dialog with a close button and a delist-labelled button, and either
 * click only dismisses the dialog. A callback can be stored through setmICallInteface, but the
 * click handler here does not call it.
 */
package com.pelvador.pt.model.vip.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseDialog;

public class JhzDialog extends BaseDialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_xj)
    TextView tvXj;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    private String content;

    public JhzDialog(Context context, boolean cancelable, String content) {
        super(context, cancelable);
        this.content = content;
        // "" + content shows the text "null" when content is null.
        tvContent.setText("" + content);
    }

    @OnClick({R.id.iv_close, R.id.tv_xj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            // The delist button does the same as close: it only dismisses, with no request or
            // confirmation.
            case R.id.tv_xj:
                dismissDialog();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.phone_jhz_layout;
    }

    public interface ICallInteface {
        void call(String content);
    }

    public ICallInteface mICallInteface;

    public void setmICallInteface(ICallInteface callInteface) {
        mICallInteface = callInteface;
    }

}
