/*
 * Stores and reads the login session in one shared-preferences file. saveToken decrypts each field
 * of a login result with DESUtil and stores the long and short tokens, their expiry times and the
 * user id, plus the whole result as JSON. getToken and getTokenStr read values back, and
 * clearToken resets every key to an empty string or 0. Any read made before a save returns the ""
 * default.
 */
package com.pelvador.pt.utils;

import com.google.gson.Gson;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.personcenter.fragment.bean.ResultInfo;

public class TokenUtils {

    /**
     * Returns the short token, or "" if none has been saved or clearToken has run;
     * IDcardUtils.checkFailed treats "" as a guest.
     */
    public static String getToken() {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        return token;
    }

    // the whole login result saved by saveToken, as JSON; "" when not logged in
    public static String getTokenStr() {
        return (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "token_str", "");
    }

    /**
     * 保存token
     * @param result 登录返回的结果
     */
    public static void saveToken(ResultInfo result) {
        // With no data nothing is written, so any earlier session stays in place.
        if (result.getData() != null) {
            String longTimeToken = DESUtil.decrypt(result.getData().getLongTimeToken());
            String token = DESUtil.decrypt(result.getData().getToken());
            // All decrypting and parsing comes before the first put, so a NumberFormatException
            // from a non-numeric expiry leaves every key unchanged.
            long longTokenExpireTime = Long.parseLong(DESUtil.decrypt(result.getData().getLongTokenExpireTime()));
            long expireTime = Long.parseLong(DESUtil.decrypt(result.getData().getExpireTime()));
            String ui = DESUtil.decrypt(result.getData().getUserid());

            // The JSON is built from the result as received, so its fields are still encrypted,
            // unlike the single keys below.
            String token_str = new Gson().toJson(result);
            SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "token_str", token_str);
            SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "long_token", longTimeToken);
            SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", token);
            SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "exp_long_token_time", longTokenExpireTime);
            SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "exp_short_token_time", expireTime);
            SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "user_id", ui);
        }
    }

    public static void clearToken() {
        SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "token_str", "");
        SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "long_token", "");
        SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        // 0L rather than 0, so the value written is a Long like the one saveToken stores.
        SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "exp_long_token_time", 0L);
        SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "exp_short_token_time", 0L);
        SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "user_id", "");
    }

}
