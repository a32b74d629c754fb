/*
 * Dialog that shows a text (the url set via setUrl, when non-empty) with a confirm button and a
 * close icon. Confirm dismisses, shows a copy-success toast and then calls the optional ICall;
 * close only dismisses. setUrl has to be called before initData reads url for the text to appear.
 */
package com.pelvador.pt.model.transbuy.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseNDialog;
import com.pelvador.pt.utils.ToastUtil;

/**
 * 提示弹框
 */

public class CopyDialog extends BaseNDialog {
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.btu_ok)
    TextView btuOk;
    @BindView(R.id.close)
    ImageView close;
    public ICall mICall;

    private String url;

    public void setmICall(ICall mICall) {
        this.mICall = mICall;
    }

    public void setContent(TextView content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public CopyDialog(Context context) {
        super(context);
    }

    @Override
    public void initData() {

        // A null or empty url leaves the layout's own text in place.
        if (!TextUtils.isEmpty(url))
            content.setText(url);


        close.setOnClickListener(view -> {
            dismiss();
        });
        btuOk.setOnClickListener(view -> {
            dismiss();
            ToastUtil.showToast("复制成功");
            // This handler writes nothing to the clipboard itself; it shows the toast and then
            // runs mICall if one is set.
            if (mICall != null)
                mICall.call();
        });

    }

    @Override
    public int getLayout() {
        return R.layout.dialog_copy;
    }

    public interface ICall {
        void call();
    }
}
