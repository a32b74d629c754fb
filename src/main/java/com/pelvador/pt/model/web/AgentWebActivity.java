/*
 * Hosts a web page inside the app and gives it a JavaScript bridge named joybuy. A static launcher
 * stores the URL, optional title and token mode in static fields and starts the activity. initView
 * then adds the token and app flags to the URL and sets up the title bar, and processLogic builds
 * the AgentWeb view and loads the URL. The web client records each page's host, so the bridge can
 * refuse token and payment calls unless the page is on the host the screen was opened on. Payment
 * calls keep the order id in a static field, and the payment callbacks hand it back to the page
 * through checkPayStatus.
 */
package com.pelvador.pt.model.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.NestedScrollAgentWebView;
import com.just.agentweb.WebViewClient;
import com.luck.picture.lib.rxbus2.RxBus;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.manager.BankPayManager;
import com.pelvador.pt.manager.UserActionPayManager;
import com.pelvador.pt.manager.UserManager;
import com.pelvador.pt.model.alipay.IUserActionPayInterface;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.home.ui.MainActivity;
import com.pelvador.pt.model.transbuy.bean.Game4AppTopBean;
import com.pelvador.pt.model.vipperson.ui.FengMianListActivity;
import com.pelvador.pt.utils.DoSelectGameUtils;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.wxapi.bean.WxPayBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AgentWebActivity extends BaseActivity implements IUserActionPayInterface {
    private final String  TAG = getClass().getName();
    @BindView(R.id.content_layout)
    RelativeLayout        view;
    @BindView(R.id.iv_loding)
    ImageView             iv_loding;
    String                mPrototype;
    int                   mType;
    /**
     * Set by the static launchers before the activity starts, and read later in initView and
     * processLogic. Because it is static, a later launch overwrites it for any instance that is
     * still open.
     */
    public static String mUrl;
    public static String mTitle;
    RelativeLayout        rlTitleBar;
    ImageView             ivBack;
    TextView              tvTitle;
    /**
     * When true, initView appends the token and the app flags to mUrl. Each launcher sets it, and
     * only loadUrlNoToken sets it false.
     */
    private static boolean isSimple = true;
    private static boolean isXieyi = false;
    // The site this screen was opened on, and the site of the page on show
    private String ownHost;
    /**
     * Written in onPageStarted and read by bridge methods, which WebView calls on a background
     * thread rather than the UI thread; volatile makes the new host visible to those calls.
     */
    private volatile String pageHost;

    private boolean        isQmfPay   = false;
    /**
     * Order id of the payment in progress. It is static, so all instances share it; the bridge pay
     * methods set it and the pay callbacks clear it after sending checkPayStatus.
     */
    public static String   order;
    public  AgentWeb.PreAgentWeb joybuy;
    public  AgentWeb             mAgentWeb;
    public  MyWebChromeClientUtil mMyWebChromeClientUtil;
    private long nowTime;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agent_web);
        setStatusTextColorBlack();
        rlTitleBar = findViewById(R.id.rl_title_bar);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.title);

        isQmfPay = false;

        RxBus.getDefault().register(this);

        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        Uri uri = Uri.parse(mUrl);
        // On a restore, mUrl (static) already carries the appended parameters, so this step runs
        // only on a fresh start to avoid adding them a second time.
        if(isSimple && savedInstanceState == null){
            String token = TokenUtils.getToken();
            Uri.Builder builder = uri.buildUpon();
            if (!TextUtils.isEmpty(token)) {
                builder.appendQueryParameter("token", token);
            }
            // For a URL with no query and a stored token, this gives
            // ?token=<token>&isApp=true&appType=and&isPhone=true&fromType=tanxinzhu&time=<millis>.
            // The time value makes each URL differ.
            mUrl = builder.appendQueryParameter("isApp", "true").appendQueryParameter("appType", "and").appendQueryParameter("isPhone", "true").appendQueryParameter("fromType", "tanxinzhu").appendQueryParameter("time", System.currentTimeMillis() + "").build().toString();
        }
        // A title is only set by loadUrlAddTokentShowTitle; every other launcher nulls it, which
        // hides the bar.
        if (!TextUtils.isEmpty(mTitle)) {
            rlTitleBar.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.VISIBLE);
            tvTitle.setText(mTitle);
            // Clears the static title before closing, so the next screen does not reuse it.
            ivBack.setOnClickListener(v -> {
                mTitle = null;
                finish();
            });
        } else {
            rlTitleBar.setVisibility(View.GONE);
        }
        // 日志中不输出带token的地址
        Log.e("aaa", "-------------webview 连接------------------- " + uri);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        mMyWebChromeClientUtil = new MyWebChromeClientUtil(this);

        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        WebView mWebView = new NestedScrollAgentWebView(this);
        AgentWeb.PreAgentWeb preAgentWeb = AgentWeb.with(this)
                                                   .setAgentWebParent(view, new LinearLayout.LayoutParams(-1, -1))
                                                   .useDefaultIndicator()
                                                   .setWebView(mWebView)
                                                   .setWebChromeClient(mMyWebChromeClientUtil)
                                                   .setWebViewClient(new WebViewClient() {
                                                       @Override
                                                       public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                                           // Stops loading on any certificate error, so a page
                                                           // with a bad certificate is never shown.
                                                           handler.cancel();
                                                       }

                                                       @Override
                                                       public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                                           // The host is stored before the page's scripts can
                                                           // run, so bridge calls made from the new page are
                                                           // checked against it.
                                                           pageHost = Uri.parse(url).getHost();
                                                           super.onPageStarted(view, url, favicon);
                                                       }

                                                       @Override
                                                       public void onPageFinished(WebView view, String url) {
                                                           // Hides the loading image once loading ends. This
                                                           // also happens when the page failed and the error
                                                           // view is shown.
                                                           iv_loding.setVisibility(View.GONE);
                                                           Log.e("chsh","url ============= > " + url);
                                                           super.onPageFinished(view, url);
                                                       }

                                                   })
                                                   .addJavascriptInterface("joybuy", new JsInterface(MyApplication.instance))
                                                   .setMainFrameErrorView(R.layout.web_error_page, -1)
                                                   .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                                                   .createAgentWeb()
                                                   .ready();

        // Keeps the ready builder so processLogic can call go() on it at the end.
        joybuy = preAgentWeb;
        mAgentWeb = preAgentWeb.get();
        WebSettings settings = mAgentWeb.getWebCreator().getWebView().getSettings();
        String userUrl = settings.getUserAgentString();
        // Adds an app marker to the browser's own user agent, so the server and the page can tell
        // they run inside the app.
        settings.setUserAgentString(userUrl+"XUNBAOAPP/AND/1.0.9");
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        settings.setDomStorageEnabled(true);// 可以读取本地缓存
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Every load is fetched from the network, so the page always sees the freshly appended
        // token and time.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(false);// 不可访问本地文件
        settings.setSavePassword(true);//保存密码
        settings.setSupportZoom(true); // 缩放，设置为不能缩放可以防止页面上出现放大和缩小的图标
        settings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setAppCacheEnabled(false);
        // Both hosts start equal, so isOwnPage holds for the first page even before onPageStarted
        // fires. Opened on host a, then navigated to host b, pageHost becomes b and the guarded
        // bridge calls refuse.
        ownHost = pageHost = Uri.parse(mUrl).getHost();
        joybuy.go(mUrl);

    }

    /**
     * Used after login: opens the next screen with the base class's fade transition and closes
     * this one.
     */
    public void toNextActivity(Class<?> cls) {
        startActivityFade(cls);
        finish();
    }

    @Override
    protected void onResume() {
        // The web view is resumed before the base class, so the page is live when viewShow is sent
        // below.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
        // Calls the page's viewShow() on every resume, including the first one after loading
        // starts.
        refreshJsData5();
        // When set, asks the page to check the pay status of the stored order once, then clears
        // the flag so the check does not repeat.
        if (isQmfPay) {
            isQmfPay = false;
            mAgentWeb.getUrlLoader().loadUrl("javascript:checkPayStatus('" + order + "')");
        }
        if(BankPayManager.isABCPay){
            String  params = getIntent().getStringExtra("from_bankabc_param");
            if(!TextUtils.isEmpty(params)){
                Map<String, String> maps = new LinkedHashMap<String, String>();
                try {
                    // Splits the query-style extra on & and keeps only pairs whose = is neither
                    // first nor last, decoding both sides as UTF-8. For example, "a=1&b=&=c" keeps
                    // only a=1.
                    for (String pair : params.split("&")) {
                        int idx = pair.indexOf("=");
                        if (idx > 0 && idx < pair.length()-1) {
                            String key = URLDecoder.decode(pair.substring(0, idx), "UTF-8");
                            String value = URLDecoder.decode(pair.substring(idx + 1), "UTF-8");
                            maps.put(key, value);
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the null check, so the chrome client also sees results that carry no
        // data.
        mMyWebChromeClientUtil.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // 云闪付支付结果
        String msg = "";
        // Maps pay_result, ignoring case, to a toast text: success, fail or cancel. Any other
        // value, or none, shows no toast.
        String str = data.getStringExtra("pay_result");
        if (!TextUtils.isEmpty(str)) {
            if (str.equalsIgnoreCase("success")) {
                msg = "云闪付支付成功";
            } else if (str.equalsIgnoreCase("fail")) {
                msg = "云闪付支付失败";
            } else if (str.equalsIgnoreCase("cancel")) {
                msg = "用户取消了云闪付支付";
            }
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Returns -1 when the package manager cannot find this app's own package.
     */
    private static int getVersionCode_b(Context ctx) {
        int versionCode = -1;
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back steps through the web history first; only when there is none does it close the
            // screen.
            if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                Log.e("haha", "onKeyDown: -------------");
                mAgentWeb.getWebCreator().getWebView().goBack();
                return true;
            } else {
                // finish() is called, but the event still falls through to super.onKeyDown below.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 加载带TOKEN的web
     * @param url
     */
    public static void loadUrlAddToken(String url) {
        // Empty URLs are ignored. The static fields are written before the activity starts,
        // because initView reads them there.
        if (!TextUtils.isEmpty(url)) {
            AgentWebActivity.mUrl = url;
            AgentWebActivity.mTitle = null;
            AgentWebActivity.isSimple = true;
            Intent intent = new Intent(MyApplication.instance, AgentWebActivity.class);
            // The application context has no task of its own, so the new-task flag is needed to
            // start an activity from it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.instance.startActivity(intent);
        }
    }


    /**
     * Same as loadUrlAddToken, but also passes shopName, shopPrice and showPayView as intent
     * extras.
     */
    public static void loadUrlAddTokenXBpay(String url,String shopName, String shopPrice,boolean showPayView) {
        if (!TextUtils.isEmpty(url)) {
            AgentWebActivity.mUrl = url;
            AgentWebActivity.mTitle = null;
            AgentWebActivity.isSimple = true;
            Intent intent = new Intent(MyApplication.instance, AgentWebActivity.class);
            intent.putExtra("shopName",shopName);
            intent.putExtra("shopPrice",shopPrice);
            intent.putExtra("showPayView",showPayView);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.instance.startActivity(intent);
        }
    }

    /**
     * 加载不带TOKEN的web
     * @param url
     */
    public static void loadUrlNoToken(String url) {
        if (!TextUtils.isEmpty(url)) {
            AgentWebActivity.mUrl = url;
            AgentWebActivity.mTitle = null;
            AgentWebActivity.isSimple = false;
            Intent intent = new Intent(MyApplication.instance, AgentWebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.instance.startActivity(intent);
        }
    }

    /**
     * 加载带TOKEN并显示标题的web
     * @param url
     */
    public static void loadUrlAddTokentShowTitle(String url, String shopName,Context context) {
        Log.e("================>",url + " ");
        if (!TextUtils.isEmpty(url)) {
            AgentWebActivity.mUrl = url;
            AgentWebActivity.mTitle = shopName;
            AgentWebActivity.isSimple = true;
            // Starts from the caller's context, so this launch needs no new-task flag and the
            // screen joins the caller's task.
            Intent intent = new Intent(context, AgentWebActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Whether the page on show is from the site this screen was opened on: only such a page may use
     * the bridge's token and payment calls.
     */
    private boolean isOwnPage() {
        // A null ownHost (for example, a URL with no host) makes every guarded call fail.
        return ownHost != null && ownHost.equals(pageHost);
    }

    /**
     * Registered under the name joybuy. Its methods run on a background thread, so view work is
     * either posted to the WebView or done through activity calls.
     */
    public class JsInterface {

        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        /**
         * 获取app内部的token用来访问相关接口
         * @return token
         */
        @JavascriptInterface
        public String getTokenFromClient() {
            // Pages on another host get an empty string instead of the token.
            if (!isOwnPage()) return "";
            Logger.e("-------------getTokenFromClient---------------");
            // Returns the stored short_token, or "" when none has been saved.
            String mTxzToken = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
            Logger.e("-------------getTokenFromClient---------------");
            return mTxzToken;
        }

        /**
         * 获取app版包
         * @return 版本号
         */
        @JavascriptInterface
        public String getVersion() {
            Logger.e("-------------getVersion---------------");
            return "v1.0.9";
        }

        /**
         * 获取app版包
         * @return 109
         */
        @JavascriptInterface
        public int getAppVersion() {
            Logger.e("-------------getAppVersion---------------"+"  "+Integer.parseInt("1.0.9".replace(".","")));
            // "1.0.9" with its dots removed is "109", so this returns 109.
            return Integer.parseInt("1.0.9".replace(".",""));
        }

        /**
         * 登陆成功后，保存token
         */
        @JavascriptInterface
        public void iosLoginSuccess(String token) {
            if (!isOwnPage()) return;
            Log.e("JsInterface","登录---");
            // An empty token does nothing: nothing is saved, no event is posted and the screen
            // stays.
            if (!TextUtils.isEmpty(token)) {
                SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", token);
                Log.e("JsInterface","登录---short_token===");
                // Tells RxBus subscribers about the login, then opens MainActivity and closes this
                // screen.
                RxBus.getDefault().post("LoginSuccess");
                toNextActivity(MainActivity.class);
            }
        }

        /**
         * 清除token,退出登录
         */
        @JavascriptInterface
        public void clearToken() {
            if (!isOwnPage()) return;
            Log.e("JsInterface","清除token");
            UserManager.clearToken();
            // Opens MainActivity on tab 0 after the token is cleared. This screen is not finished.
            Intent intent = new Intent(AgentWebActivity.this,MainActivity.class);
            intent.putExtra("needChange",true);
            intent.putExtra("changeTab",0);
            startActivity(intent);
        }

        /**
         * 返回按钮设置需不需要
         */
        @JavascriptInterface
        public void goBackAction(int isShow) {
            Logger.e("------收到goBackAction------");
            Log.e("JsInterface","退出");
            // 0 steps back in the web history (or closes the screen when there is none), 1 always
            // closes it, and any other value is ignored.
            if (isShow == 0) {
                if (mAgentWeb != null) {
                    // Posted to the WebView's thread because the bridge call arrives on a
                    // background thread and WebView navigation must run on the UI thread.
                    mAgentWeb.getWebCreator().getWebView().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAgentWeb.getWebCreator().getWebView() != null && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                                mAgentWeb.getWebCreator().getWebView().goBack();
                            } else {
                                finish();
                            }
                        }
                    });
                }
            } else if (isShow == 1) {
                AgentWebActivity.this.finish();
            }
        }

        /**
         * 返回按钮设置需不需要,带返回上级页面
         */
        @JavascriptInterface
        public void goBackAction() {
            Log.e("JsInterface","退出1");
            Logger.e("------收到goBackAction------");
            if (mAgentWeb != null) {
                // Same as goBackAction(0): goes back a page if it can, otherwise closes the
                // screen.
                mAgentWeb.getWebCreator().getWebView().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mAgentWeb.getWebCreator().getWebView() != null && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                            mAgentWeb.getWebCreator().getWebView().goBack();
                        } else {
                            finish();
                        }
                    }
                });
            }
        }

        /**
         * 切换tab栏目
         */
        @JavascriptInterface
        public void switchTab(int tab) {
            Log.e("chsh","=============switchTab ");
            // The tab index from the page is passed to MainActivity unchanged, with needChange
            // telling it to switch.
            Intent intent = new Intent(AgentWebActivity.this,MainActivity.class);
            intent.putExtra("needChange",true);
            intent.putExtra("changeTab",tab);
            startActivity(intent);
        }

        /**
         * 保存token
         */
        @JavascriptInterface
        public void getToken(String mToken) {
            if (!isOwnPage()) return;
            if (!TextUtils.isEmpty(mToken)) {
                Log.e("JsInterface","保存token---short_token===");
                SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", mToken);
            }
        }

        /**
         * 刷新token
         */
        @JavascriptInterface
        public void refreshToken(String mToken) {
            if (!isOwnPage()) return;
            if (!TextUtils.isEmpty(mToken)) {
                Log.e("JsInterface","刷新token---short_token===");
                SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", mToken);
            }
        }

        /**
         * 获取当前webview app类型
         */
        @JavascriptInterface
        public String getAppType() {
            return "tanxinzhu";
        }

        /**
         * 切换到主页第四个tab并关闭当前页
         */
        @JavascriptInterface
        public void toSFSYMine() {
            // The isAlive() check keeps this from opening MainActivity on tab 3 once this screen
            // is no longer alive.
            if(isAlive()){
                Log.e("chsh","=============switchTab ");
                Intent intent = new Intent(AgentWebActivity.this,MainActivity.class);
                intent.putExtra("needChange",true);
                intent.putExtra("changeTab",3);
                startActivity(intent);
                finish();
            }
        }

        /**
         * 跳转到封面列表
         */
        @JavascriptInterface
        public void toCovGameList(String gameCode) {
            // The lookup result arrives in a callback, so isAlive() is checked again before
            // opening the cover list.
            DoSelectGameUtils.getGame(AgentWebActivity.this, gameCode, new DoSelectGameUtils.CallBack() {
                @Override
                public void callBack(Game4AppTopBean.DataBean.ListBean mListBean) {
                    if (isAlive()) {
                        // With no matching game, the cover list opens without one.
                        if (mListBean != null) {
                            FengMianListActivity.start(AgentWebActivity.this, mListBean);
                        } else {
                            FengMianListActivity.start(AgentWebActivity.this);
                        }
                    }
                }
            });
        }

        //微信
        @JavascriptInterface
        public void TXZWeChatpay(String data,String mOrder) {
            if (!isOwnPage()) return;
            Log.e(TAG, "------微信支付------mOrder" + mOrder + "   data:"+ data);
            if (data != null) {
                // The order is stored before payment starts, because paySuccess and payError read
                // it to report back to the page.
                order = mOrder;
                // The JSON from the page is mapped to WxPayBean by Gson and passed to payWX, with
                // this activity as both context and result listener.
                WxPayBean wxPayBean = new Gson().fromJson(data, WxPayBean.class);
                UserActionPayManager.getInstance().payWX(AgentWebActivity.this, AgentWebActivity.this, wxPayBean);
            }
        }

        //支付宝
        @JavascriptInterface
        public void TXZAlipay(String signData,String mOrder) {
            if (!isOwnPage()) return;
            Log.e(TAG, "------支付宝支付------mOrder" + mOrder + "   签名data:"+ signData);
            if (signData != null) {
                // The signed string is handed to payZBF as is; the result comes back through
                // paySuccess or payError.
                order = mOrder;
                UserActionPayManager.getInstance().payZBF(AgentWebActivity.this, AgentWebActivity.this, signData);
            }
        }

        @JavascriptInterface
        public void payABC() {

        }

        @JavascriptInterface
        public void payCMB() {

        }

        @JavascriptInterface
        public void payCCB() {

        }
    }

    @Override
    public void paySuccess(Object result, BaseResp resp) {
        // Runs on the UI thread because the result may arrive from another thread. It tells the
        // page to check the order's status, then clears the order.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAgentWeb.getUrlLoader().loadUrl("javascript:checkPayStatus('" + order + "')");
                order = "";
            }
        });
    }

    @Override
    public void payError(String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failure is reported the same way as a success: the page is asked to check the
                // order's status and decides what happened.
                mAgentWeb.getUrlLoader().loadUrl("javascript:checkPayStatus('" + order + "')");
                order = "";
            }
        });
    }


    public boolean isAliPay_spExist(String packageName) {
        List<PackageInfo> mApps;
        mApps = getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < mApps.size(); i++) {
            PackageInfo packageInfo = mApps.get(i);
            String tempName = packageInfo.packageName;
            // Compares package names ignoring case against every installed package, and returns at
            // the first match.
            if (tempName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    public List<String> pakeageNameExit(List<String> list) {
        List<PackageInfo> packageInfos;
        List<String> result;
        result = new ArrayList<>();
        packageInfos = getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            String tempName = packageInfo.packageName;
            // Returns the names from the list that are installed, in the order the package manager
            // reports them.
            if (list.contains(tempName)) {
                result.add(tempName);
            }
        }
        return result;
    }

    /**
     * 请求上传音频成功后将音频地址和id传入进去
     * @param fileURL
     * @param info
     */
    public void upLoadFile(String fileURL, String info) {
        // Passes both values into the page's uploadAudioSuccess, each wrapped in single quotes.
        mAgentWeb.getUrlLoader().loadUrl("javascript:uploadAudioSuccess('" + fileURL + "','" + info + "')");
    }

    public void refreshJsData5() {
        // Signals the page that the screen is visible again; onResume calls it on each resume.
        mAgentWeb.getUrlLoader().loadUrl("javascript:viewShow()");
    }
}
