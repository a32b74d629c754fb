/*
 * Shows a time and a content text, with an optional delist button, a history link and a close
 * button. Delist opens a confirmation dialog. On confirm it sends one of two network requests,
 * chosen by whether commId is empty, and closes both dialogs at once without waiting for the
 * reply. Each request reads a token from preferences, runs on an IO thread and reports on the main
 * thread. A 200 code toasts success, dismisses this dialog and passes the stored content to the
 * callback set through setmICallInteface; other codes toast the server message, and failures toast
 * the error text.
 */
package com.pelvador.pt.model.vip.weight;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseDialog;
import com.pelvador.pt.model.msg.dialog.PublicDialog;
import com.pelvador.pt.model.shop.HistoryRecordActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.BaseResponse;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class BdDialog extends BaseDialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_lsjl)
    TextView tvLsjl;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_xj)
    TextView tvXj;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * id is set only by the ten-argument constructor; otherwise it stays null, which matters only
     * on the jiebang2 path taken when commId is empty.
     */
    private String content,id;

    private String phone;
    private String commId;
    private String channel;
    private String qq;

    /**
     * The "" + time and "" + content concatenations turn a null argument into the text "null"
     * rather than a blank. isXjShow false uses GONE, so the delist button also gives up its layout
     * space.
     */
    public BdDialog(Context context, boolean cancelable, String content, String time, String phone, boolean isXjShow,String commId,String channel,String qq) {
        super(context, cancelable);
        this.content = content;
        this.phone = phone;
        this.commId = commId;
        this.channel = channel;
        this.qq = qq;
        tvTime.setText("" + time);
        if (isXjShow) {
            tvXj.setVisibility(View.VISIBLE);
        } else {
            tvXj.setVisibility(View.GONE);
        }
        tvContent.setText("" + content);
    }

    /**
     * Same as the other constructor but also stores id, which jiebang2 sends.
     */
    public BdDialog(Context context, boolean cancelable, String content, String time, String phone, boolean isXjShow,String commId,String channel,String qq,String id) {
        super(context, cancelable);
        this.content = content;
        this.phone = phone;
        this.commId = commId;
        this.channel = channel;
        this.id = id;
        this.qq = qq;
        tvTime.setText("" + time);
        if (isXjShow) {
            tvXj.setVisibility(View.VISIBLE);
        } else {
            tvXj.setVisibility(View.GONE);
        }
        tvContent.setText("" + content);
    }

    @OnClick({R.id.iv_close, R.id.tv_lsjl, R.id.tv_xj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.tv_xj:
                // The confirmation dialog cannot be cancelled; its prompt asks whether to take the
                // item off the shelf.
                PublicDialog dialog = new PublicDialog(mContext, false);
                dialog.setContent("是否下架商品？");
                dialog.showDialog();
                dialog.setmICallBack(new PublicDialog.ICallBack() {
                    @Override
                    public void call() {
                        // A non-empty commId selects the xjGoods request keyed by commId with type
                        // 100; an empty or null commId selects the phoneBd request keyed by id.
                        if (!TextUtils.isEmpty(commId)){
                            jiebang();
                        }else {
                            jiebang2();
                        }
                        // Both dialogs close right away while the request keeps running with this
                        // dialog's context; a later success calls dismissDialog again on the
                        // closed dialog.
                        dismissDialog();
                        dialog.dismissDialog();
                    }
                });
                break;
            case R.id.tv_lsjl:
                HistoryRecordActivity.startActivity(mContext, phone,channel,qq);
                dismissDialog();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.phone_bd_layout;
    }

    /**
     * 解除绑定申请
     */
    private void jiebang() {
        // The token is read from preferences on every call, so the current stored value is sent
        // even if it changed after the dialog opened.
        String token = (String) SpUtils.get(mContext, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("commId", commId);
        map.put("type",100);
        // Work runs on the IO scheduler and results arrive on the main thread, so the callbacks
        // can show toasts and dismiss the dialog.
        Api.getApiService().xjGoods(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseResponse>(mContext) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Only code 200 counts as success; any other code shows the message from
                        // the response.
                        if (baseResponse == null || baseResponse.getCode() != 200) {
                            ToastUtils.showShort("" + baseResponse.getMsg());
                        } else {
                            ToastUtils.showShort("下架成功");
                            BdDialog.this.dismissDialog();
                            if (mICallInteface != null){
                                // The callback gets the content string passed to the constructor,
                                // not data from the response.
                                mICallInteface.call(content);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        ToastUtils.showLong(errorMessage);
                    }
                });
    }

    public interface ICallInteface {
        void call(String content);
    }

    public ICallInteface mICallInteface;

    public void setmICallInteface(ICallInteface callInteface) {
        mICallInteface = callInteface;
    }

    /**
     * 解除绑定申请
     */
    private void jiebang2() {
        // Follows the same flow as jiebang, but calls phoneBd with method unbindComm and id
        // instead of commId and type. Success handling, including the toast text, is identical.
        String token = (String) SpUtils.get(mContext, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("method", "unbindComm");
        map.put("id",id);
        Api.getApiService().phoneBd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseResponse>(mContext) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (baseResponse == null || baseResponse.getCode() != 200) {
                            ToastUtils.showShort("" + baseResponse.getMsg());
                        } else {
                            ToastUtils.showShort("下架成功");
                            BdDialog.this.dismissDialog();
                            if (mICallInteface != null){
                                mICallInteface.call(content);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        ToastUtils.showLong(errorMessage);
                    }
                });
    }

}
