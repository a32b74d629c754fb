/*
 * Sends three payment requests for PayOrderActivity: the list of payment methods for an order, the
 * payment configuration for a chosen payType, and whether payment is activated. Each method builds
 * a parameter map with the stored short_token and the fixed fromType, then passes the API call and
 * a progress callback to addSubscription. Results go back to the activity through mView. Failures
 * go to onError with the message.
 */
package com.pelvador.pt.modules.order.pay.presenter;

import android.app.Activity;

import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.config.SpConfig;
import com.pelvador.pt.core.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.modules.order.pay.activity.PayOrderActivity;
import com.pelvador.pt.modules.order.pay.bean.IsActivationPayBean;
import com.pelvador.pt.modules.order.pay.bean.PayListBean;
import com.pelvador.pt.modules.order.pay.bean.PayUrlBean;
import com.pelvador.pt.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class PayOrderPresenter extends BasePresenter<PayOrderActivity> {
    public PayOrderPresenter(PayOrderActivity view) {
        // attachView is called with the same view right after the base constructor.
        super(view);
        attachView(view);
    }

    public void getPayList(Activity activity, String orderNums, String aid, String orderType) {
        // The token is read from the SpConfig.SP_APPLICATION store under short_token, with an
        // empty string passed as the fallback.
        String token = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("orderNums", orderNums);
        map.put("orderType", orderType);
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("aid", aid);
        // The progress callback is tied to the given activity, which is separate from mView.
        addSubscription(apiService.getPayList(map), new ApiCallbackWithProgress<PayListBean>(activity) {
            @Override
            public void onSuccess(PayListBean payListBean) {

                if (payListBean != null) {
                    // Only code 200 is forwarded. A null body or any other code reaches neither
                    // getPayList nor onError, so the screen gets no callback.
                    if (payListBean.getCode() == 200) {
                        mView.getPayList(payListBean);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onError(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //支付配置获取
    public void getPayUrl(Activity activity, String orderNums, String payType, String orderType) {
        String token = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("orderNums", orderNums);
        map.put("orderType", orderType);
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        // payType is sent unchanged. There is no aid parameter here, unlike getPayList.
        map.put("payType", payType);
        addSubscription(apiService.getPayUrl(map), new ApiCallbackWithProgress<PayUrlBean>(activity) {
            @Override
            public void onSuccess(PayUrlBean payUrlBean) {

                if (payUrlBean != null) {
                    if (payUrlBean.getCode() == 200) {
                        mView.getUrl(payUrlBean);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onError(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //检测是否开通支付
    public void isActivationPay(Activity activity) {
        String token = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        Map<String, Object> map = new HashMap<>();

        map.put("token", token);
        map.put("fromType", "tanxinzhu");

        addSubscription(apiService.isActivationPay(map), new ApiCallbackWithProgress<IsActivationPayBean>(activity) {
            @Override
            public void onSuccess(IsActivationPayBean isActivationPayBean) {

                if (isActivationPayBean != null) {
                    // Unlike the other two requests, this one does not check the response code, so
                    // the activity receives any non-null body and judges it itself.
                    mView.getIsActivation(isActivationPayBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onError(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
