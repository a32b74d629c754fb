/*
 * Gates an action on a saved login token: checkHaveToken reads the short token from shared
 * preferences, then either runs the caller's callback or opens the web login page.
 */
package com.pelvador.pt.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.web.AgentWebActivity;

public class AcountCheckUtils {

    public interface AccountCallBack{
        void xbAccountCallBack();
        void wmAccountCallBack();
    }


    /**
     * Any non-empty token counts as logged in. Without one, the callback never runs. With a token
     * and a null callback, nothing happens.
     */
    public static void checkHaveToken(Activity activity, ICallBack iCallBack){
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token","");
        if (!TextUtils.isEmpty(token)){
            if(iCallBack!=null){
                iCallBack.onCallBack();
            }
        }else{
            // No token saved: open the login page instead
            String url = "https://www.shop.example/login.gsp?method=loginApp";
            AgentWebActivity.loadUrlAddTokentShowTitle(url,"贪心猪",activity);
        }
    }

    public interface ICallBack{
        void onCallBack();
    }
}
