/*
 * Sends the confirm-order screen's four network requests and passes each successful result to the
 * ConfirmOrderView method of the same name. Every method hands its parameter map unchanged to
 * apiService, registers the request through addSubscription with a callback, and delivers through
 * the inherited mView. No failure reaches the view: onFailure is either empty or only logs, and
 * onFinish is always empty.
 */
package com.pelvador.pt.modules.confirmorder.presenter;

import android.app.Activity;
import android.util.Log;

import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.core.retrofit.ApiCallback;
import com.pelvador.pt.core.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.modules.confirmorder.bean.QuerenBean;
import com.pelvador.pt.modules.confirmorder.view.ConfirmOrderView;
import com.pelvador.pt.modules.nowbuy.bean.PerlOrderBean;

import java.util.Map;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderView> {
    /**
     * The same view goes first to the superclass constructor and then to attachView, both before
     * any request method can be called.
     */
    public ConfirmOrderPresenter(ConfirmOrderView view) {
        super(view);
        attachView(view);
    }

    /**
     * The reply reaches the view as a raw String; a failed request leaves the view untouched.
     */
    public void getReceive(Map<String, Object> map) {
        addSubscription(apiService.getReceive(map), new ApiCallback<String>() {
            @Override
            public void onSuccess(String model) {
                mView.getReceive(model);
            }

            @Override
            public void onFailure(String s) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getConfirmOrder(Map<String, Object> map) {
        addSubscription(apiService.getConfirmOrder(map), new ApiCallback<QuerenBean>() {
            @Override
            public void onSuccess(QuerenBean model) {
                mView.getConfirmOrder(model);
            }

            @Override
            public void onFailure(String s) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Unlike the two requests above, a failure here is written to the debug log with its message,
     * but the view still hears nothing.
     */
    public void cancelOrderBuy(Map<String, Object> map) {
        addSubscription(apiService.cancelOrderBuy(map), new ApiCallback<String>() {
            @Override
            public void onSuccess(String model) {
                Log.d("asdws", "onSuccess: ");
                mView.cancelOrderBuy(model);
            }

            @Override
            public void onFailure(String s) {
                Log.d("asdws", "onFailure: " + s);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * This is the only request whose callback is built with an Activity, which the caller passes
     * in alongside the parameter map.
     */
    public void getPerlOrder(Activity context, Map<String, Object> map) {
        addSubscription(apiService.getPerlOrder(map), new ApiCallbackWithProgress<PerlOrderBean>(context) {
            @Override
            public void onSuccess(PerlOrderBean model) {
                Log.d("asdws", "onSuccess: ");
                mView.getPerlOrder(model);
            }

            @Override
            public void onFailure(String s) {
                Log.d("asdws", "onFailure: " + s);
            }

            @Override
            public void onFinish() {

            }

        });
    }
}
