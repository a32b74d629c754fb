package com.pelvador.pt.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.web.AgentWebActivity;

/**
 * Login state is a short_token stored in "com.xunbao.txzlink_prefs"; logging in happens on the
 * web login page.
 */
public class LoginCheckUtils {

    /**
     * Runs the callback when a token is stored, otherwise opens the login page
     * (AcountCheckUtils.checkHaveToken does this job).
     */
    public static void checkToken(Activity activity, ICallBack iCallBack) {
        AcountCheckUtils.checkHaveToken(activity, iCallBack);
    }

    /**
     * Reports whether a token is stored; nothing is opened.
     */
    public static void isLogin(Activity activity, ICallBackLogin iCallBackLogin) {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        if (iCallBackLogin != null) {
            iCallBackLogin.onCallBack(!TextUtils.isEmpty(token));
        }
    }

    /**
     * Opens the login page, also when a token is stored (the server found it no longer valid).
     */
    public static void toLogin(Activity activity) {
        String url = "https://www.shop.example/login.gsp?method=loginApp";
        AgentWebActivity.loadUrlAddTokentShowTitle(url, "贪心猪", activity);
    }

    public interface ICallBack extends AcountCheckUtils.ICallBack {
    }

    public interface ICallBackLogin {
        void onCallBack(boolean isLogin);
    }
}
