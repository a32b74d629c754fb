/*
 * Sends three network requests and passes each successful reply to the ScreenshotView method of
 * the same name. Each method hands its map unchanged to apiService and registers the request
 * through addSubscription. Successes and failures are both logged under the "asdws" tag. Failures
 * never reach the view, and onFinish does nothing.
 */
package com.pelvador.pt.modules.confirmorder.presenter;

import android.util.Log;

import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.core.retrofit.ApiCallback;
import com.pelvador.pt.modules.confirmorder.bean.CompareCommPicBean;
import com.pelvador.pt.modules.confirmorder.view.ScreenshotView;

import java.util.Map;

public class ScreenshotPresenter extends BasePresenter<ScreenshotView> {
    public ScreenshotPresenter(ScreenshotView view) {
        super(view);
        attachView(view);
    }

    public void getCompareCommPic(Map<String, Object> map) {
        addSubscription(apiService.getCompareCommPic(map), new ApiCallback<CompareCommPicBean>() {
            @Override
            public void onSuccess(CompareCommPicBean model) {
                Log.d("asdws", "onSuccess: 1");
                mView.getCompareCommPic(model);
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
     * The reply is typed only as Object, so the view receives it without any conversion.
     */
    public void getContinueTrade(Map<String, Object> map) {
        addSubscription(apiService.getContinueTrade(map), new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                Log.d("asdws", "onSuccess: ");
                mView.getContinueTrade(model);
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
     * Same request and callback shape as cancelOrderBuy in ConfirmOrderPresenter, but the reply
     * goes to a ScreenshotView.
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
}
