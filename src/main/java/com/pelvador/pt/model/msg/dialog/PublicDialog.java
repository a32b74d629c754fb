/*
 * Shows a dialog with a content text, a close button and a commit button whose label can be
 * changed. Close only dismisses the dialog, while commit dismisses it first and then runs the
 * optional ICallBack. The views are filled in by the binding class, so setContent and
 * setCommitName can run only after binding.
 */
package com.pelvador.pt.model.msg.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseDialog;

public class PublicDialog extends BaseDialog {

    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    public ICallBack mICallBack;

    public void setmICallBack(ICallBack mICallBack) {
        this.mICallBack = mICallBack;
    }

    public PublicDialog(Context context, boolean isClear) {
        super(context, isClear);
    }

    /**
     * Writes into the bound view, so it fails if called before the views are bound.
     */
    public void setContent(String str) {
        tv_content.setText(str);
    }

    public void setCommitName(String str) {
        tvCommit.setText(str);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pulic_dialog_layout;
    }

    public interface ICallBack {
        void call();
    }

    @OnClick({R.id.tv_close, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismissDialog();
                break;
            // Dismisses before calling back, so the callback runs with the dialog already closed;
            // with no callback set, commit acts like close.
            case R.id.tv_commit:
                dismissDialog();
                if (mICallBack != null) {
                    mICallBack.call();
                }
                break;
        }
    }

}
