/*
 * Collects the SharedPreferences file names and key strings that other classes use to read and
 * write stored values.
 */
package com.pelvador.pt.base.config;

import com.pelvador.pt.base.BaseApplication;

public class SpConfig {

    /**
     * 是否是新用户
     */
    public static final String NEWUSERFLAG = "newUserFlag";

    /**
     * Sp存储关键字
     */
    public static final String SHORT_TOKEN = "short_token";
    /**
     * Token, user id and expiry keys, kept next to TOKEN_STR.
     */
    public static final String LONG_TOKEN = "long_token";
    public static final String USER_ID = "user_id";
    public static final String EXP_SHORT_TOKEN_TIME = "exp_short_token_time";
    public static final String EXP_LONG_TOKEN_TIME = "exp_long_token_time";

    public static  final String   TOKEN_STR = "token_str";

    /**
     * 通用Sp文件名称
     */
    public static final String SP_APPLICATION = "com.xunbao.txzlink_prefs";
    /**
     * Built once when the class loads from the application's package name, so for a package "a.b"
     * the file is "a.b_top". This needs BaseApplication's instance to be ready when SpConfig is
     * first used.
     */
    public static final String SP_APPLICATION_TOP = BaseApplication.getInstance().getPackageName() +
            "_" +
            "top";

    public static final String SP_APPLICATION_POINT = BaseApplication.getInstance().getPackageName() +
            "_" +
            "point";
    /**
     * The key SplashActivity reads in the top file to decide whether to show the welcome pager.
     */
    public static final String ISFIRST = "isFirst";



}
