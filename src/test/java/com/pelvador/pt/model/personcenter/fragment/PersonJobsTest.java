/*
 * Robolectric tests that sign in as a buyer or a seller, drive the account tab of MainActivity and
 * the wallet, balance, saved-account, settings, valuation and collection screens, and check both
 * what they show and which screens they start, with StubServer answering every request. The server
 * starts once per class and is reset before every test, when the ButterKnife click gate is also
 * reopened. The "short_token" preference stands for the session: assertPage reads it to check web
 * addresses, and some tests overwrite it so the server refuses them. Each tap's intent is read in
 * order from TestApp's started queue, so drain empties that queue before the tap under test.
 */
package com.pelvador.pt.model.personcenter.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.model.base.BaseFragmentActivity;
import com.pelvador.pt.model.home.ui.MainActivity;
import com.pelvador.pt.model.login.PwdQQLoginActivity;
import com.pelvador.pt.model.personcenter.ui.CollectionListActivity;
import com.pelvador.pt.model.personcenter.ui.SettingActivity;
import com.pelvador.pt.model.transbuy.bean.Game4AppTopBean;
import com.pelvador.pt.model.wallet.ui.BanlanceWithdrawalActivity;
import com.pelvador.pt.model.wallet.ui.ShouCangListActivity;
import com.pelvador.pt.model.wallet.ui.WalletPackActivity;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.model.zhgz.adapter.PostGameItem2Adapter;
import com.pelvador.pt.model.zhgz.bean.PostDailyData;
import com.pelvador.pt.model.zhgz.ui.PGSYListActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;

import stubserver.StubServer;

import static com.pelvador.pt.TestApp.awaitStarted;
import static com.pelvador.pt.TestApp.find;
import static com.pelvador.pt.TestApp.nextStarted;
import static com.pelvador.pt.TestApp.open;
import static com.pelvador.pt.TestApp.prefs;
import static com.pelvador.pt.TestApp.settle;
import static com.pelvador.pt.TestApp.signIn;
import static com.pelvador.pt.TestApp.tap;
import static com.pelvador.pt.TestApp.text;
import static com.pelvador.pt.TestApp.waitFor;
import static com.pelvador.pt.TestApp.webUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My account (tab "我") and what it opens - shop, order pages, wallet, balance, saved accounts - and
 * the settings, valuation and collection screens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PersonJobsTest {

    /**
     * Runs once for the class; every test shares the same running server and only resets its data.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        // Puts server data back before each test, so records one test adds (a shop application, a
        // zero balance, an uploaded avatar) never reach the next; the seller test also relies on
        // it forgetting issued tokens.
        StubServer.reset();
        // ButterKnife lets one click through per main-looper turn; a test's end drops the turn that re-enables it
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void j1_dashboardShowsProfileCountersAndCopiesMyId() throws Exception {
        signIn("13800000001");
        // Builds a fresh MainActivity on the account tab; the profile arrives later, hence the
        // waitFor.
        View me = openMyTab();
        waitFor(() -> find(me, "账号ID：20001", true) != null);
        assertNotNull(find(me, "寻宝玩家", true));
        assertEquals("128.00", ((TextView) me.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals("35.00", ((TextView) me.findViewById(R.id.tv_lwj)).getText().toString());
        // Both seller-only blocks stay hidden for the buyer; the seller test expects them VISIBLE.
        assertEquals(View.GONE, me.findViewById(R.id.card_jyzs).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.rl_shop_manager).getVisibility());

        tap(me.findViewById(R.id.tv_fuzhi));
        // Robolectric keeps a working clipboard, so the copied id is read back directly.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("20001", clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Without emptying the queue, nextStarted below would return an intent from the tab's
        // start-up instead of the one from this tap.
        while (nextStarted() != null) {
            // what the main screen started on its way up
        }
        tap(me.findViewById(R.id.tv_cj));
        assertEquals(WalletPackActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void j1_sellerSeesTrusteeshipAndShopManager_rejectedSessionAsksToLogIn() throws Exception {
        signIn("13900000002");
        View seller = openMyTab();
        waitFor(() -> find(seller, "账号ID：20002", true) != null);
        assertEquals(View.VISIBLE, seller.findViewById(R.id.card_jyzs).getVisibility());
        assertEquals(View.VISIBLE, seller.findViewById(R.id.rl_shop_manager).getVisibility());
        assertEquals("560.00", ((TextView) seller.findViewById(R.id.tv_balance)).getText().toString());

        StubServer.reset(); // the stored token is no longer known to the server
        View me = openMyTab();
        // With the token now unknown, the profile request is refused and a login dialog shows in
        // place of the profile.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请先登录", ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).getText().toString());
        assertNull(find(me, "账号ID", false));
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())); // the shop label's refresh, refused too
        assertEquals("", text(me, R.id.tv_d_status)); // and leaves the label as it was
        while (nextStarted() != null) {
            // what the main screen started on its way up
        }
        // Confirming the dialog leads to the password login screen, the first intent after the
        // queue was emptied.
        tap(dialog.findViewById(R.id.tv_dialog_ok));
        assertEquals(PwdQQLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void j2_myShopEntersTheShopOrOpensOneByState() throws Exception {
        signIn("13900000002");
        View seller = openMyTab();
        // The shop label comes from server state: the seller shows the enter-shop text, the buyer
        // below the not-yet-open one.
        waitFor(() -> "进店 >".equals(text(seller, R.id.tv_d_status)));
        drain();
        // awaitStarted waits for an intent of the web activity rather than taking whatever is next
        // in the queue.
        tap(seller.findViewById(R.id.ll_my_dianpu));
        assertPage(webUrl(awaitStarted(AgentWebActivity.class)), "https://www.portal.example/txz/index.html#/myShopXB");

        // Switches account mid-test; openMyTab builds a new MainActivity, so the tab loads with
        // the buyer's session.
        signIn("13800000001");
        View buyer = openMyTab();
        waitFor(() -> "待开店 >".equals(text(buyer, R.id.tv_d_status)));
        drain();
        tap(buyer.findViewById(R.id.ll_my_dianpu));
        assertPage(webUrl(awaitStarted(AgentWebActivity.class)), "https://www.portal.example/txz/index.html#/createshop");

        // Recording a shop application under the buyer's user id, without reopening the tab, must
        // turn the same row's target into the application-result page, so the row checks the
        // application state when tapped.
        com.google.gson.JsonObject application = new com.google.gson.JsonObject();
        application.addProperty("userid", "20001");
        StubServer.state().list("shopApplications").add(application);
        drain();
        tap(buyer.findViewById(R.id.ll_my_dianpu));
        assertPage(webUrl(awaitStarted(AgentWebActivity.class)), "https://www.portal.example/txz/index.html#/createShopRes");
    }

    @Test
    public void j3_orderAndAccountRowsOpenTheirPagesWithMyToken() throws Exception {
        signIn("13800000001");
        View me = openMyTab();
        waitFor(() -> find(me, "账号ID：20001", true) != null);
        // The buyer and seller bases end in "jumpType=", so each row below adds its own value.
        String buyer = "https://www.portal.example/login.gsp?method=doLoginWithPage&page=/jsp/mobile/buy/mashbuy.jsp?jumpType=";
        String seller = "https://www.portal.example/login.gsp?method=doLoginWithPage&page=/jsp/mobile/sale/mashsell.jsp?jumpType=";
        String portal = "https://www.portal.example/txz/index.html#/";
        // Each row pairs a view id with the page it must open; assertPage checks this page's query
        // parameters and fragment, so a wrong jumpType or fragment fails that row.
        Object[][] rows = {
                {R.id.ll_buyer_all, buyer + "all"}, {R.id.ll_paid_pending, buyer + "unpaid"},
                {R.id.ll_refund, buyer + "aftersale"}, {R.id.ll_seller_consignment, seller + "consignSale"},
                {R.id.ll_shipped, seller + "shipmented"}, {R.id.ll_daoju, portal + "orderCenter/buyerOrderList?title=props"},
                {R.id.ll_zuhaowan, portal + "rentOrderList"}, {R.id.rl_touxian, portal + "gameshopset"},
                {R.id.rl_zj, portal + "shophistory"}};
        for (Object[] row : rows) {
            // Drained before every tap so nextStarted returns this row's intent and not the
            // previous row's.
            drain();
            tap(me.findViewById((Integer) row[0]));
            assertPage(webUrl(nextStarted()), (String) row[1]);
        }
    }

    @Test
    public void j4_walletShowsBalanceAndOpensItsPages() throws Exception {
        signIn("13800000001");
        View me = openMyTab();
        drain();
        tap(me.findViewById(R.id.ll_balance));
        Intent started = nextStarted();
        assertEquals(WalletPackActivity.class.getName(), started.getComponent().getClassName());
        // The wallet is opened from the very intent the tab started, so its extras reach the
        // screen.
        WalletPackActivity wallet = open(WalletPackActivity.class, started);
        // The wallet adds a currency sign to the balance the tab showed as plain 128.00.
        waitFor(() -> "￥128.00".equals(text(wallet.getWindow().getDecorView(), R.id.tv_yu_e)));
        assertEquals("￥35.00", text(wallet.getWindow().getDecorView(), R.id.tv_dai_zhuan_zhan));

        tap(wallet.findViewById(R.id.ll_zhifubao));
        // Wallet pages live on the StubServer host, not the portal, yet still need token and
        // isApp.
        assertPage(webUrl(nextStarted()), StubServer.url() + "/wallet/drawCash.html?way=alipay");
        tap(wallet.findViewById(R.id.ll_zhifu_sheizhi));
        assertPage(webUrl(nextStarted()), StubServer.url() + "/wallet/setting.html");
        tap(find(wallet.getWindow().getDecorView(), "账单", true));
        assertPage(webUrl(nextStarted()), StubServer.url() + "/wallet/bill.html");
        // Unlike the other rows, the balance row opens a native screen, not a web page.
        tap(wallet.findViewById(R.id.ll_yu_e));
        assertEquals(BanlanceWithdrawalActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void j4_walletWithoutValidSession_toastsAndTapsOnlyRetry() throws Exception {
        // Stores a token the server never issued, with no signIn, so every wallet request is
        // refused.
        TestApp.prefs().edit().putString("short_token", "gone").commit();
        WalletPackActivity wallet = open(WalletPackActivity.class, new Intent());
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The toast count is taken first: the tap must raise it and start nothing.
        int toasts = ShadowToast.shownToastCount();
        tap(wallet.findViewById(R.id.ll_yu_e));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertNull(nextStarted());
    }

    @Test
    public void j5_balanceTopUpAndWithdraw() throws Exception {
        signIn("13800000001");
        BanlanceWithdrawalActivity balance = open(BanlanceWithdrawalActivity.class, new Intent());
        // This screen prints the server's number as a decimal, so 128 shows as 128.0, not 128.00.
        waitFor(() -> "128.0".equals(text(balance.getWindow().getDecorView(), R.id.tv_ye)));
        tap(balance.findViewById(R.id.tv_cz));
        assertPage(webUrl(nextStarted()), StubServer.url() + "/wallet/charge.html");
        tap(balance.findViewById(R.id.tv_mx));
        assertPage(webUrl(nextStarted()), StubServer.url() + "/wallet/bill.html");
        tap(balance.findViewById(R.id.tv_tx));
        assertPage(webUrl(nextStarted()), StubServer.url() + "/wallet/drawCash.html");

        // Zeroes the buyer's balance in server state; a new screen reads 0.0, and withdrawing then
        // starts no page.
        StubServer.state().userByPhone("13800000001").addProperty("balance", 0);
        BanlanceWithdrawalActivity empty = open(BanlanceWithdrawalActivity.class, new Intent());
        waitFor(() -> "0.0".equals(text(empty.getWindow().getDecorView(), R.id.tv_ye)));
        tap(empty.findViewById(R.id.tv_tx));
        assertNull(nextStarted());
    }

    @Test
    public void j6_savedAccountsByGame() throws Exception {
        signIn("13800000001");
        View me = openMyTab();
        drain();
        tap(me.findViewById(R.id.rl_sc));
        ShouCangListActivity saved = open(ShouCangListActivity.class, nextStarted());
        View screen = saved.getWindow().getDecorView();
        // no strip saved yet: the first four games of the server, the first one chosen
        waitFor(() -> find(screen, "星海远征 QQ区 满级战舰 全皮肤", true) != null);
        // After loading, the screen keeps the server's first four games under this preference; one
        // is checked by name.
        assertTrue(prefs().getString("top_4_game_or", "").contains("云梦仙途"));
        assertEquals(1, ((RecyclerView) saved.findViewById(R.id.recycle)).getAdapter().getItemCount());

        // from a game's detail: that game
        Game4AppTopBean.DataBean.ListBean game = new Game4AppTopBean.DataBean.ListBean();
        // A listing bean with only name and game type set is enough for start() to open the screen
        // for that game.
        game.setName("铁甲战线");
        game.setGameType(1);
        ShouCangListActivity.start(saved, game);
        ShouCangListActivity other = open(ShouCangListActivity.class, nextStarted());
        // That game has no saved accounts, so the adapter is empty and the empty-state text shows.
        waitFor(() -> find(other.getWindow().getDecorView(), "暂无数据~", true) != null);
        assertEquals(0, ((RecyclerView) other.findViewById(R.id.recycle)).getAdapter().getItemCount());
        assertNotNull(find(other.getWindow().getDecorView(), "暂无数据~", true));
    }

    @Test
    public void j6_refusedSession_showsTheServersMessage() throws Exception {
        // A refused token: the screen toasts the server's message and still falls back to its
        // empty state.
        prefs().edit().putString("short_token", "expired").commit();
        ShouCangListActivity saved = open(ShouCangListActivity.class, new Intent());
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(find(saved.getWindow().getDecorView(), "暂无数据~", true));
    }

    @Test
    public void j9_settingsShowMyStateChangeAvatarAndSignOut() throws Exception {
        signIn("13800000001");
        // its one starter: the older account page, in the app's fragment host
        BaseFragmentActivity.startActivity(RuntimeEnvironment.getApplication(), PersonCenterFragment.class);
        View account = open(BaseFragmentActivity.class, nextStarted()).getWindow().getDecorView();
        // The older page prefixes the id with a different label than the new tab.
        waitFor(() -> find(account, "完美账号ID：20001", true) != null);
        tap(account.findViewById(R.id.rl_setting));
        Intent started = nextStarted();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        SettingActivity settings = open(SettingActivity.class, started);
        View screen = settings.getWindow().getDecorView();
        waitFor(() -> "寻宝玩家".equals(text(screen, R.id.tv_name)));
        assertEquals("已绑定", text(screen, R.id.tv_bind_phone_state));
        // real-name state: an identity on file (section identities, where the login area keeps them)
        boolean identity = StubServer.state().list("identities") != null && StubServer.state().find("identities", "userid", "20001") != null;
        // The expected text is derived from server data, so the check holds with or without an
        // identity record for the user.
        assertEquals(identity ? "已认证" : "未认证", text(screen, R.id.verified_state));
        assertEquals("未设置", text(screen, R.id.tv_password_update));

        tap(settings.findViewById(R.id.ll_phone_root));
        // The phone row opens a page carrying the signed-in phone number; assertPage also demands
        // the token.
        assertPage(webUrl(nextStarted()), "http://www.shop-host.example/zl/index.html#/shopsetphone?phone=13800000001");

        // A few bytes written to a cache file serve as the picked picture for the upload.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // The avatar tap opens a choice dialog; its cream option starts a picker for a result,
        // captured through the shadow activity.
        tap(settings.findViewById(R.id.iv_head));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cream));
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertNotNull(picker);
        // Returning RESULT_OK with the file's Uri sends the picture to the server.
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Done once the stored avatar points into the server's upload folder; it must equal the
        // server URL plus the path saved on the user record.
        waitFor(() -> prefs().getString("user_avatar", "").startsWith(StubServer.url() + "/files/upload/"));
        assertEquals(prefs().getString("user_avatar", ""), StubServer.url() + StubServer.state().userByPhone("13800000001").get("avatar").getAsString());

        // Signing out goes through a confirm dialog, after which the token preference is empty.
        tap(settings.findViewById(R.id.ll_quit_login));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.confirm));
        assertEquals("", prefs().getString("short_token", ""));
        // Sign-out restarts MainActivity, asking it to change to tab index 0.
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("needChange", false));
        assertEquals(0, main.getIntExtra("changeTab", -1));
    }

    @Test
    public void j10_valuationNeedsAGameThenOpensItsPage() throws Exception {
        signIn("13800000001");
        PGSYListActivity valuation = open(PGSYListActivity.class, new Intent());
        RecyclerView grid = valuation.findViewById(R.id.game_recyclerview);
        // At least two games are needed because position 1 is picked below.
        waitFor(() -> grid.getAdapter().getItemCount() >= 2);
        // With no game chosen and an empty search box, both buttons only toast and start nothing.
        tap(valuation.findViewById(R.id.tv_next));
        assertEquals("请选择游戏", ShadowToast.getTextOfLatestToast());
        tap(valuation.findViewById(R.id.tv_search));
        assertEquals("请输输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // The grid is measured and laid out by hand so its view holders exist; without it
        // findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 2000);
        tap(grid.findViewHolderForAdapterPosition(1).itemView);
        tap(valuation.findViewById(R.id.tv_next));
        // The tapped item, read back from the adapter, is marked selected and supplies the
        // expected name and icon.
        PostDailyData.DataBean picked = ((PostGameItem2Adapter) grid.getAdapter()).getData().get(1);
        assertTrue(picked.isSelect());
        String url = webUrl(nextStarted());
        assertEquals("http://www.gamestore.example/app/index.html#/evaluate/account?gameName=" + picked.getName() + "&icon=" + picked.getImgUrl(), url);
        // This address carries no token, so it is compared exactly rather than through assertPage.
        assertFalse(url.contains("token="));

        ((EditText) valuation.findViewById(R.id.et_content)).setText("满级");
        // The search address URL-encodes both the game name and the typed text as UTF-8.
        tap(valuation.findViewById(R.id.tv_search));
        assertEquals("http://www.gamestore.example/app/index.html#/evaluate/certificateList?gameName="
                + URLEncoder.encode(picked.getName(), "UTF-8") + "&content=%E6%BB%A1%E7%BA%A7", webUrl(nextStarted()));
    }

    @Test
    public void j13_collectionListShowsMyCollectedGoods() throws Exception {
        signIn("13800000001");
        CollectionListActivity collection = open(CollectionListActivity.class, new Intent());
        View screen = collection.getWindow().getDecorView();
        waitFor(() -> ((RecyclerView) collection.findViewById(R.id.recycle)).getAdapter().getItemCount() == 2);
        RecyclerView grid = collection.findViewById(R.id.recycle);
        // Laying out the list binds its rows, so their text can be found.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 2000);
        assertNotNull(find(screen, "星海远征 战舰礼包", false));
        assertNotNull(find(screen, "1200", true));
    }

    @Test
    public void j13_collectionListWithRefusedSession_stopsLoading() throws Exception {
        // With a refused token the test waits until the server's call log shows collect_list
        // answered 401.
        prefs().edit().putString("short_token", "expired").commit();
        CollectionListActivity collection = open(CollectionListActivity.class, new Intent());
        View screen = collection.getWindow().getDecorView();
        waitFor(() -> StubServer.calls().toString().contains("collect_list -> code 401"));
        // Runs the work the failure left pending; after that no loading text may remain.
        settle();
        assertNull(find(screen, "加载中...", true));
    }

    // ------------------------------------------------------------------ helpers

    /**
     * The main screen as a later launch shows it, switched to the tab "我"; gives that tab's view.
     */
    public static View openMyTab() throws Exception {
        prefs().edit().putBoolean("rule_dd", true).commit();
        // setup() takes the activity through create, start and resume, after the flag above is
        // already stored.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        tap(find(main.getWindow().getDecorView(), "我", true));
        // Looks through the attached fragments for the account fragment and waits until its view
        // is shown, so callers can look up its children.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonCenterFragmentNew) {
                View view = fragment.getView();
                waitFor(view::isShown);
                return view;
            }
        }
        // Reached only when no PersonCenterFragmentNew is attached after the tap.
        throw new AssertionError("no account tab");
    }

    /**
     * The address is the page with the signed-in user's token and the app's parameters added.
     */
    public static void assertPage(String url, String page) {
        // Both addresses are parsed with android.net.Uri. A '?' after '#' belongs to the fragment,
        // so for the order-center row the wanted fragment is
        // "/orderCenter/buyerOrderList?title=props"; the buyer rows have no '#', so both sides end
        // in "#null".
        Uri loaded = Uri.parse(url);
        Uri wanted = Uri.parse(page);
        assertEquals(url, wanted.getScheme() + "://" + wanted.getAuthority() + wanted.getPath() + "#" + wanted.getFragment(),
                loaded.getScheme() + "://" + loaded.getAuthority() + loaded.getPath() + "#" + loaded.getFragment());
        // Every query parameter of the wanted page must match, while the loaded address may carry
        // more; for a buyer row these are method and page, where page keeps its inner
        // "?jumpType=…".
        for (String name : wanted.getQueryParameterNames()) {
            assertEquals(url, wanted.getQueryParameter(name), loaded.getQueryParameter(name));
        }
        // The token must equal the preference at call time and isApp must be exactly "true"; the
        // full address is the failure message.
        assertEquals(url, prefs().getString("short_token", ""), loaded.getQueryParameter("token"));
        assertEquals(url, "true", loaded.getQueryParameter("isApp"));
    }

    /**
     * nextStarted reports null once the queue is empty, so after this loop the next call returns
     * only the intent of the tap that follows.
     */
    public static void drain() {
        while (nextStarted() != null) {
            // screens started before the step under test
        }
    }
}
