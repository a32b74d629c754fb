/*
 * Sends an add-to-cart request and declares the callback interfaces that screens implement to
 * receive cart, order, role and template results. addCart reads the saved short token, builds a
 * form map and posts it through the API service. The network call runs on the IO scheduler and the
 * result is handled on the main thread. A reply code of 200 fires the caller's AddCartCallBack,
 * but only while the activity is still live. Any other code toasts the server message, and
 * transport failures toast the error text.
 */
package com.pelvador.pt.model.details;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.details.bean.GameBuyListBean;
import com.pelvador.pt.model.details.bean.QueryDyRoleBean;
import com.pelvador.pt.model.details.bean.SubmitMultiOrderBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.BaseResponse;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.UiLiveUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartUtils {
    /**
     * Codes sent as the request's type field; the detail screen in this document passes
     * TYPE_OTHER.
     */
    public static final int TYPE_OTHER = 3;
    public static final int TYPE_SFSY = 2;
    public static final int TYPE_WMDY = 1;
    public static final int TYPE_WMSY = 0;

    /**
     * 添加购物车
     * type 取 TYPE_WMSY / TYPE_WMDY / TYPE_SFSY / TYPE_OTHER
     */
    public static void addCart(Activity activity, int type, String commId, String dyAid, CartUtils.AddCartCallBack callBack) {
        // Delegates with empty platform and baojia strings, so those two keys are still sent, just
        // blank.
        addCart(activity,type,commId,dyAid,"","",callBack);
    }

    /**
     * 添加购物车
     * type 取 TYPE_WMSY / TYPE_WMDY / TYPE_SFSY / TYPE_OTHER，dyAid 为空时传 "0"
     */
    public static void addCart(Activity activity, int type, String commId,String dyAid,String platform,String baojia, CartUtils.AddCartCallBack callBack) {

        // The token is read from the preferences file on every call, falling back to an empty
        // string; an empty token is still sent, and the server's reply code decides the outcome.
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("isApp", true);
        map.put("fromType", "tanxinzhu");
        map.put("type", type);
        map.put("commId", commId);
        map.put("dyAid",  TextUtils.isEmpty(dyAid)?"0":dyAid);
        map.put("platform", platform);
        map.put("baojia", baojia);
        // subscribeOn moves the request to the IO scheduler and observeOn brings the callbacks
        // back to the main thread, where the toasts and the caller's UI work have to run.
        Api.getApiService().addCart(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseResponse>(activity) {

                    @Override
                    public void onSuccess(BaseResponse bean) {
                        // If the activity is no longer live, the reply is dropped, so neither the
                        // callback nor a toast runs against a closed screen.
                        if (UiLiveUtils.isUiLive(activity)) {

                            if (bean != null && bean.getCode() == 200) {
                                // A null callBack is allowed; a successful add is then silent.
                                if (callBack != null) {
                                    callBack.addSuccecc();
                                }

                            } else {
                                ToastUtil.showToast("" + bean.getMsg());
                            }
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

    public interface SubmitMiltiOrderCallBack {
        void subErrorCallBack(SubmitMultiOrderBean bean);

        void subSuccessCallBack();
    }

    public interface SendAuthCodeCallBack {
        void sendCallBack();
    }

    public interface SendTigerCodeCallBack {
        void sendCallBack();
    }

    public interface CheckCallBack {
        void successCallBack();
    }

    public interface RoleCallBack {
        void setRoleData(List<QueryDyRoleBean.DataBean> roles);
    }

    public interface GetProgsCallBack {
        void setProgsData(List<GameBuyListBean.DataBean.TemplateListBean> progs);
    }

    public interface SaveCartOrderCallBack {
        void saveSuccecc();
    }

    public interface RemoveCartCallBack {
        void removeSuccecc();
    }

    public interface AddCartCallBack{
        void addSuccecc();
    }

}
