/*
 * Asks the user to confirm taking a product down, then sends the request. The constructor stores
 * two identifiers, and submit chooses between them: a non-empty commId goes through xjGoods,
 * otherwise id goes through phoneBd with the unbindComm method. Both requests read the short token
 * from shared preferences, run on the IO scheduler and report on the main thread. A response code
 * of 200 shows a success toast, dismisses the dialog and notifies the ICall listener; any other
 * code shows the server message.
 */
package com.pelvador.pt.model.vip.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseNDialog;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.BaseResponse;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class GqDialog extends BaseNDialog {

    /**
     * Chooses the request path: a non-empty value selects jiebang, otherwise id is sent instead.
     */
    private String commId;
    private String id;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.close)
    ImageView close;

    public interface ICall {
        void call();
    }

    /**
     * Optional listener, called only after a successful request and after the dialog has been
     * dismissed.
     */
    public ICall mICall;

    public void setmICall(ICall mICall) {
        this.mICall = mICall;
    }


    /**
     * Either identifier may be empty; only the one chosen in initData is sent.
     */
    public GqDialog(Context context, String commId, String id) {
        super(context);
        this.commId = commId;
        this.id = id;
    }

    @Override
    public void initData() {
        close.setOnClickListener(view -> {
            dismiss();
        });
        // commId takes priority, so when both identifiers are set only the commId request is sent.
        tv_submit.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(commId)) {
                jiebang();
            } else {
                jiebang2();
            }
        });
    }

    //下架商品
    private void jiebang() {
        // An empty string is sent as the token when none has been saved under this key.
        String short_token = (String) SpUtils.get(context, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", short_token);
        map.put("fromType", "tanxinzhu");
        map.put("commId", commId);
        map.put("type", 100);
        Api.getApiService().xjGoods(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseResponse>((Activity) context) {
                    @Override
                    public void onSuccess(BaseResponse model) {
                        // Success needs a non-null response with code 200; any other code is shown
                        // to the user and the dialog stays open.
                        if (model != null && model.getCode() == 200) {
                            ToastUtils.showShort("下架成功");
                            GqDialog.this.dismiss();
                            if (mICall != null) {
                                mICall.call();
                            }
                        } else {
                            ToastUtils.showShort("" + model.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failures reported by the callback appear as a long toast and leave the
                        // dialog open for another attempt.
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //按 id 解绑商品（unbindComm）
    private void jiebang2() {
        String short_token = (String) SpUtils.get(context, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", short_token);
        map.put("fromType", "tanxinzhu");
        // The phoneBd endpoint is told which operation to run through the method field.
        map.put("method", "unbindComm");
        map.put("id", id);
        Api.getApiService().phoneBd(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseResponse>((Activity) context) {
                    @Override
                    public void onSuccess(BaseResponse model) {
                        // Same success rule and follow-up as the commId request.
                        if (model != null && model.getCode() == 200) {
                            ToastUtils.showShort("下架成功");
                            GqDialog.this.dismiss();
                            if (mICall != null) {
                                mICall.call();
                            }
                        } else {
                            ToastUtils.showShort("" + model.getMsg());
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

    @Override
    public int getLayout() {
        return R.layout.dialog_vip_gq;
    }
}
