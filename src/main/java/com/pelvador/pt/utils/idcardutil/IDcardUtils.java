/*
 * Asks the server for the user's settings to learn whether they are real-name verified and at
 * least 18, and acts on the answer on the main thread. checkAudilt gates an action: it calls back
 * only for a verified adult and otherwise shows a dialog or a toast. When the request or its reply
 * fails, checkFailed lets a guest go on and stops a signed-in user. checkShiming only reports both
 * flags to its callback, with (false, false) when the check failed. Both methods drop replies that
 * arrive after the activity is gone.
 */
package com.pelvador.pt.utils.idcardutil;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvador.pt.dialog.CardVerityDialog;
import com.pelvador.pt.model.personcenter.bean.SettingBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.utils.UiLiveUtils;
import com.pelvador.pt.weight.NormalOneButtomNewDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class IDcardUtils {

    //判断是否实名认证且已成年
    public static void checkAudilt(Activity activity, IDCardCallBack callBack){
        // Both methods send the same request body, so they see the same settings.
        Map<String, Object> body = new HashMap<>();
        body.put("token", TokenUtils.getToken());
        body.put("isApp", true);
        body.put("isPhone", true);
        body.put("fromType", "XUNBAOMALL");//传输类别
        Api.getApiService().getSetting(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<SettingBean>() {

                    @Override
                    public void onSuccess(SettingBean result) {
                        // A reply can arrive after the user has left; dialogs are not built on a
                        // destroyed or finishing activity, and no callback runs.
                        if (!UiLiveUtils.isUiLive(activity)) {
                            return;
                        }
                        // A null result does nothing at all: no dialog, toast or callback.
                        if(null!=result) {
                            if (result.getCode() == 200) {
                                SettingBean.DataBean mData = result.getData();
                                if (null != mData) {
                                    boolean adult = mData.isAdult();
                                    // Any non-zero shiming value counts as verified.
                                    boolean isRealname = mData.getShiming() != 0;
                                    if (isRealname) {
                                        if (adult) {

                                            if(null!=callBack){
                                                callBack.callBackSuccess();
                                            }

                                        } else {
                                            // A verified minor gets a one-button notice, and the
                                            // callback is not called, so the action stops here.
                                            NormalOneButtomNewDialog normalDialog = new NormalOneButtomNewDialog(activity, false);
                                            normalDialog.setData("您当前还未满18周岁,不能进行交易操作", "确认");
                                            normalDialog.showDialog();//显示的方法要记得调用
                                        }
                                    } else {
                                        // An unverified user is sent to the verification dialog
                                        // instead of the callback.
                                        new CardVerityDialog(activity).show();
                                    }
                                }else{
                                    // Missing data and a non-200 code are handled like a request
                                    // failure.
                                    checkFailed(callBack, "服务器异常，请稍后重试！");
                                }
                            }else{
                                checkFailed(callBack, "服务器异常，请稍后重试！");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        checkFailed(callBack, msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * The check could not be made: a guest goes on to the caller's own login step, a signed-in user
     * is stopped and told why.
     */
    private static void checkFailed(IDCardCallBack callBack, String msg) {
        // A stored token means the user is signed in, so the failure is shown and the action
        // stops. With no token, the callback runs so the caller can move on to its own login step.
        if (!TextUtils.isEmpty(TokenUtils.getToken())) {
            ToastUtil.showToast(msg);
        } else if (null != callBack) {
            callBack.callBackSuccess();
        }
    }

    //判断是否实名认证
    public static void checkShiming(Activity activity, ShiMIngCallBack callBack) {
        // Uses the same request as checkAudilt but leaves the decision to the caller.
        Map<String, Object> body = new HashMap<>();
        body.put("token", TokenUtils.getToken());
        body.put("isApp", true);
        body.put("isPhone", true);
        body.put("fromType", "XUNBAOMALL");//传输类别
        Api.getApiService().getSetting(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<SettingBean>() {

                    @Override
                    public void onSuccess(SettingBean result) {
                        // Once the activity is gone, no callback runs, so the caller gets no
                        // answer at all.
                        if (!UiLiveUtils.isUiLive(activity)) {
                            return;
                        }
                        // As in checkAudilt, a null result ends with no callback.
                        if(null!=result) {
                            if (result.getCode() == 200) {
                                SettingBean.DataBean mData = result.getData();
                                if (null != mData) {
                                    boolean adult = mData.isAdult();
                                    boolean isRealname = mData.getShiming() != 0;
                                    if (isRealname) {
                                        if (adult) {
                                            if (null != callBack) {
                                                callBack.callBack(true,true);
                                            }
                                        } else {
                                            // Here isRealname is true and adult false, so this
                                            // reports (true, false).
                                            if (null != callBack) {
                                                callBack.callBack(isRealname,adult);
                                            }
                                        }
                                    } else {
                                        if (null != callBack) {
                                            // isRealname is false here; adult is passed on as the
                                            // server sent it.
                                            callBack.callBack(isRealname,adult);
                                        }
                                    }
                                }else{
                                    if (null != callBack) {
                                        // Missing data, a non-200 code and a failed request all
                                        // report (false, false), the same as an unverified minor.
                                        callBack.callBack(false,false);
                                    }
                                }
                            }else{
                                if (null != callBack) {
                                    callBack.callBack(false,false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (null != callBack) {
                            callBack.callBack(false,false);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
