/*
 * Presenter with four requests sent through apiService, each registered by addSubscription with an
 * anonymous callback that routes the outcome to mView. In three of them, failures go to
 * mView.onError. The verification-code call has empty handlers, so nothing from it reaches the
 * view. The methods differ in how much they check before forwarding, so each view method receives
 * different guarantees about the response.
 */
package com.pelvador.pt.modules.nowbuy.presenter;

import android.app.Activity;

import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.core.retrofit.ApiCallback;
import com.pelvador.pt.core.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.modules.nowbuy.bean.GuaranteeBean;
import com.pelvador.pt.modules.nowbuy.bean.NowBuySelfBean;
import com.pelvador.pt.modules.nowbuy.bean.ReceRoleSubmitBean;
import com.pelvador.pt.modules.nowbuy.view.NowBuySelfView;

import java.util.Map;

public class NowBuySelfPresenter extends BasePresenter<NowBuySelfView> {

    public NowBuySelfPresenter(NowBuySelfView view) {
        super(view);
        attachView(view);
    }

    /**
     * The request is sent, but the success, failure and finish handlers are all empty. The raw
     * ApiCallback also leaves the response untyped.
     */
    public void sendTheVerificationCode(Map<String, Object> params) {
        addSubscription(apiService.sendTheVerificationCode(params), new ApiCallback() {
            @Override
            public void onSuccess(Object model) {

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Forwards any non-null response whatever its code, unlike
     * ConfirmPaymentPresenter.getNowBuySelf, which passes on only code 200, so the view must check
     * the code itself.
     */
    public void getNowBuySelf(Activity activity, String gid, String zhid, String secretKey) {
        addSubscription(apiService.nowBuySelf(gid, zhid, secretKey), new ApiCallbackWithProgress<NowBuySelfBean>(activity) {
            @Override
            public void onSuccess(NowBuySelfBean model) {
                if (model != null) {
                    mView.getNowBuySelf(model);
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


    /**
     * There are three outcomes. A null response is dropped silently, and code 200 goes to
     * getGuaranteeBean. Any other code goes to onError with the server message, or with a fixed
     * fallback text when msg is null.
     */
    public void getGuaranteeBean(String consignmentContract) {
        addSubscription(apiService.getGuaranteeBean(consignmentContract), new ApiCallback<GuaranteeBean>() {
            @Override
            public void onSuccess(GuaranteeBean model) {
                if (model!=null) {
                    if (model.getCode()==200) {
                        mView.getGuaranteeBean(model);
                    }else{
                        mView.onError(model.getMsg()!=null?model.getMsg():"请求失败");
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


    /**
     * No progress dialog, unlike ConfirmPaymentPresenter's version; failures go to onError.
     * Responses that arrive are passed on unchecked, so the view must check their code.
     */
    public void getReceRoleSubmit(Map<String, Object> params) {
        addSubscription(apiService.getReceRoleSubmit(params), new ApiCallback<ReceRoleSubmitBean>() {
            @Override
            public void onSuccess(ReceRoleSubmitBean model) {
                mView.getReceRoleSubmit(model);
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
