package com.pelvador.pt.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.login.PwdQQLoginActivity;

/**
 * Login state is a short_token stored in "com.xunbao.txzlink_prefs"; logging in happens on the
 * phone and password login screen (AcountCheckUtils opens the web login page instead).
 */
public class LoginCheckUtils {

    /**
     * Runs the callback when a token is stored, otherwise opens the login screen.
     */
    public static void checkToken(Activity activity, ICallBack iCallBack) {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        if (TextUtils.isEmpty(token)) {
            toLogin(activity);
        } else if (iCallBack != null) {
            iCallBack.onCallBack();
        }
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
     * Opens the login screen, also when a token is stored (the server found it no longer valid).
     */
    public static void toLogin(Activity activity) {
        activity.startActivity(new Intent(activity, PwdQQLoginActivity.class));
    }

    public interface ICallBack extends AcountCheckUtils.ICallBack {
    }

    public interface ICallBackLogin {
        void onCallBack(boolean isLogin);
    }
}
