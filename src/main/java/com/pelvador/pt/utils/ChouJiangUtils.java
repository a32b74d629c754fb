/*
 * Requests lucky-draw turntable info for the current user. LoginCheckUtils.checkToken gates the
 * request. Inside its callback, the short token is read from preferences and packed with fixed
 * query fields. The request goes through the Retrofit API service on an IO thread, and the result
 * is handled on the main thread by an ApiCallbackWithProgress bound to the activity.
 */
package com.pelvador.pt.utils;

import android.app.Activity;

import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.transbuy.bean.GetLuckDrawTurnBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ChouJiangUtils {
    public static void getLuckDrawTurntableInfo(final Activity mContext){
        LoginCheckUtils.checkToken(mContext, new LoginCheckUtils.ICallBack() {
            @Override
            public void onCallBack() {
                String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token","");
                Map<String, Object> map = new HashMap<>();
                map.put("token",token);
                map.put("fromType","tanxinzhu");
                map.put("queryType","tanxinzhu");
                map.put("type","1");
                Api.getApiService().getLuckDrawTurntableInfo(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiCallbackWithProgress<GetLuckDrawTurnBean>(mContext){
                            @Override
                            public void onSuccess(GetLuckDrawTurnBean bean) {
                                // The result is dropped when UiLiveUtils reports the activity as
                                // no longer live, so nothing is shown for a screen that has gone
                                // away.
                                if (!UiLiveUtils.isUiLive(mContext))return;
                                // Only a code of 200 with null data produces output. Responses
                                // that carry data, other codes, or a null bean leave the UI
                                // unchanged.
                                if (bean!=null&&bean.getCode() == 200){
                                    // A successful response without data carries a message for the user
                                    if (bean.getData()==null){
                                        // Appending "" turns a null message into the text "null"
                                        // instead of passing null to the toast.
                                        ToastUtil.showToast(bean.getMsg()+"");
                                        return;
                                    }
                                }
                            }

                            // Failures are swallowed and nothing is shown to the user.
                            @Override
                            public void onFailure(String msg) {

                            }

                            @Override
                            public void onFinish() {

                            }
                        });

            }
        });
    }
}
