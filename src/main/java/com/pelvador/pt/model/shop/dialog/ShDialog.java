/*
 * Dialog for reviewing or submitting a reason tied to commId, with the mode picked by manager.
 * When manager is 1 the reason is read-only, and tv_tg or tv_yyy sends shRequst with status 1 or
 * 0. Otherwise tv_yyy is hidden, tv_tg shows only when status is 0, and it sends the typed reason
 * through commit. Both requests read the stored short token and run on an io thread. Each reports
 * its result with a toast on the main thread. The dialog is dismissed as soon as a request starts,
 * before any reply arrives.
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

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseDialog;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.BaseResponse;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ShDialog extends BaseDialog {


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
    /**
     * Mode switch: 1 selects the read-only review mode, and every other value selects the submit
     * mode.
     */
    private int manager;

    public ShDialog(Context context, boolean isCancel, int manager, String commId, String reason, int status) {
        super(context, isCancel);
        this.manager = manager;
        this.commId = commId;

        // A null or empty reason leaves the field as laid out.
        if (!TextUtils.isEmpty(reason))
            edittext.setText(reason);
        if (manager == 1) {
            tvYyy.setVisibility(View.VISIBLE);
            tvTg.setText("通过");
            // Clearing both focus flags keeps the user from editing the shown reason, so in this
            // mode the non-empty check in onClick depends entirely on the reason passed in.
            edittext.setFocusable(false);
            edittext.setFocusableInTouchMode(false);
        } else {
            // status matters only in submit mode. Any value other than 0 hides tv_tg, which leaves
            // iv_close as the only button.
            if (status == 0){
                tvTg.setVisibility(View.VISIBLE);
            }else{
                tvTg.setVisibility(View.GONE);
            }
            tvYyy.setVisibility(View.GONE);
            tvTg.setText("提交");
        }
    }


    @OnClick({R.id.tv_tg, R.id.tv_yyy, R.id.iv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tg:
                // This check runs in both modes. In review mode an empty reason blocks
                // shRequst(1), because the field cannot be edited.
                if (TextUtils.isEmpty(edittext.getText().toString())) {
                    ToastUtils.showShort("请输入收号理由");
                    return;
                }
                // Example: manager 2 sends commit() and manager 1 sends shRequst(1). The dialog is
                // dismissed after either call while the request is still in flight.
                if (manager != 1) {
                    commit();
                    dismissDialog();
                }else{
                    shRequst(1);
                }
                dismissDialog();

                break;
            case R.id.tv_yyy:
                // tv_yyy is visible only when manager is 1, so status 0 is sent only from review
                // mode.
                shRequst(0);
                dismissDialog();
                break;
            case R.id.iv_close:

                dismissDialog();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sh_dialog_layout;
    }

    /**
     * Sends commId and the typed reason with the stored short token. If no token is stored, an empty string is sent.
     */
    private void commit() {
        String token = (String) SpUtils.get(mContext, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("fromType", "tanxinzhu");
        params.put("commId", commId);
        params.put("collectReason", edittext.getText().toString());

        // The callback is built with mContext. onSuccess counts only a non-null response with code
        // 200 as success, and onFailure shows the message as a long toast.
        Api.getApiService().requestGx(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseResponse>(mContext) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null && response.getCode() == 200) {
                            ToastUtil.showToast("更新成功");
                        } else {
                            ToastUtil.showToast("更新失败");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private String commId;

    /**
     * Sends the review decision for commId, 1 from tv_tg and 0 from tv_yyy. It reads the token and
     * sets fromType the same way commit does, but sends status in place of collectReason.
     */
    private void shRequst(int status) {
        String token = (String) SpUtils.get(mContext, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("fromType", "tanxinzhu");
        params.put("status", status);
        params.put("commId", commId);

        Api.getApiService().shRequst(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseResponse>(mContext) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null && response.getCode() == 200) {
                            ToastUtil.showToast("成功");
                        } else {
                            ToastUtil.showToast("失败");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
