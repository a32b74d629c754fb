/*
 * Holds app-wide static flags and values shared across screens; the mutable fields marked volatile
 * make a write on one thread visible to reads on other threads.
 */
package com.pelvador.pt.model.msg.fragment;

import android.os.Environment;

import java.io.File;

public class GlobleConstant {
    /**
     * 需要登录
     */
    public static final boolean needLogin = false;
    public static final boolean isAdmin = true;
    public static volatile Boolean APP_IS_FORCE = false;
    public static volatile Boolean ACTIVITY_IS_FORCE = false;
    public static volatile Boolean isChatDestroy = true;

    /**
     * Not volatile, unlike most mutable fields here, so it carries no visibility guarantee across
     * threads.
     */
    public static String DRAWER_DATA = "";
    public static volatile int CHANGE_POINT_SIZE = 32;
    /**
     * 关闭界面
     */
    public static volatile int CLOSE_UI_ACTION = 12800;
    /**
     * 定位
     */
    public static volatile double longitude = 0;
    public static volatile double latitude = 0;
    public static volatile String LinkContent = "";
    /**
     * The path is built once, at class load, from the external storage directory plus a subfolder
     * name.
     */
    public static final String XUNBAO_IMG_DIR = Environment.getExternalStorageDirectory()
            + File.separator
            + "xunbao_img";

    public static boolean fuliYinDaoDialogShow = true;
    public static String temTime = "2020-12-9 01:01:01";
}
