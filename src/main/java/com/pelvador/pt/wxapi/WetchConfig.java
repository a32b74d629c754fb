/*
 * Keeps one lazily created instance holding an IWXAPI handle; getApi returns null until init
 * creates the API for the given app id and registers it.
 */
package com.pelvador.pt.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WetchConfig {
    /**
     * IWXAPI 是第三方app和微信通信的openapi接口
     */
    public IWXAPI api;

    public static WetchConfig mWetchManager;

    public IWXAPI getApi() {
        return api;
    }

    public static WetchConfig getInstence() {
        if (mWetchManager == null) {
            synchronized (WetchConfig.class) {
                // The second null check inside the lock keeps two racing callers from each
                // creating an instance.
                if (mWetchManager == null) {
                    mWetchManager = new WetchConfig();
                }
            }
        }
        return mWetchManager;
    }

    public void init(Context context, String appId) {
        /**
         * 通过WXAPIFactory工厂，获取IWXAPI的实例
         */
        api = WXAPIFactory.createWXAPI(context, appId);
        /**
         * 将该app注册到微信
         */
        api.registerApp(appId);
    }
}
