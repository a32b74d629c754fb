package com.pelvador.pt.manager;

import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.TokenUtils;

/**
 * The signed-in user: sign-out and the user id saved at login.
 */
public class UserManager {

    /**
     * 退出登录，清除保存的 token
     */
    public static void clearToken() {
        TokenUtils.clearToken();
    }

    /**
     * 登录时保存的用户 id，未登录为 0
     */
    public static int getXBUserId() {
        String userId = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "user_id", "");
        try {
            return Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
