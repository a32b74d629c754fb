/*
 * Shows a web page full screen in an AgentWeb WebView and gives the page a JavaScript bridge named
 * "joybuy", through which it reads and refreshes tokens, starts payments, records audio, steps
 * back and opens native screens. The static loaders write the shared mUrl and two flags and then
 * start the activity. initView may append token and query parameters to mUrl, and processLogic
 * builds the WebView and loads it. onPageStarted tracks the host of the page on show, and the
 * bridge methods that handle tokens, payment, logout or recording compare it with ownHost first.
 * Payment, login and upload results go back to the page as javascript: URLs or quickCallJs calls.
 */
package com.pelvador.pt;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.NestedScrollAgentWebView;
import com.just.agentweb.WebViewClient;
import com.orhanobut.logger.Logger;
import com.pelvador.pt.wxapi.bean.WxPayBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.pelvador.pt.base.BaseActivity;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.config.HttpConfig;
import com.pelvador.pt.base.config.SpConfig;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.model.chat.bean.UpFriendCircleBean;
import com.pelvador.pt.core.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.core.retrofit.ApiClient;
import com.pelvador.pt.core.retrofit.ApiService;
import com.pelvador.pt.modules.consignment.activity.ConsignmentActivity;
import com.pelvador.pt.modules.game.activity.GameListActivity;
import com.pelvador.pt.model.personcenter.fragment.bean.ResultInfo;
import com.pelvador.pt.model.login.PwdQQLoginActivity;
import com.pelvador.pt.modules.nowbuy.avtivity.ConfirmPaymentActivity;
import com.pelvador.pt.modules.nowbuy.avtivity.NowBuySelfActivity;
import com.pelvador.pt.modules.nowbuy.avtivity.SecurityServiceActivity;
import com.pelvador.pt.modules.order.buyer.activity.BuyerOrderActivity;
import com.pelvador.pt.modules.order.pay.activity.PayOrderActivity;
import com.pelvador.pt.modules.order.seller.activity.SellerOrderActivity;
import com.pelvador.pt.model.alipay.IUserActionPayInterface;
import com.pelvador.pt.manager.UserActionPayManager;
import com.pelvador.pt.util.AudioMdManager;
import com.pelvador.pt.utils.DESUtil;
import com.pelvador.pt.model.web.MyWebChromeClientUtil;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.utils.LogUtis;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgentWebActivity extends BaseActivity implements IUserActionPayInterface, AudioMdManager.OnRecordingListener {

    /**
     * Log tag taken from the runtime class name; the payment bridge methods log under it.
     */
    private final String TAG = getClass().getName();
    /**
     * Shared by every instance: the static loaders write it before starting the activity, and
     * initView may rewrite it with extra query parameters. The goBackAction fallback reloads this
     * rewritten value.
     */
    public static String mUrl = HttpConfig.INDEX_URL;
    /**
     * When true, initView appends the token and query parameters to mUrl. loadUrl, loadUrlDetail
     * and onDestroy set it back to true.
     */
    private static boolean isSimple = true;
    /**
     * When true, the back key with no web history finishes at once instead of asking for a second
     * press within two seconds.
     */
    private static boolean isXieyi = false;

    /**
     * Container that AgentWeb attaches its WebView to, filling both dimensions.
     */
    @BindView(R.id.content_layout)
    RelativeLayout view;



    /**
     * Assigned in processLogic from joybuy.get(). The lifecycle overrides and onKeyDown
     * dereference it, so they rely on processLogic having run first.
     */
    public AgentWeb mAgentWeb;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first such
     * press always shows the toast.
     */
    private long nowTime;
    /**
     * Last message from the "pay" event; onRestart reads it once and then clears it.
     */
    private String paySuccess;


    /**
     * Loading image, hidden in onPageFinished.
     */
    @BindView(R.id.iv_loding)
    ImageView iv_loding;

    /**
     * Chrome client given to AgentWeb; onActivityResult forwards every result to it.
     */
    public MyWebChromeClientUtil mMyWebChromeClientUtil;


    private NestedScrollAgentWebView mNestedWebView;
    /**
     * Prepared AgentWeb: go() loads a URL. The goBackAction fallback also uses it to reload mUrl.
     */
    public AgentWeb.PreAgentWeb joybuy;
    /**
     * Created fresh by each startAudioRecord and dropped by stopAudioRecord, both on the UI
     * thread.
     */
    AudioMdManager audioMdManager;
    // The site this screen was opened on, and the site of the page on show
    private String ownHost;
    /**
     * Written by onPageStarted on the UI thread and read by isOwnPage from bridge calls, which
     * WebView runs on its own background thread; volatile makes each new host visible to those
     * reads.
     */
    private volatile String pageHost;


    /**
     * Inflates the layout and, when isSimple is set, rebuilds the static mUrl before processLogic
     * loads it. appendQueryParameter always adds a new entry, so the five parameters are appended
     * after any query mUrl already has.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_agent_web);
        setStatusTextColorBlack();
        // With no URL there is nothing to decorate, so the rest of initView is skipped.
        if (TextUtils.isEmpty(mUrl)) return;

        Uri uri = Uri.parse(mUrl);
        if (isSimple) {
            // Reads the stored short token with "" as the default, so a page opened before login
            // gets an empty token parameter.
            String token = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
            mUrl = uri.buildUpon()
                    .appendQueryParameter("token", token)
                    .appendQueryParameter("appType", "tanxinzhu")
                    .appendQueryParameter("fromType", "tanxinzhu")
                    .appendQueryParameter("type", "1")
                    .appendQueryParameter("time", System.currentTimeMillis() + "")
                    .build().toString();
        }
        LogUtis.e("mUrl ===== " + mUrl);
    }

    /**
     * Builds the WebView client and the AgentWeb instance, loads mUrl, asks for storage permission
     * and subscribes to the pay and login events. initView must have run first, because this
     * method loads whatever mUrl holds.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mMyWebChromeClientUtil = new MyWebChromeClientUtil(this);
        mMyWebChromeClientUtil = new MyWebChromeClientUtil(this);
        mNestedWebView = new NestedScrollAgentWebView(this);
        // Client shared by every navigation in this WebView: it cancels loads that hit a
        // certificate error, records each page's host and hides the loading image.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the host as each navigation starts. isOwnPage then judges bridge calls
                // against the page now loading, not the one before it.
                pageHost = Uri.parse(url).getHost();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                iv_loding.setVisibility(View.GONE);
                Log.e("chsh", "url ============= > " + url);
                super.onPageFinished(view, url);
            }
        };

        // -1 in both LayoutParams arguments means MATCH_PARENT. DISALLOW keeps links from opening
        // other apps. The bridge object becomes window.joybuy in every page this WebView loads.
        joybuy = AgentWeb.with(this)
                .setAgentWebParent(view, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()//是否使用默认进度条
                .setWebView(mNestedWebView)
                .setWebChromeClient(mMyWebChromeClientUtil)
                .setWebViewClient(webViewClient)
                .addJavascriptInterface("joybuy", new JsInterface(BaseApplication.getInstance()))
                .setMainFrameErrorView(R.layout.web_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .createAgentWeb()
                .ready();
        mAgentWeb = joybuy.get();
        String s = mAgentWeb.getWebCreator().getWebView().getSettings().getUserAgentString();
        // Adds the app marker to the end of the default user agent with no separator, so it is
        // joined directly to the last token.
        mAgentWeb.getWebCreator().getWebView().getSettings().setUserAgentString(s + "TANXINZHUAPP/AND/1.0.0");
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAgentWeb.getWebCreator().getWebView().setFadingEdgeLength(0);

        // Both hosts are set from mUrl before loading, so bridge calls made during the first load
        // pass isOwnPage. If mUrl's host is H, both hold H until onPageStarted sees a different
        // host. A URL with no host leaves ownHost null, and then isOwnPage is false for every
        // call.
        ownHost = pageHost = Uri.parse(AgentWebActivity.mUrl).getHost();
        joybuy.go(AgentWebActivity.mUrl);

        String[] permission = {"android.permission.WRITE_EXTERNAL_STORAGE"};

        int requestCode = 100;
        // Asks for the storage permission only when it is not already granted, once per creation.
        if (ContextCompat.checkSelfPermission(this, permission[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permission, requestCode);
        }

        // Tied to this activity's lifecycle; onRestart acts on the stored value when the user
        // comes back.
        LiveEventBus.get("pay", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String o) {
                paySuccess = o;
            }
        });

        // A non-null code starts the server login; null means the login was cancelled, and the
        // user only gets a toast.
        LiveEventBus.get("wechatCode", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String o) {
                        if (o != null) {
                            wechatLogin(o);
                        } else {
                            ToastUtil.showToast("登录取消");
                        }
                    }
                });
    }

    @Override
    protected void setListener() {

    }

    /**
     * Exchanges the login code for tokens. The code is DES-encrypted, sent with fixed site fields,
     * and the call runs under a progress callback. On code 0 it saves the tokens, then decrypts
     * the bind flag: "0" opens the phone-binding page and any other value opens the new index
     * page. Both paths start a fresh instance through loadUrl and finish this one. If the bind
     * flag is null, the tokens are saved but the screen stays.
     */
    public void wechatLogin(String o) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("method", "wxLogin");
        map.put("code", DESUtil.encrypt(o));
        map.put("website", "tanxinzhuapp");
        map.put("fromType", "tanxinzhu");

        addSubscription(ApiClient.retrofit().create(ApiService.class).wechatLogin(map), new
                ApiCallbackWithProgress<ResultInfo>(this) {
                    @Override
                    public void onSuccess(ResultInfo model) {
                        if (model == null) {
                            ToastUtil.showToast("服务器异常，请稍后重试！");
                            return;
                        }
                        if (model.getCode() == 0) {
                            ToastUtil.showToast("登录成功");
                            TokenUtils.saveToken(model);
                            if (model.getData().getBoolBindPhone() != null) {
                                String isBind = DESUtil.decrypt(model.getData().getBoolBindPhone());
                                // 0 没有绑定手机号，要求绑定
                                Log.e("AgentWebActivity", "isBind" + isBind);
                                // A non-zero code shows the server message, and the screen stays
                                // on the current page.
                                if (isBind.equals("0")) {
                                    AgentWebActivity.loadUrl(HttpConfig.HEAD_URL + "firstsetphone");
                                    finish();
                                } else {
                                    AgentWebActivity.loadUrl(HttpConfig.INDEX_NEW_URL);
                                    finish();
                                }
                            }
                        } else {
                            ToastUtil.showToast(model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the chrome client, which needs the results of screens it started.
        mMyWebChromeClientUtil.onActivityResult(requestCode, resultCode, data);
    }

    /*
     * 支付成功后H5通知
     * */
    @Override
    public void paySuccess(Object obj, BaseResp resp) {
        // The page is told on the UI thread, because WebView must be driven from there;
        // enquiryState('1') reports success and payError below sends '0'.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAgentWeb.getUrlLoader().loadUrl("javascript:enquiryState('1')");

            }
        });
    }


    @Override
    public void payError(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAgentWeb.getUrlLoader().loadUrl("javascript:enquiryState('0')");
            }
        });

    }



    /**
     * Whether the page on show is from the site this screen was opened on: only such a page may use
     * the bridge's token, payment, logout and recording calls.
     */
    private boolean isOwnPage() {
        // Compares hosts exactly with equals. If ownHost is H and the page moves to host K,
        // pageHost becomes K and this returns false. getTokenFromClient then returns "", and the
        // guarded payment and recording calls do nothing.
        return ownHost != null && ownHost.equals(pageHost);
    }

    /**
     * Methods exposed to page scripts. WebView calls them on a background thread, so the ones that
     * drive the WebView or the recorder post their work to the UI thread.
     */
    public class JsInterface {

        private Context mContext;

        public JsInterface(Context context) {
            mContext = context;
        }

        /**
         * 获取 App 登录后token
         */
        @JavascriptInterface
        public String getTokenFromClient() {
            // A page from another host gets an empty string, the same value the page sees when no
            // token is stored.
            if (!isOwnPage()) return "";
            Logger.e("-------------getTokenFromClient---------------");
            String shortToken = (String) SpUtils.get(mContext, SpConfig.SP_APPLICATION, "short_token", "");
            Logger.e("-------------getTokenFromClient---------------");
            return shortToken;
        }
        /**
         * 返回版本号
         */
        @JavascriptInterface
        public String getVersion() {
            Logger.e("-------------getVersion---------------");
            // Fixed string, not read from the package; getAppVersion returns the real versionCode.
            return "v1.0.0";
        }

        @JavascriptInterface
        public void wxPay(String mOrder) {
            if (!isOwnPage()) return;
            Log.e(TAG, "------微信支付------mOrder===" + mOrder);
            if (mOrder != null) {
                // Gson maps the page's JSON order onto WxPayBean. This activity is passed in both
                // arguments, and as IUserActionPayInterface its paySuccess and payError report the
                // result back to the page.
                WxPayBean wxPayBean = new Gson().fromJson(mOrder, WxPayBean.class);
                UserActionPayManager.getInstance().payWX(AgentWebActivity.this, AgentWebActivity.this, wxPayBean);
            }
        }

        @JavascriptInterface
        public void aliPay(String mOrder) {
            if (!isOwnPage()) return;
            Log.e(TAG, "------支付宝支付------mOrder===" + mOrder);
            if (mOrder != null) {
                // The order string is handed on unparsed; the result comes back through the same
                // paySuccess and payError.
                UserActionPayManager.getInstance().payZBF(AgentWebActivity.this,AgentWebActivity.this,mOrder);
            }
        }

        @JavascriptInterface
        public void logoutAction() {
            if (!isOwnPage()) return;
            // Clears the whole preference file, tokens included. loadUrl then sets isSimple, so
            // the new instance opens the index page with an empty token parameter, and this one
            // finishes.
            SpUtils.clear(AgentWebActivity.this, SpConfig.SP_APPLICATION);
            loadUrl(HttpConfig.INDEX_NEW_URL);
            finish();
        }


        @JavascriptInterface
        public void startAudioRecord() {
            if (!isOwnPage()) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Sets this activity as the listener, so recordFinish uploads the finished
                    // file.
                    audioMdManager = new AudioMdManager(AgentWebActivity.this);
                    audioMdManager.setRecordingListener(AgentWebActivity.this);
                    audioMdManager.startRecordAction();
                }
            });

        }

        @JavascriptInterface
        public void stopAudioRecord() {
            if (!isOwnPage()) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The null check makes a stop without a start, or a second stop, do nothing.
                    if (audioMdManager != null) {
                        audioMdManager.stopRecordAction();
                        audioMdManager = null;
                    }
                }
            });
        }

        /**
         * Type 0 goes back in web history, or reloads mUrl when there is none. Type 1 finishes the
         * activity. Any other value does nothing.
         */
        @JavascriptInterface
        public void goBackAction(int type) {
            Logger.e("------收到goBackAction------");
            if (type == 0) {
                if (mAgentWeb != null) {
                    mAgentWeb.getWebCreator().getWebView().post(new Runnable() {
                        @Override
                        public void run() {
                            // The check runs on the WebView's thread through post, because
                            // canGoBack and goBack must run there. With no history it reloads
                            // mUrl, query parameters included.
                            if (mAgentWeb.getWebCreator().getWebView() != null && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                                mAgentWeb.getWebCreator().getWebView().goBack();
                            } else {
                                if (joybuy != null)
                                    joybuy.go(mUrl);
                            }
                        }
                    });
                }
            } else if (type == 1) {
                finish();
            }

        }

        @JavascriptInterface
        public void goBackAction() {
            Logger.e("------收到goBackAction------");
            if (mAgentWeb != null) {
                mAgentWeb.getWebCreator().getWebView().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mAgentWeb.getWebCreator().getWebView() != null && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                            mAgentWeb.getWebCreator().getWebView().goBack();
                        } else {
                            if (joybuy != null)
                                joybuy.go(mUrl);
                        }
                    }
                });
            }
        }


        /**
         * 返回版本号
         * 拿到 versionCode
         */
        @JavascriptInterface
        public int getAppVersion() {
            // Returns the installed versionCode, or -1 if the package lookup fails.
            int versionCode = getVersionCode_b(AgentWebActivity.this);
            Logger.e("-------------getAppVersion---------------  " + versionCode);
            return versionCode;
        }

        /**
         * Asks the server for a new short token, sending the stored long token and the page's
         * short token, both DES-encrypted. The page gets getRefreshResult('0') on success and '1'
         * when the body is null or the request fails.
         */
        @JavascriptInterface
        public void toRefreshToken(String shortToken) {
            if (!isOwnPage()) return;
            Logger.e("-------------toRefreshToken---------------");
            String longToken = (String) SpUtils.get(mContext, SpConfig.SP_APPLICATION, "long_token", "");
            //获取新的短token
            HashMap<String, Object> map = new HashMap<>();
            map.put("method", "refreshToken");
            map.put("token", DESUtil.encrypt(longToken));
            map.put("shortToken", DESUtil.encrypt(shortToken));
            map.put("website", "tanxinzhuapp");
            map.put("fromType", "tanxinzhu");



            ApiClient.retrofit().create(ApiService.class)
                    .toRefreshToken(map)
                    .enqueue(new Callback<ResultInfo>() {
                        @Override
                        public void onResponse(Call<ResultInfo> call,
                                               Response<ResultInfo> response) {
                            // A null body counts as a failed refresh and is reported with '1'.
                            if (response.body() == null) {
                                Toast.makeText(mContext, "服务器异常，请稍后重试！", Toast.LENGTH_SHORT).show();
                                Logger.i("refresh failure !");

                                mAgentWeb.getJsAccessEntrace().quickCallJs("getRefreshResult('1')");
                                return;
                            }
                            if (response.body().getCode() == 0) {
                                TokenUtils.saveToken(response.body());
                                Logger.i("refresh success !");
                                // 通知前端 刷新成功
                                mAgentWeb.getJsAccessEntrace().quickCallJs("getRefreshResult('0')");

                            } else {
                                //toast 信息  重新登录获取最新的 token
                                Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                // On a non-zero code the tokens are cleared and login opens as a
                                // new task; the page gets no getRefreshResult call, because this
                                // activity finishes.
                                TokenUtils.clearToken();
                                //跳转到登录页面
                                startActivityClearTask(PwdQQLoginActivity.class);
                                finish();

                            }
                        }

                        @Override
                        public void onFailure(Call<ResultInfo> call, Throwable t) {
                            Logger.i("refresh failure !");
                            mAgentWeb.getJsAccessEntrace().quickCallJs("getRefreshResult('1')");
                        }
                    });

        }
        /**
         * Stores shortToken before acting on type, so the token is kept even if a later key is
         * missing. Type "0" opens buyer orders at tag when isSeller is 0, and seller orders at tag
         * + 1 otherwise: isSeller 1 with tag 2 opens seller orders at 3. Type "1" opens
         * consignment; types "2" and "3" do nothing.
         */
        @JavascriptInterface
        public void startToSell(String result) {
            Log.e("JsInterface", result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String type = jsonObject.getString("type");
                String shortToken = jsonObject.getString("shortToken");
                SpUtils.put(mContext, SpConfig.SP_APPLICATION, "short_token", shortToken);
                switch (type) {
                    case "0":

                        int isSeller = jsonObject.getInt("isSeller");
                        int tag = jsonObject.getInt("tag");

                        if (isSeller == 0) {
                            BuyerOrderActivity.startActivity(tag);
                        } else {
                            SellerOrderActivity.startActivity(tag + 1);
                        }
                        break;
                    case "1":

                        ConsignmentActivity.startActivity("我要卖");
                        break;
                    case "2":
                        break;
                    case "3":


                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void jumpRoprietary(String shortToken, String commId, String platform) {
            if (!isOwnPage()) return;
            SpUtils.put(mContext, SpConfig.SP_APPLICATION, "short_token", shortToken);
            if (platform.equals("100")) {
                Intent intent = new Intent(BaseApplication.getInstance(), NowBuySelfActivity.class);
                intent.putExtra("token", shortToken).putExtra("commId", commId).
                        putExtra("platform", platform);
                // The intent is started from the application context, not an activity, so Android
                // requires NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getInstance().startActivity(intent);
            } else {
                SecurityServiceActivity.startActivity(shortToken, commId, platform);
            }
        }

        @JavascriptInterface
        public void iosLoginSuccess(String result) {
            if (!isOwnPage()) return;
            Log.e("JsInterface", "登录---" + result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String token = jsonObject.getString("token");
                SpUtils.put(mContext, SpConfig.SP_APPLICATION, "short_token", token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        @JavascriptInterface
        public void jumpTripartite(String commId, String platform, String channelId,
                                   String chooseWhenSellerNoSecurityInfo, String purchaseNum,
                                   String aid, String zhPhone, String shortToken) {
            if (!isOwnPage()) return;
            SpUtils.put(mContext, SpConfig.SP_APPLICATION, "short_token", shortToken);
            // The static flag is reset before the screen starts, so it reads false here. commId
            // travels under the "kaiWanBaCommId" key.
            ConfirmPaymentActivity.selfTripartite = false;
            Intent intent = new Intent(BaseApplication.getInstance(), ConfirmPaymentActivity.class);
            intent.putExtra("kaiWanBaCommId", commId).
                    putExtra("platform", platform).
                    putExtra("channelId", channelId).
                    putExtra("chooseWhenSellerNoSecurityInfo", chooseWhenSellerNoSecurityInfo).
                    putExtra("aid", aid).
                    putExtra("zhPhone", zhPhone).
                    putExtra("purchaseNum", purchaseNum).
                    putExtra("token", shortToken);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startActivity(intent);


        }

        @JavascriptInterface
        public void getProductList(String GameName) {
            Log.e("JsInterface", GameName);
            try {
                JSONObject jsonObject = new JSONObject(GameName);
                String gamename = jsonObject.getString("gamename");
                Log.e("JsInterface", toURLDecoded(gamename));
                String gameName = toURLDecoded(gamename);
                if (gameName.equals("全部")) {
                    ConsignmentActivity.startActivity("游戏列表");
                } else {
                    GameListActivity.startActivity(gameName);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void pay(String result) {
            if (!isOwnPage()) return;
            Log.e("JsInterface", "pay" + result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String orderNums = jsonObject.getString("orderNums");
                String aid = jsonObject.getString("aid");
                String orderType = jsonObject.getString("orderType");
                String gameName = jsonObject.getString("gameName");
                PayOrderActivity.startActivity(orderNums, aid, orderType, gameName);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void wechatLogin() {
            Log.e("JsInterface", "微信登录");
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            MyApplication.instance.weChatApi.sendReq(req);
        }

        @JavascriptInterface
        public boolean isWebView() {
            // Always true, so page scripts can tell they are running inside this app.
            return true;
        }

        @JavascriptInterface
        public String getAppType() {
            return "tanxinzhu";
        }


    }


    @Override
    public void recordError(String msg) {

    }

    /**
     * Uploads the recording as a single multipart part named "files". Success here means code 200,
     * unlike the 0 checked by the login and refresh calls. Only the first returned item's URL and
     * name reach the page; a null body, another code or an empty list sends nothing.
     */
    @Override
    public void recordFinish(String audioFilePath, long time) {
        File file = new File(audioFilePath);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody requestBody;
        // The whole file becomes the part body, labelled multipart/form-data.
        requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("files", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiClient.retrofit().create(ApiService.class)
                .requestUploadFrientCircle(parts, 34)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseHttpBean<List<UpFriendCircleBean>>>(this, true) {

                    @Override
                    public void onSuccess(BaseHttpBean<List<UpFriendCircleBean>> object) {
                        if (object == null) {
                            return;
                        }
                        if (object.getCode() == 200) {
                            List<UpFriendCircleBean> data = object.getData();
                            if (data != null && data.size() > 0) {
                                UpFriendCircleBean upFriendCircleBean = data.get(0);
                                String fileName = upFriendCircleBean.getFileName();
                                String fileUrl = upFriendCircleBean.getFileUrl();
                                upLoadFile(fileUrl, fileName);
                            }
                        }

                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });


    }

    /**
     * A "payH5Success" received while the user was away fires appPayBack() once, because the field
     * is cleared first. Any other value stays stored and is never acted on.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        if (paySuccess != null) {
            if (paySuccess.equals("payH5Success")) {
                paySuccess = null;
                mAgentWeb.getUrlLoader().loadUrl("javascript:appPayBack()");

            }
        }


    }

    /**
     * null or "" gives "". The string is turned into bytes with the platform charset and back as
     * UTF-8, then URL-decoded: "a%20b+c" becomes "a b c", since '+' also decodes to a space. A
     * malformed escape such as "%zz" throws, and the catch returns "".
     */
    public static String toURLDecoded(String str) {

        if (str == null || str.equals("")) {
            return "";
        }
        try {

            str = new String(str.getBytes(), "UTF-8");
            str = URLDecoder.decode(str, "UTF-8");

        } catch (Exception e) {
            return "";
        }

        return str;
    }


    /**
     * 清除 WebView 的存储、Cookie、数据库和缓存
     */
    private void clearWebView() {
        WebStorage.getInstance().deleteAllData();
        // createInstance comes before CookieManager is used, which older API levels require.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }

        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        clearWebViewCache();
    }

    public void clearWebViewCache() {
        // 删除应用缓存目录
        deleteFile(getApplicationContext().getCacheDir().getAbsoluteFile());
    }

    /**
     * Depth first: each directory's children are deleted before the directory, because File.delete
     * fails on a directory that is not empty. This overload takes a File and is separate from
     * Context.deleteFile(String).
     */
    public void deleteFile(File file) {
        Log.i("TAG", "delete file path=" +

                file.getAbsolutePath());

        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    this.deleteFile(files[i]);
                }
            }
            // Runs for files and directories alike; for a file it is a second attempt after the
            // delete above.
            file.delete();
        } else {
            Log.e("TAG", "delete file no exists " + file.getAbsolutePath());
        }
    }

    private static int getVersionCode_b(Context context) {

        // Stays -1 when the package lookup throws.
        int versionCode = -1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    @Override
    protected void onResume() {
        // Resumes and pauses the WebView together with the activity, so page timers and media
        // follow its visibility.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The flags are static and outlive this instance, so they go back to their defaults here.
        // mUrl is not reset and keeps its last value.
        mAgentWeb.getWebLifeCycle().onDestroy();
        isXieyi = false;
        isSimple = true;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with web history steps back in the page and consumes the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            Log.e("haha", "onKeyDown: -------------");
            mAgentWeb.getWebCreator().getWebView().goBack();

            return true;

        }

        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }

        // Back with no history: when isXieyi is set the activity finishes. Otherwise two presses
        // within 2000 ms are needed. With nowTime 0, a press at 10000 ms shows the toast and
        // stores 10000. A press at 11500 (1500 ms later) finishes; one at 12500 would show the
        // toast again.
        if (!isXieyi) {
            if ((System.currentTimeMillis() - nowTime) > 2000) {
                Toast.makeText(this, getResources().getString(R.string.exit_app), Toast.LENGTH_SHORT).show();
                nowTime = System.currentTimeMillis();
                return true;
            } else {
                finish();
            }
        }else {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Each loader ignores an empty URL, writes the static flags and mUrl, and starts the activity
     * from the application context with NEW_TASK. loadUrl sets isSimple true and isXieyi false:
     * parameters are appended and exit needs two presses.
     */
    public static void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) return;
        isXieyi = false;
        isSimple = true;
        mUrl = url;
        Intent intent = new Intent(BaseApplication.getInstance(), AgentWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    public static void loadUrlSimple(String url) {
        if (TextUtils.isEmpty(url)) return;
        // Only isSimple changes, so no parameters are appended and isXieyi keeps whatever value it
        // had.
        isSimple = false;
        mUrl = url;
        Intent intent = new Intent(BaseApplication.getInstance(), AgentWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    public static void loadUrlXieyi(String url) {
        if (TextUtils.isEmpty(url)) return;
        // isSimple false and isXieyi true: no parameters, and back with no history finishes at
        // once.
        isXieyi = true;
        isSimple = false;
        mUrl = url;
        Intent intent = new Intent(BaseApplication.getInstance(), AgentWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    public static void loadUrlDetail(String url) {
        if (TextUtils.isEmpty(url)) return;
        // isSimple true and isXieyi true: parameters are appended, and back with no history
        // finishes at once.
        isXieyi = true;
        isSimple = true;
        mUrl = url;
        Intent intent = new Intent(BaseApplication.getInstance(), AgentWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    public void upLoadFile(String audioUrl,String fileName) {

        // Calls uploadAudioSuccess in the page with the URL and file name, each wrapped in single
        // quotes in the javascript: URL.
        mAgentWeb.getUrlLoader().loadUrl("javascript:uploadAudioSuccess('"+audioUrl+"','"+fileName+"')");
    }


}
