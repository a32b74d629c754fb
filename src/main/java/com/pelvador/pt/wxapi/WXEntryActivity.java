/*
 * Entry activity through which the WeChat SDK delivers its results. onCreate and onNewIntent both
 * pass the intent to the application's shared weChatApi, which calls back onReq or onResp. Only
 * login responses are forwarded. Each callback finishes the activity.
 */
package com.pelvador.pt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelvador.pt.app.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Receives the WeChat login (SendAuth) answer and hands its code on through LiveEventBus
 * "wechatCode" (null when the user cancelled or was refused), where AgentWebActivity logs in.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false for an intent it cannot handle; finishing then keeps an empty
        // activity from staying open.
        if (!MyApplication.instance.weChatApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in line with the delivery now being handled.
        setIntent(intent);
        MyApplication.instance.weChatApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // Any code other than ERR_OK, such as a cancel or a denial, posts null, so the
            // receiver can tell a failure from a real code.
            LiveEventBus.get("wechatCode").post(resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : null);
        }
        finish();
    }
}
