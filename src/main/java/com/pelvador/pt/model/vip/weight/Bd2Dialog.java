/*
 * Shows a time and a content text, asks for an account string, and on submit hands the trimmed
 * string to a registered callback; other buttons open a history screen or just close. The
 * constructor stores the strings and fills the two text views. The click handler then reads the
 * input field and the stored phone, channel and qq values. Register the callback through
 * setmICallInteface before the user can press submit; if none is set, submit only closes the
 * dialog.
 */
package com.pelvador.pt.model.vip.weight;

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
import com.pelvador.pt.model.shop.HistoryRecordActivity;
import com.pelvador.pt.utils.ToastUtil;

public class Bd2Dialog extends BaseDialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_lsjl)
    TextView tvLsjl;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.et_account)
    EditText et_account;

    private String content, id;
    private String phone;
    private String commId;
    private String channel;
    private String qq;

    public Bd2Dialog(Context context, boolean cancelable, String content, String time, String phone, String commId, String channel, String qq, String id) {
        super(context, cancelable);
        this.content = content;
        this.phone = phone;
        this.commId = commId;
        this.channel = channel;
        this.id = id;
        this.qq = qq;
        // An empty or null time leaves the time view blank instead of showing text.
        if (!TextUtils.isEmpty(time)) {
            tvTime.setText("" + time);
        } else {
            tvTime.setText("");
        }
        // An empty or null content shows a placeholder meaning "no data yet".
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText("" + content);
        }else {
            tvContent.setText("暂无数据...");
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_lsjl, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.tv_submit:
                // The input is trimmed, so a whitespace-only entry counts as empty, shows a
                // "please enter account" toast and keeps the dialog open.
                String str = et_account.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    ToastUtil.showToast("请输入账号");
                    return;
                }
                if (mICall != null) {
                    mICall.call(str);
                }
                dismissDialog();
                break;
            case R.id.tv_lsjl:
                // Opens the history screen with the stored phone, channel and qq, then closes this
                // dialog.
                HistoryRecordActivity.startActivity(mContext, phone, channel, qq);
                dismissDialog();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.phone_bd2_layout;
    }

    public interface ICallInteface {
        void call(String name);
    }

    /**
     * Set through setmICallInteface; on submit it receives the trimmed account text.
     */
    public ICallInteface mICall;

    public void setmICallInteface(ICallInteface iCallInteface) {
        mICall = iCallInteface;
    }
}
