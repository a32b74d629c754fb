package com.pelvador.pt.app;

import android.provider.Settings;

import com.pelvador.pt.base.BaseApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The running application of the live line. It is also the BaseApplication the older line reads.
 */
public class MyApplication extends BaseApplication {

    public static MyApplication instance;
    //设备id，作为请求头 deviceId 发送
    public static String deviceId;
    public static boolean isWorks;
    //后台任务线程池
    public static ExecutorService service;

    //微信 api，支付参数里的 appid 在支付时注册
    public IWXAPI weChatApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        service = Executors.newCachedThreadPool();
        weChatApi = WXAPIFactory.createWXAPI(this, null);
    }

    public static ExecutorService getService() {
        return service;
    }
}
