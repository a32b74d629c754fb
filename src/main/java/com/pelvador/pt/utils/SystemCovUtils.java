/*
 * Builds a request body from the token and a fixed fromType and sends it on an io thread. The
 * answer is handed to the main thread, and only its data part reaches the caller's callback.
 */
package com.pelvador.pt.utils;

import com.pelvador.pt.model.vipperson.bean.SystemCovGamesBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SystemCovUtils {

    /**
     * Fetches the games whose covers the system generates (covGameNames), those done through the
     * helper's WeChat (gameNames, txzWxId), and reports them on code 200.
     * Any other answer reports nothing; a failed request shows its message.
     */
    public static void getSystemCovGames(ICallBack callBack) {
        Map<String, Object> body = new HashMap<>();
        body.put("token", TokenUtils.getToken());
        body.put("fromType", "tanxinzhu");
        // Because of observeOn(mainThread), the callback and the failure toast both run on the UI
        // thread.
        Api.getApiService().getSystemCovGames(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<SystemCovGamesBean>() {
                    @Override
                    public void onSuccess(SystemCovGamesBean result) {
                        // When any of the three checks fails, the method returns silently and the
                        // callback is never called.
                        if (result != null && result.getCode() == 200 && result.getData() != null) {
                            if (callBack != null) {
                                callBack.onCallBack(result.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure shows its message as a toast but does not call callBack, so
                        // the caller learns nothing of it.
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Called at most once per request, on the main thread, with a non-null data bean.
     */
    public interface ICallBack {
        void onCallBack(SystemCovGamesBean.DataBean bean);
    }
}
