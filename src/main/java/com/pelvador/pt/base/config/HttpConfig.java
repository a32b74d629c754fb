package com.pelvador.pt.base.config;

/**
 * Holds the web addresses, help-page links, shop item URL prefixes and request type codes used
 * elsewhere in the app.
 */
public class HttpConfig {
    /**
     * HEAD_URL ends in "#/", so the paths added to it below become fragment routes of the same
     * page.
     */
    public static String HEAD_URL = "http://www.portal.example/app/index.html#/";
    /**
     * INDEX_URL and INDEX_NEW_URL hold the same address here. SplashActivity uses INDEX_URL after
     * a token fetch and INDEX_NEW_URL everywhere else.
     */
    public static String INDEX_URL = "http://www.portal.example/app/index.html";
    public static String INDEX_NEW_URL = "http://www.portal.example/app/index.html";
    /**
     * These fields are static but not final, so they can be reassigned at run time. The derived
     * links below, however, keep the HEAD_URL value from class loading.
     */
    public static String ISACTIVATIONURL = "https://pay.wallet.example/mobile/wallet_active.jsp";
    /**
     * 在线协议
     */
    public static String USERAGREEMENT = HEAD_URL + "socialHelp?type=100&tag=0";

    /**
     * 如何购物
     */
    public static String BUYGOODS = HEAD_URL + "socialHelp?type=104&tag=0";

    /**
     * 安全交易
     */
    public static String TRANSCTION = HEAD_URL + "safeDeal";


    /**
     * Each of these shop prefixes expects an item id appended directly after it.
     */
    public static String TaoBaoLink = "http://item.taobao.com/item.htm?id=";
    public static String TaoBaoLinkNew = "https://detail.tmall.com/item.htm?id=";
    public static String JingDong = "http://item.jd.com/";
    public static String Pxx = "https://mobile.yangkeduo.com/goods.html?goods_id=";

    /**
     * The Vip prefix ends in "-", so the id is appended straight after the dash.
     */
    public static String Vip = "https://detail.vip.com/detail-0-";


    /**
     * 验证码用途 --- 注册
     */
    public static final String TYPE_REGISTER = "1";

    /**
     * 验证码用途 --- 登录
     */
    public static final String TYPE_LOGIN = "2";

    /**
     * 验证码用途 --- 绑定手机
     */
    public static final String TYPE_BIND_PHONE = "3";

    /**
     * 设置密码
     */
    public static final String TYPE_SET_PASSWORD = "1";

    /**
     * 重置密码
     */
    public static final String TYPE_RESET_PASSWORD = "2";
}
