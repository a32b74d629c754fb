/*
 * Single-input dialog whose title and hint are supplied at construction and whose submit button
 * returns the trimmed text to a callback. initData fills in the title and hint and wires the
 * buttons. An empty entry shows the hint itself as a toast and keeps the dialog open.
 */
package com.pelvador.pt.model.chat.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseNDialog;
import com.pelvador.pt.utils.ToastUtil;

public class ShowIDDialog extends BaseNDialog {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_id)
    EditText et_id;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    private ICallBack callBack;
    private String title;
    private String hint;

    public ICallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    public ShowIDDialog(@NonNull Context context, String title, String hint) {
        super(context);
        this.title = title;
        this.hint = hint;
    }

    @Override
    public void initData() {
        // Concatenating with "" turns a null title or hint into the text "null" rather than
        // throwing.
        tv_title.setText("" + title);
        et_id.setHint("" + hint);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = et_id.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.showToast("" + hint);
                    return;
                }
                // Dismisses only after delivering the id. With no callback set, submit does
                // nothing beyond the empty check.
                if (callBack != null) {
                    callBack.callBack(s);
                    dismiss();
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    public int getLayout() {
        return R.layout.dialog_show_id;
    }


    public interface ICallBack {
        void callBack(String id);
    }

}
