/*
 * Process-wide holder of the payment in progress. Each pay call stores its listener in
 * mIUserActionPayInterface, where a later result can find it. payWX registers the order's app id
 * on the application's IWXAPI and hands the order to WetchUtils.wxPay. payZBF reports failure at
 * once.
 */
package com.pelvador.pt.manager;

import android.app.Activity;

import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.alipay.IUserActionPayInterface;
import com.pelvador.pt.wxapi.WetchUtils;
import com.pelvador.pt.wxapi.bean.WxPayBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Starts a payment and keeps the listener that hears its result (WeChat's through
 * WXPayEntryActivity).
 */
public class UserActionPayManager {

    private static UserActionPayManager mInstance;

    /**
     * Each pay call replaces this listener, so only the most recent payment's listener hears a
     * result.
     */
    public IUserActionPayInterface mIUserActionPayInterface;
    private IWXAPI mWXAPI;

    public static UserActionPayManager getInstance() {
        if (mInstance == null) {
            synchronized (UserActionPayManager.class) {
                if (mInstance == null) {
                    mInstance = new UserActionPayManager();
                }
            }
        }
        return mInstance;
    }

    public IWXAPI getmWXAPI() {
        return mWXAPI;
    }

    /**
     * 微信支付：注册支付参数里的 appid，再把参数发给微信客户端
     */
    public void payWX(Activity activity, IUserActionPayInterface payInterface, WxPayBean bean) {
        mIUserActionPayInterface = payInterface;
        // This is the application's IWXAPI, created in MyApplication.onCreate with no app id;
        // registerApp below gives it the id from the order.
        mWXAPI = MyApplication.instance.weChatApi;
        if (bean != null && mWXAPI != null) {
            mWXAPI.registerApp(bean.getAppid());
        }
        WetchUtils.getInstacne().wxPay(bean);
        // When no payment could reach WeChat, failure is reported right away, since no later
        // result would arrive.
        if (bean == null || mWXAPI == null || !mWXAPI.isWXAppInstalled()) {
            // 没有发起微信支付（未安装微信），不会有 WXPayEntryActivity 的回调
            payInterface.payError("微信支付未能发起");
        }
    }

    /**
     * 支付宝支付：这个版本没有支付宝 SDK，支付不能进行，按支付失败回调
     */
    public void payZBF(Activity activity, IUserActionPayInterface payInterface, String orderInfo) {
        mIUserActionPayInterface = payInterface;
        // Reports failure synchronously, before this method returns.
        payInterface.payError("暂不支持支付宝支付");
    }
}
