/*
 * Drives the in-app web screen under Robolectric against the stub server, mostly by calling the
 * object registered on its web view as "joybuy" directly, because page script does not run here.
 * Each test starts the screen the way the app would: from a detail screen's customer-service
 * button, from the main screen's centre menu, or through the static URL loaders. It then builds
 * the queued intent with openStartedWeb and fetches the bridge from the web view's shadow. It
 * checks the stored short_token preference, the intents started afterwards and the last
 * javascript: URL loaded into the view. The server starts once per class and is reset before each
 * test, so every test begins from the same seeded users and orders.
 */
package com.pelvador.pt.model.web;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.model.details.GameDetailActivity;
import com.pelvador.pt.model.home.ui.MainActivity;
import com.pelvador.pt.model.vipperson.ui.FengMianListActivity;
import com.pelvador.pt.model.transbuy.bean.Game4AppTopBean;
import com.pelvador.pt.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static com.pelvador.pt.TestApp.find;
import static com.pelvador.pt.TestApp.prefs;
import static com.pelvador.pt.TestApp.waitFor;
import static com.pelvador.pt.TestApp.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web pages in model.web.AgentWebActivity and their JS bridge "joybuy" - the web
 * login, the token and parameters on the URL, tab switching and going back, the cover list, the
 * in-page pay with its result reported to the page, and file inputs through the picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WebBridgeJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves the whole class, so it is started once here and per-test state is
        // handled by resetServer instead.
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        // Resets the stub server before every test, so tokens issued and records written by one
        // test are not seen by the next.
        StubServer.reset();
    }

    @Test
    public void job6_webLogin_storesThePagesTokenAndGoesToMain() throws Exception {
        // signed out, asking a listing's customer service opens the web login page
        GameDetailActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get(), "10001", "1", "星海远征");
        // startActivity only queues the intent in Robolectric; TestApp.open builds the detail
        // screen from the intent nextStarted hands back.
        GameDetailActivity detail = TestApp.open(GameDetailActivity.class, TestApp.nextStarted());
        detail.findViewById(R.id.ll_kefu).performClick();
        AgentWebActivity web = openStartedWeb();
        // The address is parsed so each query field can be checked on its own; nobody is signed in
        // yet, so no token field is present.
        Uri page = Uri.parse(pageUrl(web));
        assertEquals("www.shop.example", page.getHost());
        assertEquals("loginApp", page.getQueryParameter("method"));
        assertNull(page.getQueryParameter("token"));
        assertEquals("true", page.getQueryParameter("isApp"));
        assertEquals("tanxinzhu", page.getQueryParameter("fromType"));
        // The page title text has to appear somewhere under the screen's decor view for find to
        // return it.
        assertNotNull(find(web.getWindow().getDecorView(), "贪心猪", true));

        // the page signs the user in against the server and hands the token over
        String token = StubServer.state().loginAs("13800000001");
        AgentWebActivity.JsInterface js = bridge(web);
        // One call does three things, checked in turn below: the token is saved as short_token,
        // MainActivity is started and the web screen finishes.
        js.iosLoginSuccess(token);
        assertEquals(token, prefs().getString("short_token", ""));
        assertEquals(MainActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        assertTrue(web.isFinishing());
        assertEquals(token, js.getTokenFromClient());

        // An empty token is ignored and the stored one stays. A fresh token replaces it, and
        // getToken with the first token writes that one back, so refreshToken and getToken both
        // act as setters.
        js.refreshToken("");
        assertEquals(token, prefs().getString("short_token", ""));
        String refreshed = StubServer.state().loginAs("13800000001");
        js.refreshToken(refreshed);
        assertEquals(refreshed, prefs().getString("short_token", ""));
        js.getToken(token);
        assertEquals(token, prefs().getString("short_token", ""));

        // signed in, the "me" tab no longer opens the login page
        MainActivity again = openMain();
        find(again.getWindow().getDecorView(), "我", true).performClick();
        // openMain drained the start-up intents, so a null here means the tap itself started
        // nothing.
        assertNull(TestApp.nextStarted());

        js.clearToken();
        // The "x" default would show if the key were gone; getting "" proves the key is kept and
        // holds an empty string.
        assertEquals("", prefs().getString("short_token", "x"));
        Intent home = TestApp.nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("needChange", false));
        // After clearing, the app goes home with needChange set and changeTab 0, the first tab.
        assertEquals(0, home.getIntExtra("changeTab", -1));
    }

    @Test
    public void job18_pageGetsTokenAndParameters_bridgeSwitchesTabsOpensCoversAndGoesBack() throws Exception {
        TestApp.signIn("13800000001");
        String token = prefs().getString("short_token", "");
        MainActivity main = openMain();
        TextView tab = find(main.getWindow().getDecorView(), "选号", true);
        // The centre button has no text of its own; it is found as the sibling right after the 选号
        // tab in the bottom bar.
        ViewGroup bar = (ViewGroup) tab.getParent();
        bar.getChildAt(bar.indexOfChild(tab) + 1).performClick();
        // The centre menu is a PopupWindow, and the application shadow keeps the latest one shown.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_wmsy).performClick();
        AgentWebActivity web = openStartedWeb();
        Uri page = Uri.parse(pageUrl(web));
        // The path, the fragment route and the token, appType and isPhone fields are the ones the
        // screen built; time is only checked as present because it changes with every run.
        assertEquals("/web/index.html", page.getPath());
        assertEquals("/submitShopInfo", page.getFragment());
        assertEquals(token, page.getQueryParameter("token"));
        assertEquals("and", page.getQueryParameter("appType"));
        assertEquals("true", page.getQueryParameter("isPhone"));
        assertNotNull(page.getQueryParameter("time"));
        // After the page loads, the screen calls viewShow() in it. getLastLoadedUrl keeps only the
        // last load, so the page address itself is read through pageUrl.
        assertEquals("javascript:viewShow()", shadow(web).getLastLoadedUrl());

        AgentWebActivity.JsInterface js = bridge(web);
        // getAppType answers the same value the login page got as fromType.
        assertEquals("tanxinzhu", js.getAppType());
        // switchTab goes through a new MainActivity intent that carries the tab index as
        // changeTab.
        js.switchTab(2);
        Intent tabIntent = TestApp.nextStarted();
        assertEquals(MainActivity.class.getName(), tabIntent.getComponent().getClassName());
        assertEquals(2, tabIntent.getIntExtra("changeTab", -1));

        js.toCovGameList("幻境传说");
        // The cover list is waited for rather than read once, as its intent need not be queued by
        // the time the bridge call returns; it carries a list bean named after the game the page
        // passed.
        Intent covers = waitStarted(FengMianListActivity.class);
        Game4AppTopBean.DataBean.ListBean game = (Game4AppTopBean.DataBean.ListBean) covers.getSerializableExtra("listBean");
        assertEquals("幻境传说", game.getName());

        js.goBackAction();
        // idle(10) lets the work the call posted to the main looper run before isFinishing is
        // read.
        TestApp.idle(10);
        assertTrue(web.isFinishing());
    }

    @Test
    public void bridge_aPageOfAnotherSiteFollowedTo_getsNoTokenAndCannotChangeIt() throws Exception {
        TestApp.signIn("13800000001");
        String token = prefs().getString("short_token", "");
        // The next web screen is queued for a page of the consign site, with the token added.
        AgentWebActivity.loadUrlAddToken("https://www.consign.example/app/index.html#/help");
        AgentWebActivity web = openStartedWeb();
        AgentWebActivity.JsInterface js = bridge(web);
        WebView view = web.mAgentWeb.getWebCreator().getWebView();
        // onPageStarted is called by hand to tell the screen which page is now shown. Another
        // route on the same host still gets the token.
        shadow(web).getWebViewClient().onPageStarted(view, "https://www.consign.example/app/index.html#/rules", null);
        assertEquals(token, js.getTokenFromClient());

        // Once the view is on a host outside the app's sites, getTokenFromClient answers "".
        // refreshToken and clearToken then neither change the stored token nor start a screen, as
        // the three checks below show.
        shadow(web).getWebViewClient().onPageStarted(view, "http://news.elsewhere.example/a.html", null);
        assertEquals("", js.getTokenFromClient());
        js.refreshToken("other");
        js.clearToken();
        assertEquals(token, prefs().getString("short_token", ""));
        assertNull(TestApp.nextStarted());
    }

    @Test
    public void job18_inPagePay_reportsEveryOutcomeToThePage() throws Exception {
        TestApp.signIn("13800000001");
        AgentWebActivity.loadUrlAddToken("http://www.app.example/web/index.html#/payOrder");
        AgentWebActivity web = openStartedWeb();
        AgentWebActivity.JsInterface js = bridge(web);

        // no WeChat on this device: the pay cannot start, the page is told to check the order
        js.TXZWeChatpay("{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"noncestr\":\"n\",\"timestamp\":1,\"package\":\"Sign=WXPay\",\"sign\":\"s\"}", "ORD-1");
        // The answer to the page is posted to the main looper, so the looper runs before the last
        // loaded URL is read.
        TestApp.idle(10);
        assertEquals("javascript:checkPayStatus('ORD-1')", shadow(web).getLastLoadedUrl());

        // The second pay method takes a sign string instead of JSON and also ends in
        // checkPayStatus, with its own order number.
        js.TXZAlipay("sign-data", "ORD-2");
        TestApp.idle(10);
        assertEquals("javascript:checkPayStatus('ORD-2')", shadow(web).getLastLoadedUrl());

        // WeChat answers a started pay through WXPayEntryActivity: cancel and success both reach the page
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_OK}) {
            // The pay entry reports the static AgentWebActivity.order to the page, so it is set
            // before each response. With the SDK's codes, cancel (-2) gives "ORD--2" and success
            // (0) gives "ORD-0".
            AgentWebActivity.order = "ORD-" + errCode;
            // A fresh entry screen is built for each response, because each one finishes after
            // onResp.
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            entry.onResp(resp);
            TestApp.idle(10);
            assertTrue(entry.isFinishing());
            assertEquals("javascript:checkPayStatus('ORD-" + errCode + "')", shadow(web).getLastLoadedUrl());
        }
    }

    @Test
    public void job18_fileInput_picksFromTheAlbumAndAnswersThePage() throws Exception {
        AgentWebActivity.loadUrlNoToken("http://www.app.example/web/index.html#/upload");
        AgentWebActivity web = openStartedWeb();
        // One-element arrays let the callback lambdas store results the test reads later, since
        // captured locals must be effectively final.
        Uri[][] answered = new Uri[1][];
        boolean[] called = new boolean[1];
        WebView view = web.mAgentWeb.getWebCreator().getWebView();

        // closing the chooser without picking answers the page with nothing
        web.mMyWebChromeClientUtil.onShowFileChooser(view, value -> { called[0] = true; answered[0] = value; }, null);
        // The chooser is the latest PopupWindow. Its cancel item answers the callback with null,
        // so the page's file input is not left waiting.
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        chooser.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(called[0]);
        assertNull(answered[0]);

        called[0] = false;
        // With the storage permissions granted, the album item opens a picker instead of answering
        // at once, so the callback has not run yet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        web.mMyWebChromeClientUtil.onShowFileChooser(view, value -> { called[0] = true; answered[0] = value; }, null);
        chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        chooser.getContentView().findViewById(R.id.tv_album).performClick();
        assertFalse(called[0]);
        Intent[] picker = new Intent[1];
        // peekNextStartedActivity leaves the picker intent queued; polling repeats until the album
        // tap has started it.
        waitFor(() -> (picker[0] = shadowOf(web).peekNextStartedActivity()) != null);
        // A real 8x8 PNG is written to the cache so the returned Uri names a file that exists.
        File image = new File(web.getCacheDir(), "shot.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Passing the picked file's Uri back as the activity result makes the screen answer the
        // page with a one-item array of file Uris.
        shadowOf(web).receiveResult(picker[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(called[0]);
        assertEquals(1, answered[0].length);
        assertEquals("file", answered[0][0].getScheme());
        assertTrue(new File(answered[0][0].getPath()).exists());
    }

    @Test
    public void fileInput_withoutStoragePermission_answersThePageAndAsksForIt() throws Exception {
        AgentWebActivity.loadUrlNoToken("http://www.app.example/web/index.html#/upload");
        AgentWebActivity web = openStartedWeb();
        // answered starts out holding a non-null array, so the null check below proves the
        // callback overwrote it.
        Uri[][] answered = {{Uri.EMPTY}};
        boolean[] called = new boolean[1];
        WebView view = web.mAgentWeb.getWebCreator().getWebView();
        web.mMyWebChromeClientUtil.onShowFileChooser(view, value -> { called[0] = true; answered[0] = value; }, null);
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Without storage permission the album item closes the chooser, answers the page with null
        // and shows a dialog containing 去开启, as the checks below show.
        chooser.getContentView().findViewById(R.id.tv_album).performClick();
        assertFalse(chooser.isShowing());
        assertTrue(called[0]);
        assertNull(answered[0]);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertNotNull(find(ask.getWindow().getDecorView(), "去开启", true));
    }

    private static MainActivity openMain() {
        // rule_dd is stored as true before the main screen is built, so the screen starts with
        // that flag already set.
        prefs().edit().putBoolean("rule_dd", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // The loop ends when nextStarted returns null, leaving the queue empty so later checks see
        // only what the test's own taps start.
        while (TestApp.nextStarted() != null) {
            // drop what the start-up opened
        }
        return main;
    }

    /**
     * The web screen the last step started, opened with its intent.
     */
    private static AgentWebActivity openStartedWeb() {
        Intent next = TestApp.nextStarted();
        // The check fails at once if the last step started some other screen.
        assertEquals(AgentWebActivity.class.getName(), next.getComponent().getClassName());
        return TestApp.open(AgentWebActivity.class, next);
    }

    private static ShadowWebView shadow(AgentWebActivity web) {
        // The web view sits inside the mAgentWeb wrapper; its Robolectric shadow records loaded
        // URLs, the web view client and registered JavaScript interfaces.
        return shadowOf(web.mAgentWeb.getWebCreator().getWebView());
    }

    /**
     * The page's address as the screen gave it to the web view (the javascript: calls came after).
     */
    private static String pageUrl(AgentWebActivity web) {
        // This reads the static mUrl whatever screen is passed, so it holds the address of the
        // screen opened most recently.
        return AgentWebActivity.mUrl;
    }

    private static AgentWebActivity.JsInterface bridge(AgentWebActivity web) {
        // The bridge is the object registered under "joybuy"; the cast fails if the screen
        // registered some other type under that name.
        return (AgentWebActivity.JsInterface) shadow(web).getJavascriptInterface("joybuy");
    }
}
