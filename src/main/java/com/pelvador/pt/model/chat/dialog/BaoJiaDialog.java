/*
 * Dialog with three numeric inputs whose submit button hands all three trimmed strings to a
 * caller-supplied callback. initData limits each field to decimal number entry and wires the
 * submit and close buttons; the layout comes from getLayout. Submission stops at the first empty
 * field with a toast asking for that field, so the callback only ever receives three non-empty
 * values.
 */
package com.pelvador.pt.model.chat.dialog;

import android.content.Context;
import android.text.InputType;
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

public class BaoJiaDialog extends BaseNDialog {
    @BindView(R.id.et_gu_price)
    EditText et_gu_price;
    @BindView(R.id.et_recive_num)
    EditText et_recive_num;
    @BindView(R.id.et_jianyi_price)
    EditText et_jianyi_price;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    private String url;
    private ICallBack callBack;

    public ICallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    public BaoJiaDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initData() {
        // The decimal flag lets the keyboard accept a fractional amount such as 12.5. The values
        // are still passed on as strings and never parsed here.
        et_gu_price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_recive_num.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_jianyi_price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String marketPrice = et_gu_price.getText().toString().trim();
                String receiveNum = et_recive_num.getText().toString().trim();
                String suggestPrice = et_jianyi_price.getText().toString().trim();
                // Checked in field order, so when two fields are empty only the first one is
                // reported.
                if (TextUtils.isEmpty(marketPrice)) {
                    ToastUtil.showToast("请输入市场估价");
                    return;
                }
                if (TextUtils.isEmpty(receiveNum)) {
                    ToastUtil.showToast("请输入收号价");
                    return;
                }
                if (TextUtils.isEmpty(suggestPrice)) {
                    ToastUtil.showToast("请输入代售建议价");
                    return;
                }

                // The dialog dismisses only after a callback has received the values. With no
                // callback set, a valid submit leaves it open.
                if (callBack != null) {
                    callBack.callBack(marketPrice, receiveNum, suggestPrice);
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
        return R.layout.dialog_baojia;
    }


    public interface ICallBack {
        void callBack(String marketPrice, String receiveNum, String suggestPrice);
    }

}
