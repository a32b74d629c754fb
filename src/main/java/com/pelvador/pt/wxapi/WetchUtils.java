/*
 * Turns server-issued payment parameters into a WeChat PayReq and sends it through the
 * application-wide WeChat API, after checking that the bean and the API exist and that the WeChat
 * app is installed.
 */
package com.pelvador.pt.wxapi;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.manager.UserActionPayManager;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.wxapi.bean.WxPayBean;

/**
 * 微信支付工具类，将支付参数发送到微信客户端
 */
public class WetchUtils {
    private static WetchUtils mWetchUtils;

    public static WetchUtils getInstacne() {
        if (mWetchUtils == null)
            synchronized (WetchUtils.class) {
                if (mWetchUtils == null)
                    mWetchUtils = new WetchUtils();
            }
        return mWetchUtils;
    }

    public IWXAPI getApi() {
        // Returns the API held by UserActionPayManager, not the application-wide one that wxPay
        // uses.
        return UserActionPayManager.getInstance().getmWXAPI();
    }

    /**
     * 支付
     *
     * @param bean 支付参数
     */

    public void wxPay(WxPayBean bean) {
        // A null bean or a missing API returns silently, with no toast or callback; only the
        // uninstalled case tells the user.
        if (bean == null)
            return;
        if (MyApplication.instance.weChatApi == null)
            return;
        if (!MyApplication.instance.weChatApi.isWXAppInstalled()) {
            ToastUtil.showToast("您还未安装微信客户端");
            return;
        }

        PayReq req = new PayReq();

        req.appId = bean.getAppid(); // 应用id
        req.partnerId = bean.getPartnerid();       // 应用商户号
        req.prepayId = bean.getPrepayid();         // 预付款ID
        req.nonceStr = bean.getNoncestr();           // 随机串，防重发
        // Converted to text because PayReq.timeStamp is a String.
        req.timeStamp = bean.getTimestamp() + "";               // 时间戳，防重发
        req.packageValue = bean.getPackageX();       // 商家根据财付通文档填写的数据和签名
        req.sign = bean.getSign();

        // sendReq only hands the request to WeChat; the outcome arrives later in
        // WXPayEntryActivity.onResp.
        MyApplication.instance.weChatApi.sendReq(req);
    }
}
