/*
 * Receives the result the WeChat client sends back and passes payment outcomes to the app's pay
 * listener. Both onCreate and onNewIntent give the incoming intent to the application-wide WeChat
 * API, which calls back onReq or onResp on this activity. onReq and each listed response code
 * close the activity.
 */
package com.pelvador.pt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.manager.UserActionPayManager;
import com.pelvador.pt.utils.LogUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";
    public static final String url = "";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.instance.weChatApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it rather than the one that
        // started the activity.
        setIntent(intent);
        MyApplication.instance.weChatApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.d("授权回调" + resp.getType());
        // Codes not listed below match no case, so the activity is not finished for them.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_COMM:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // Only responses of type 5 reach the listener; denial, communication error and
                // cancellation all go to payError with the SDK's error text.
                if (5 == resp.getType()) {
                    LogUtils.d("支付失败");
                    UserActionPayManager.getInstance().mIUserActionPayInterface.payError(resp.errStr);
                }
                //发送取消
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (5 == resp.getType()) {
                    LogUtils.d("支付成功");
                    // Success reaches the pay listener with null as the first argument.
                    UserActionPayManager.getInstance().mIUserActionPayInterface.paySuccess(null, resp);
                }
                //发送成功
                finish();
                break;
        }
    }
}
