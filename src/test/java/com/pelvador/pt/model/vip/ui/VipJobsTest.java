/*
 * Drives the VIP hub, slot screens, hosting purchase, group feed and member centre under
 * Robolectric against StubServer. Screens are reached the way a user reaches them. openHub and
 * openSlots store rule_dd, launch SplashActivity, follow the started intent into MainActivity and
 * tap through from there. openHub keeps the hub's controller in hubController so a test can pause
 * and resume it. Tests change server state through StubServer.state() (membership status, group
 * messages) and check both the rendered rows and the call log read through calls(). The server
 * starts once for the class and is reset before each test, together with ButterKnife's static
 * click guard.
 */
package com.pelvador.pt.model.vip.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.model.home.ui.MainActivity;
import com.pelvador.pt.model.home.ui.SplashActivity;
import com.pelvador.pt.model.vipperson.ui.EnterVipActivity;
import com.pelvador.pt.model.vipperson.ui.JiHuoVipActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.StubServer;

import static com.pelvador.pt.TestApp.find;
import static com.pelvador.pt.TestApp.nextStarted;
import static com.pelvador.pt.TestApp.settle;
import static com.pelvador.pt.TestApp.tap;
import static com.pelvador.pt.TestApp.waitFor;
import static com.pelvador.pt.TestApp.webUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The VIP hub (HomeVipActivity) and its tabs, the slot screens, the hosting offer and the member
 * centre's pages, against the stand-in server, as a signed-in user opens them from the main tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class VipJobsTest {

    /**
     * Phone used by signIn, and the user id the server keys state by; setVipStatus takes the id.
     * Without a status set, the buyer is not a member, as the first test checks.
     */
    private static final String BUYER = "13800000001";
    private static final String BUYER_ID = "20001";
    /**
     * The seller owns the cards the slot tests list, and goods on sale.
     */
    private static final String SELLER = "13900000002";
    private static final String SELLER_ID = "20002";

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        // Every test starts from the same server data, including membership status and group
        // messages.
        StubServer.reset();
        // ButterKnife's click guard is static: a click whose re-enabling post died with the last
        // test's looper would drop every later click
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void openHub_fromTheMemberTab_showsFiveTabsAndTheJoinGate() throws Exception {
        TestApp.signIn(BUYER);
        HomeVipActivity hub = openHub();
        View decor = hub.getWindow().getDecorView();
        // All five tab titles must be present at once, each named in its failure message.
        for (String tab : new String[]{"坑位", "在售", "待售", "寄售", "会员中心"}) {
            assertNotNull(tab, find(decor, tab, true));
        }
        // Waits for the config answer, then settles so that any slot call the hub would make has
        // had its chance before its absence is checked.
        waitFor(() -> calls().contains("appConfig.gsp?method=appConfig -> code 200"));
        // not a member: the slot list stays empty, no slot call is made
        settle();
        assertFalse(calls().contains("phoneStatistic"));

        find(decor, "会员中心", true).performClick();
        // A non-member's centre shows 入会> once its greeting has loaded, and the tap leads to
        // EnterVipActivity.
        waitFor(() -> find(decor, "入会>", true) != null && find(decor, "尊敬的寻宝玩家", false) != null);
        find(decor, "入会>", true).performClick();
        assertEquals(EnterVipActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The buyer has no goods on sale, so 在售 shows the empty text.
        find(decor, "在售", true).performClick();
        waitFor(() -> find(decor, "暂无数据~", true) != null);
    }

    @Test
    public void memberCentre_dashboardShowsCoversGroupsAndMember() throws Exception {
        TestApp.signIn(BUYER);
        // Status 2 makes the buyer an activated member, so the centre shows 查看> and the member id.
        StubServer.state().setVipStatus(BUYER_ID, 2);
        View decor = centre();
        waitFor(() -> find(decor, "查看>", true) != null && find(decor, "会员ID: " + BUYER_ID, true) != null);
        waitFor(() -> find(decor, "1个正在生成 / 2个已完成", true) != null);
        // recycle_dinzhi has one child per cover from the server, which is two here.
        waitFor(() -> ((ViewGroup) decor.findViewById(R.id.recycle_dinzhi)).getChildCount() == 2);
        waitFor(() -> find(decor, "星海选号群", true) != null && find(decor, "幻境选号群", true) != null);
        // status 2 and "查看>": the activated page
        find(decor, "查看>", true).performClick();
        Intent next = nextStarted();
        assertEquals(JiHuoVipActivity.class.getName(), next.getComponent().getClassName());
        // isJihuo true marks the activated page; with status 1 the next test gets false.
        assertTrue(next.getBooleanExtra("isJihuo", false));
    }

    @Test
    public void memberCentre_gatesEveryActionUntilActivated() throws Exception {
        TestApp.signIn(BUYER);
        View decor = centre();
        waitFor(() -> find(decor, "入会>", true) != null);
        // Before any status is set, even the rebinding record is gated and leads to
        // EnterVipActivity.
        tap(decor.findViewById(R.id.rl_change_bind_record));
        assertEquals(EnterVipActivity.class.getName(), nextStarted().getComponent().getClassName());

        StubServer.state().setVipStatus(BUYER_ID, 1);
        // Pausing and resuming the hub makes it load again, so status 1 shows without reopening.
        hubController.pause().resume();
        waitFor(() -> find(decor, "查看>", true) != null);
        tap(decor.findViewById(R.id.ifv_img_qq));
        Intent next = nextStarted();
        assertEquals(JiHuoVipActivity.class.getName(), next.getComponent().getClassName());
        // Status 1 also shows 查看>, but the QQ tile opens the page with isJihuo false.
        assertFalse(next.getBooleanExtra("isJihuo", true));
        settle();
        // With status 1, no alert call is made for the tile.
        assertFalse(calls().contains("getAlert"));
    }

    @Test
    public void channelNotice_showsTheServersAlert() throws Exception {
        TestApp.signIn(BUYER);
        StubServer.state().setVipStatus(BUYER_ID, 2);
        View decor = centre();
        waitFor(() -> find(decor, "查看>", true) != null);
        tap(decor.findViewById(R.id.ifv_img_wx));
        // Waits until the latest dialog is showing; its text comes from the server's alert.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "托管渠道账号请先在坑位中绑定商品", false));
        assertNotNull(find(dialog.getWindow().getDecorView(), "知道了", true));
    }

    @Test
    public void paymentRecord_opensThePageWithTheToken() throws Exception {
        TestApp.signIn(BUYER);
        StubServer.state().setVipStatus(BUYER_ID, 2);
        View decor = centre();
        waitFor(() -> find(decor, "查看>", true) != null);
        tap(decor.findViewById(R.id.rl_pay_record));
        // webUrl reads the URL from the started intent, and only the prefix up to the token and
        // its '&' is checked.
        String url = webUrl(nextStarted());
        assertTrue(url, url.startsWith("https://pay.example/mobile/prizelist.jsp?merchantId=9001&token="
                + TestApp.prefs().getString("short_token", "") + "&"));
    }

    @Test
    public void consignmentTab_showsAndCopiesTheBusinessWeChat() throws Exception {
        TestApp.signIn(BUYER);
        HomeVipActivity hub = openHub();
        View decor = hub.getWindow().getDecorView();
        find(decor, "寄售", true).performClick();
        waitFor(() -> find(decor, "商务微信：pt_business_02", true) != null);
        tap(decor.findViewById(R.id.tv_copy));
        // The copy button puts just the id, without its label, on the clipboard.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("pt_business_02", clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void slots_lastCodeThenActivateAnAccountThenDelist_andTheRebindingHistory() throws Exception {
        TestApp.signIn(SELLER);
        StubServer.state().setVipStatus(SELLER_ID, 2);
        View decor = openHub().getWindow().getDecorView();
        // Narrows the seller's cards to the hosted ones before any row is read.
        hostedCards(decor);
        waitFor(() -> find(decor, "QQ2: - (待激活)", true) != null);
        assertNotNull(find(decor, "QQ1: qq10086(寄售中)", true));
        assertNotNull(find(decor, "对应手机号：13700000022", true));

        // For a 待激活 row the button fetches the last code, and the dialog shows it once the answer
        // arrives.
        tap(rowButton(decor, "QQ2: - (待激活)"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(dialogView(), "582931", false) != null);
        View bd2 = dialogView();
        // An empty account is refused locally with a toast, and the dialog stays for the input.
        tap(bd2.findViewById(R.id.tv_submit));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((EditText) bd2.findViewById(R.id.et_account)).setText("qq_new");
        tap(bd2.findViewById(R.id.tv_submit));
        // the row follows the server's answer: waiting for sale, with its countdown, and taps now check the code
        waitFor(() -> find(decor, "QQ2: qq_new (待寄售3天)", true) != null);
        assertEquals("查收", ((TextView) rowButton(decor, "QQ2: qq_new (待寄售3天)")).getText().toString());
        // Activation also starts the countdown on the server.
        assertTrue(calls().contains("POST /phoneAction.do?method=setActivateCountdown -> code 200"));

        // 查收 on the serving slot, then 下架 takes its goods off the slot
        tap(rowButton(decor, "QQ1: qq10086(寄售中)"));
        // Waits until the dialog's tv_xj is shown, not just present in the layout.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog && dialogView().findViewById(R.id.tv_xj) != null
                && dialogView().findViewById(R.id.tv_xj).isShown());
        tap(dialogView().findViewById(R.id.tv_xj));
        // tv_commit confirms the delisting, which reaches the server as cancelBindKphone.
        tap(dialogView().findViewById(R.id.tv_commit));
        waitFor(() -> calls().contains("GET /scriptmanager/gv.do?method=cancelBindKphone -> code 200"));
        // the list is asked again and the slot is free
        waitFor(() -> find(decor, "QQ1: qq10086(寄售中)", true) == null);
        // On the server, the first slot of that card now holds an empty commId.
        assertEquals("", StubServer.state().find("phoneCards", "phone", "13700000011").getAsJsonArray("slots")
                .get(0).getAsJsonObject().get("commId").getAsString());

        // the member centre's 换绑记录 lists the delisting
        View centre = centre();
        waitFor(() -> find(centre, "查看>", true) != null);
        tap(centre.findViewById(R.id.rl_change_bind_record));
        // The record lists the unbinding of goods 10001 on that card's phone.
        Intent next = nextStarted();
        assertEquals(ChangeBindRecordActivity.class.getName(), next.getComponent().getClassName());
        View record = TestApp.open(ChangeBindRecordActivity.class, next).getWindow().getDecorView();
        waitFor(() -> find(record, "解绑", true) != null && find(record, "10001", true) != null);
        assertNotNull(find(record, "13700000011", true));
    }

    @Test
    public void slots_filterByChannelStatusAndSearch() throws Exception {
        TestApp.signIn(SELLER);
        StubServer.state().setVipStatus(SELLER_ID, 2);
        View decor = openHub().getWindow().getDecorView();
        hostedCards(decor);
        waitFor(() -> find(decor, "对应手机号：13700000011", true) != null && find(decor, "对应手机号：13700000022", true) != null);

        // 空闲 keeps only the free card ending 0022, and 忙碌 only the busy one ending 0011.
        find(decor, "空闲", true).performClick();
        waitFor(() -> find(decor, "对应手机号：13700000011", true) == null && find(decor, "对应手机号：13700000022", true) != null);
        find(decor, "忙碌", true).performClick();
        waitFor(() -> find(decor, "对应手机号：13700000011", true) != null && find(decor, "对应手机号：13700000022", true) == null);

        find(decor, "全部", true).performClick();
        waitFor(() -> find(decor, "对应手机号：13700000011", true) != null && find(decor, "对应手机号：13700000022", true) != null);
        // ll_wx switches the list to WeChat cards, and ll_qq back to QQ.
        tap(decor.findViewById(R.id.ll_wx));
        waitFor(() -> find(decor, "对应手机号：13700000033", true) != null && find(decor, "对应手机号：13700000011", true) == null);
        assertNotNull(find(decor, "微信1: wx_star (待寄售3天)", true));

        tap(decor.findViewById(R.id.ll_qq));
        waitFor(() -> find(decor, "对应手机号：13700000011", true) != null && find(decor, "对应手机号：13700000022", true) != null);
        EditText search = decor.findViewById(R.id.edittext);
        search.setText("00011");
        // 3 is EditorInfo.IME_ACTION_SEARCH. The search runs on this action and matches part of
        // the phone number: "00011" keeps one card and "999" none.
        search.onEditorAction(3);
        waitFor(() -> find(decor, "对应手机号：13700000011", true) != null && find(decor, "对应手机号：13700000022", true) == null);
        search.setText("999");
        search.onEditorAction(3);
        waitFor(() -> find(decor, "对应手机号：13700000011", true) == null);
    }

    @Test
    public void slots_failedAnswersLeaveRowsAndSay() throws Exception {
        TestApp.signIn(SELLER);
        StubServer.state().setVipStatus(SELLER_ID, 2);
        View decor = openHub().getWindow().getDecorView();
        hostedCards(decor);
        waitFor(() -> find(decor, "QQ2: - (待激活)", true) != null);
        // the membership ends on the server: the code is refused with its message
        StubServer.state().setVipStatus(SELLER_ID, 1);
        tap(rowButton(decor, "QQ2: - (待激活)"));
        waitFor(() -> "请先开通会员".equals(ShadowToast.getTextOfLatestToast()));
        // The refused row is left as it was.
        assertNotNull(find(decor, "QQ2: - (待激活)", true));
    }

    @Test
    public void hostedSlots_bindAndUnbindGoods() throws Exception {
        TestApp.signIn(SELLER);
        StubServer.state().setVipStatus(SELLER_ID, 2);
        KengWeiActivity slots = openSlots();
        View decor = slots.getWindow().getDecorView();
        hostedCards(decor);
        // An empty slot reads 待绑定 and a bound one shows its goods id.
        waitFor(() -> find(decor, "QQ1: 待绑定", true) != null && find(decor, "QQ1: 10001", true) != null);
        // each card with its name, and its state as the busy/free filter counts it
        View busy = TestApp.row(find(decor, "对应手机号：13700000011", true));
        assertEquals("星海主卡", TestApp.text(busy, R.id.tv_kengwei));
        assertEquals("（服务中）", TestApp.text(busy, R.id.tv_status));
        assertEquals("（休息中）", TestApp.text(TestApp.row(find(decor, "对应手机号：13700000022", true)), R.id.tv_status));

        tap(rowButton(decor, "QQ1: 待绑定"));
        View input = dialogView();
        // An empty goods id is refused with a toast, so the dialog is opened again for the real
        // input.
        tap(input.findViewById(R.id.tv_tg));
        assertEquals("请输入商品标识", ShadowToast.getTextOfLatestToast());

        tap(rowButton(decor, "QQ1: 待绑定"));
        input = dialogView();
        ((EditText) input.findViewById(R.id.edittext)).setText("10005");
        tap(input.findViewById(R.id.tv_tg));
        waitFor(() -> find(decor, "QQ1: 10005", true) != null);
        // The dialog remains after binding and is closed by hand before the next row is tapped.
        tap(dialogView().findViewById(R.id.iv_close));

        tap(rowButton(decor, "QQ1: 10001"));
        // On a bound slot the same button opens the unbind dialog, and tv_tg confirms it.
        tap(dialogView().findViewById(R.id.tv_tg));
        waitFor(() -> calls().contains("unbindComm -> code 200") && find(decor, "QQ1: 待绑定", true) != null);

        // both are kept in the rebinding history (换绑记录)
        ChangeBindRecordActivity.start(slots);
        View record = TestApp.open(ChangeBindRecordActivity.class, nextStarted()).getWindow().getDecorView();
        waitFor(() -> find(record, "10005", true) != null && find(record, "10001", true) != null);
        assertNotNull(find(record, "绑定", true));
        assertNotNull(find(record, "解绑", true));
    }

    @Test
    public void buyHosting_showsTheOfferInYuanAndPaysOnTheWebPage() throws Exception {
        TestApp.signIn(BUYER);
        StubServer.state().setVipStatus(BUYER_ID, 2);
        KengWeiActivity slots = openSlots();
        // The channel tapped before iv_kt sets the offer, seen in its title and in the pay URL.
        tap(slots.findViewById(R.id.ll_wx));
        tap(slots.findViewById(R.id.iv_kt));
        Intent next = nextStarted();
        assertEquals(HyPayActivity.class.getName(), next.getComponent().getClassName());
        HyPayActivity pay = TestApp.open(HyPayActivity.class, next);
        View decor = pay.getWindow().getDecorView();
        assertNotNull(find(decor, "微信渠道账号托管开通", true));
        // On timeout, the failure message lists every text on the screen through texts().
        try {
            waitFor(() -> find(decor, "19.90", true) != null && find(decor, "季度托管", true) != null);
        } catch (AssertionError e) {
            throw new AssertionError(texts(decor), e);
        }
        assertNotNull(find(decor, "寻宝玩家", true));

        // the plan is chosen by a tap on its name
        tap(decor, "季度托管");
        // The price shown changes from 19.90 to 49.90 once 季度托管 is chosen.
        assertNotNull(find(decor, "49.90", true));
        tap(pay.llPay);
        String url = webUrl(nextStarted());
        // The checked prefix holds type, the tapped channel, and the token read from prefs.
        assertTrue(url, url.startsWith("http://www.shop.example/trusteeship.do?method=payTrusteeshipVip&type=2&channel="
                + "微信&token=" + TestApp.prefs().getString("short_token", "")));
        // nothing is bought: the offer still shows no end of service
        assertEquals(0, StubServer.state().list("vipApplies").size());
    }

    @Test
    public void groupFeed_showsTheGroupFollowsNewMessagesAndSwitchesGroup() throws Exception {
        TestApp.signIn(BUYER);
        StubServer.state().setVipStatus(BUYER_ID, 2);
        YouYiDongtaiAcitivity feed = openFeed();
        View decor = feed.getWindow().getDecorView();
        // The feed opens on the first group, which postToGroup calls g1. Its messages show and
        // another group's do not.
        waitFor(() -> find(decor, "今日预报：星海远征QQ区满级号两台", true) != null && find(decor, "微信区新手号已上架", true) != null);
        assertNull(find(decor, "幻境传说风起服预报", true));

        // The message is only added to server state; the feed's own polling has to bring it in.
        postToGroup("g1", "m9", "新到：星海远征微信区满级号");
        waitFor(() -> find(decor, "新到：星海远征微信区满级号", true) != null);

        // Scrolls the group strip so the second group's tile is laid out and can be found.
        feed.recycle_game.scrollToPosition(1);
        waitFor(() -> find(decor, "幻境选号群", true) != null);
        tap((View) find(decor, "幻境选号群", true).getParent());
        waitFor(() -> find(decor, "幻境传说风起服预报", true) != null && find(decor, "微信区新手号已上架", true) == null);
        // After the switch to the second group, a g1 message must not show and a g2 one must.
        postToGroup("g1", "m10", "星海群的新消息");
        postToGroup("g2", "m11", "幻境群的新消息");
        waitFor(() -> find(decor, "幻境群的新消息", true) != null);
        assertNull(find(decor, "星海群的新消息", true));
    }

    @Test
    public void groupFeed_pullDownWhileAPollIsOut_endsAndPollingGoesOn() throws Exception {
        TestApp.signIn(BUYER);
        StubServer.state().setVipStatus(BUYER_ID, 2);
        YouYiDongtaiAcitivity feed = openFeed();
        View decor = feed.getWindow().getDecorView();
        waitFor(() -> find(decor, "微信区新手号已上架", true) != null);
        // the next poll goes out; the user pulls down before its answer
        for (int i = 0; i < 200 && ReflectionHelpers.getField(feed, "mCall") == null; i++) {
            TestApp.idle(50);
        }
        assertNotNull(ReflectionHelpers.getField(feed, "mCall"));
        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = feed.smartRefreshLayout;
        // A pull-down while that poll is out must end its refresh once settled. Polling must also
        // go on, so a later message still arrives.
        pull.autoRefresh();
        TestApp.settle();
        assertFalse(pull.isRefreshing());
        postToGroup("g1", "m9", "拉下之后的新消息");
        waitFor(() -> find(decor, "拉下之后的新消息", true) != null);
    }

    @Test
    public void productsOnSale_listSearchAndOpenTheDetail() throws Exception {
        TestApp.signIn("13900000002"); // the seller: his own goods on sale
        HomeVipActivity hub = openHub();
        find(hub.getWindow().getDecorView(), "在售", true).performClick();
        // the tabs' pages sit side by side: read the 在售 page only
        View decor = null;
        for (androidx.fragment.app.Fragment page : hub.getSupportFragmentManager().getFragments()) {
            // If more than one VipZJFragment were listed, the last one would win.
            decor = page instanceof VipZJFragment ? page.getView() : decor;
        }
        View zj = decor;
        waitFor(() -> find(zj, "星海远征 QQ区 满级战舰 全皮肤", true) != null);
        EditText search = decor.findViewById(R.id.et_search);
        search.setText("微信区");
        // The search runs on editor action 3 and keeps only titles matching 微信区.
        search.onEditorAction(3);
        waitFor(() -> find(zj, "星海远征 QQ区 满级战舰 全皮肤", true) == null
                && find(zj, "星海远征 微信区 新手好号 首充双倍", true) != null);
        tap((View) find(decor, "星海远征 微信区 新手好号 首充双倍", true).getParent());
        Intent next = nextStarted();
        assertEquals(com.pelvador.pt.model.details.GameDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail gets the goods id and isActivityType "1".
        assertEquals("10002", next.getStringExtra("commId"));
        assertEquals("1", next.getStringExtra("isActivityType"));
    }

    // ---------------------------------------------------------------- helpers

    /**
     * A later launch with the agreement stored, then the member tab tapped on the main screen.
     */
    private ActivityController<HomeVipActivity> hubController;

    /**
     * Stores rule_dd and starts the splash. It idles 2.1 s so the splash can start MainActivity,
     * opens that, taps 会员, and builds the hub from the started intent.
     */
    private HomeVipActivity openHub() {
        TestApp.prefs().edit().putBoolean("rule_dd", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestApp.idle(2100);
        MainActivity main = TestApp.open(MainActivity.class, nextStarted());
        find(main.getWindow().getDecorView(), "会员", true).performClick();
        Intent hub = nextStarted();
        assertEquals(HomeVipActivity.class.getName(), hub.getComponent().getClassName());
        // Built here rather than through TestApp.open so the controller is kept for a later pause
        // and resume.
        hubController = Robolectric.buildActivity(HomeVipActivity.class, hub).setup();
        return hubController.get();
    }

    /**
     * The slot screen as the "我" tab opens it (账户托管).
     */
    private KengWeiActivity openSlots() {
        // Reaches MainActivity the same way openHub does.
        TestApp.prefs().edit().putBoolean("rule_dd", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestApp.idle(2100);
        MainActivity main = TestApp.open(MainActivity.class, nextStarted());
        // ll_zhtg is the main screen's entry to the slot screen.
        tap(main.findViewById(R.id.ll_zhtg));
        Intent next = nextStarted();
        assertEquals(KengWeiActivity.class.getName(), next.getComponent().getClassName());
        return TestApp.open(KengWeiActivity.class, next);
    }

    /**
     * Once the seller's cards show, searches them for the hosted ones (1370...), as the user narrows a
     * long list, and waits for his shop's card to leave the list.
     */
    private static void hostedCards(View decor) throws InterruptedException {
        // Waits for the first load before searching, so the load cannot overwrite the search
        // result; the shop card leaving shows the search answer is in.
        waitFor(() -> find(decor, "对应手机号：17000000001", true) != null);
        EditText search = decor.findViewById(R.id.edittext);
        search.setText("1370");
        search.onEditorAction(3);
        waitFor(() -> find(decor, "对应手机号：17000000001", true) == null);
    }

    /**
     * The button of the slot row whose title is the text.
     */
    private static View rowButton(View root, String title) {
        // Asserts that the title exists, naming it on failure. tv_bangding is then looked up under
        // the title's parent, so both must share that parent.
        TextView row = find(root, title, true);
        assertNotNull(title, row);
        return ((View) row.getParent()).findViewById(R.id.tv_bangding);
    }

    private static View dialogView() {
        // Takes the latest dialog created, which may differ from the one a caller expects if
        // another has opened since.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog.getWindow().getDecorView();
    }

    /**
     * The feed as the member centre opens it: a tap on the first group's tile.
     */
    private YouYiDongtaiAcitivity openFeed() throws InterruptedException {
        View centre = centre();
        waitFor(() -> find(centre, "查看>", true) != null && find(centre, "星海选号群", true) != null);
        // The tap goes to the tile image beside the group name.
        tap(((View) find(centre, "星海选号群", true).getParent()).findViewById(R.id.ifv_img));
        Intent next = nextStarted();
        assertEquals(YouYiDongtaiAcitivity.class.getName(), next.getComponent().getClassName());
        return TestApp.open(YouYiDongtaiAcitivity.class, next);
    }

    /**
     * Another member's message arriving in a group on the server.
     */
    private static void postToGroup(String groupId, String msgId, String text) {
        com.google.gson.JsonObject msg = new com.google.gson.JsonObject();
        msg.addProperty("groupId", groupId);
        msg.addProperty("msgId", msgId);
        msg.addProperty("msgType", 1);
        // Adds the list size to the current time, so messages posted within the same millisecond
        // still get distinct, rising times.
        msg.addProperty("createTime", System.currentTimeMillis() + StubServer.state().list("vipGroupMsgs").size());
        msg.addProperty("wxName", "选号助手");
        msg.addProperty("wxAvatar", "/files/seed/avatar-20002.png");
        msg.addProperty("isCurRobotSend", 0);
        msg.addProperty("msgContent", text);
        StubServer.state().list("vipGroupMsgs").add(msg);
    }

    private View centre() {
        View decor = openHub().getWindow().getDecorView();
        find(decor, "会员中心", true).performClick();
        return decor;
    }

    /**
     * Walks the view tree depth-first, joining each TextView's text with '|' and marking views not
     * shown with "(hidden)"; used for failure messages.
     */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append('|').append(((TextView) view).getText()).append(view.isShown() ? "" : "(hidden)");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * The call log as one string, so tests can check entries with contains.
     */
    static String calls() {
        return StubServer.calls().toString();
    }

    @Test
    public void hostedSlots_areTheCallersOwn() throws Exception {
        TestApp.signIn(BUYER);
        StubServer.state().setVipStatus(BUYER_ID, 2);
        View decor = openSlots().getWindow().getDecorView();
        // The buyer owns no cards, so after the statistics call and a settle the list must be
        // empty, with no other user's cards shown.
        waitFor(() -> calls().contains("phoneStatistic -> code 200"));
        settle();
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) decor.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
