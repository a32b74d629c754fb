/*
 * Fetches the current user's VIP details with the short token and hands them to the caller's
 * callback on the main thread. The request goes out on an IO thread. Only a code-200 reply with
 * data reaches the callback, and a network failure only shows a toast.
 */
package com.pelvador.pt.utils;

import com.pelvador.pt.model.vipperson.bean.VipInfoTxzBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class VipCheckUtils {

    public static void  getVipInfo(ICallBack callBack) {
        String shortToken = TokenUtils.getToken();
        Map<String, Object> body = new HashMap<>();
        body.put("token", shortToken);
        body.put("fromType", "tanxinzhu");
        body.put("queryType", "tanxinzhu");
        // subscribeOn puts the request on an IO thread, and observeOn moves the replies to the
        // main thread, so the callback may touch views.
        Api.getApiService().getVipInfo(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<VipInfoTxzBean>() {
                    @Override
                    public void onSuccess(VipInfoTxzBean result) {
                        // A null result, a code other than 200 or null data ends silently, and the
                        // caller never hears back.
                        if (result != null && result.getCode() == 200) {
                            VipInfoTxzBean.DataBean data = result.getData();
                            if (data != null) {
                                if (callBack != null) {
                                    callBack.onCallBack(data);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure the callback is never called; the user only sees the message.
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Receives the VIP data; it is called at most once per getVipInfo call, and never with null.
     */
    public interface ICallBack {
        void onCallBack(VipInfoTxzBean.DataBean infoBean);
    }

}
