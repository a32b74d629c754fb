/*
 * Robolectric tests of the shop-management screens and of the listing comparison. Each test signs
 * in as one of three accounts and checks both the screens and the records StubServer holds
 * afterwards. The server starts once per class and is reset before each test; after each test the
 * ButterKnife gate is reopened and every activity is finished and dropped from blankj's activity
 * list. Started screens are checked through TestApp.started with the expected activity class, and
 * dialogs with a tv_tg button are found through waitForDialog.
 */
package com.pelvador.pt.model.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.model.web.AgentWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.time.LocalDate;

import stubserver.StubServer;

import static com.pelvador.pt.TestApp.find;
import static com.pelvador.pt.TestApp.nextStarted;
import static com.pelvador.pt.TestApp.root;
import static com.pelvador.pt.TestApp.row;
import static com.pelvador.pt.TestApp.settle;
import static com.pelvador.pt.TestApp.started;
import static com.pelvador.pt.TestApp.tap;
import static com.pelvador.pt.TestApp.text;
import static com.pelvador.pt.TestApp.toast;
import static com.pelvador.pt.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shop management (J1-J10 of the area note) and the account comparison (J11-J12), against the
 * stand-in server: the seller 13900000002 owns the shops and phone cards and may approve
 * self-bought accounts; the buyer 13800000001 has viewed listings to compare.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ShopJobsTest {

    /**
     * The account every shop test signs in with; its shops include the two sub-shops switched
     * between below.
     */
    private static final String SELLER = "13900000002";
    private static final String BUYER = "13800000001";
    /**
     * Signs in only in the review test, where the dialog offers 提交 instead of 通过 and a dispute is
     * stored.
     */
    private static final String STAFF = "13700000005";

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        // Restores server records, so approvals, bindings and deletions from one test never show
        // in the next.
        StubServer.reset();
        // ButterKnife takes one click per main-looper turn; a turn lost at a test's end keeps it shut
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void openButterKnifeAgain() throws Exception {
        // leaves ButterKnife taking taps, and no screen of these tests on top (blankj's top
        // activity, where later classes' dialogs show), for the classes that run after these
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // After finishing every activity, the tracked list (field mActivityList of
        // UtilsActivityLifecycleImpl's INSTANCE, loaded by class name) is emptied by reflection,
        // so no screen of these tests stays recorded.
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        ((java.util.List<?>) ReflectionHelpers.getField(ReflectionHelpers.getStaticField(
                com.blankj.utilcode.util.ActivityUtils.class.getClassLoader().loadClass("com.blankj.utilcode.util.UtilsActivityLifecycleImpl"),
                "INSTANCE"), "mActivityList")).clear();
    }

    @Test
    public void j1_shopHub_listsShopsAndOpensByType() throws Exception {
        TestApp.signIn(SELLER);
        ShopManageActivity hub = TestApp.open(ShopManageActivity.class, new Intent());
        View root = root(hub);
        // Waits for one shop name to load, then checks that the others are there too.
        waitFor(() -> find(root, "闲鱼", true) != null);
        for (String shop : new String[]{"淘宝店铺", "拼多多店铺", "自营审核"}) {
            assertNotNull(shop, find(root, shop, true));
        }

        tap(root, "拼多多店铺");
        // The dashboard learns the shop kind from an int "type" extra and gets its title;
        // pddIntent builds the same pair for later tests.
        Intent pdd = started(PddActivity.class);
        assertEquals(2, pdd.getIntExtra("type", 0));
        assertEquals("拼多多店铺", pdd.getStringExtra("title"));
        tap(root, "自营审核");
        started(ZyshActivity.class);
        tap(root, "闲鱼");
        assertEquals("闲鱼", started(XzActivity.class).getStringExtra("title"));
    }

    @Test
    public void j1_signedOutOrWithoutShops_hubStaysEmpty() throws Exception {
        ShopManageActivity signedOut = TestApp.open(ShopManageActivity.class, new Intent());
        // Signed out, the shop-list request is answered 401, as the server's call log shows;
        // settle lets the failure finish before rows are counted.
        waitFor(() -> StubServer.calls().toString().contains("/third/shop/list -> code 401"));
        TestApp.settle();
        assertEquals(0, rows(signedOut, R.id.recycle));

        // The buyer's request succeeds but holds no shops, so the hub stays empty as well.
        TestApp.signIn(BUYER); // has no shops
        ShopManageActivity buyer = TestApp.open(ShopManageActivity.class, new Intent());
        waitFor(() -> StubServer.calls().toString().contains("/third/shop/list -> code 200"));
        TestApp.settle();
        assertEquals(0, rows(buyer, R.id.recycle));
        assertNull(find(root(buyer), "拼多多店铺", true));
    }

    @Test
    public void j2_shopDashboard_figuresAndSubShopSwitch() throws Exception {
        TestApp.signIn(SELLER);
        PddActivity pdd = TestApp.open(PddActivity.class, pddIntent());
        View root = root(pdd);
        // Waiting for both the name and an agent row means figures and agents are loaded before
        // any check.
        waitFor(() -> "星海拼多多旗舰店".equals(text(pdd, R.id.tv_shop_name)) && find(root, "阿海", true) != null);
        assertEquals("2", text(pdd, R.id.tv_one_top));
        assertEquals("4", text(pdd, R.id.tv_three_top));
        // Amounts come back as numbers and show in decimal form, as 256.0.
        assertEquals("256.0", text(pdd, R.id.tv_end_top));
        assertEquals("6", text(pdd, R.id.tv_dfh));
        assertEquals("8800.0", text(pdd, R.id.tv_zfje));
        assertNotNull(find(root, "阿远", true));

        tap(pdd.findViewById(R.id.tv_shop_name));
        // The shop switcher is a PopupWindow, taken from the shadow application as the latest one
        // shown.
        PopupWindow shops = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shops.isShowing());
        // A short looper run lets the popup's list bind rows before one is tapped.
        TestApp.idle(100);
        tap(shops.getContentView(), "星海拼多多二店");
        assertFalse(shops.isShowing());
        // Choosing the second shop reloads figures and agents: a pending-shipment count of 1 and
        // the sub-shop's own agent.
        waitFor(() -> "1".equals(text(pdd, R.id.tv_dfh)) && find(root, "小远", true) != null);
        assertEquals("星海拼多多二店", text(pdd, R.id.tv_shop_name));
        assertEquals("990.0", text(pdd, R.id.tv_zfje));

        // The pending-shipment cell opens orders with status 1, the shop type as a String and the
        // current sub-shop's name, so the order screen follows the switch.
        tap(pdd.findViewById(R.id.ll_dfh));
        Intent orders = started(ShopOrderActivity.class);
        assertEquals(1, orders.getIntExtra("status", 0));
        assertEquals("2", orders.getStringExtra("type"));
        assertEquals("星海拼多多二店", orders.getStringExtra("shopName"));
        tap(root, "小远");
        Intent agent = started(YysjActivity.class);
        // The agent screen receives the whole agent bean as a Serializable extra.
        assertEquals("小远", ((com.pelvador.pt.model.shop.bean.ShopDataBean.DataBean.KefuListBean) agent.getSerializableExtra("kefuListBean")).getNickname());
    }

    @Test
    public void j2_subShopWithoutAgents_dropsTheAgentsOfTheShopBefore() throws Exception {
        TestApp.signIn(SELLER);
        // Gives the second sub-shop an empty agent list in server state before the screen opens.
        StubServer.state().find("childShops", "title", "星海拼多多二店").add("kefuList", new JsonArray());
        PddActivity pdd = TestApp.open(PddActivity.class, pddIntent());
        View root = root(pdd);
        waitFor(() -> find(root, "阿海", true) != null);
        tap(pdd.findViewById(R.id.tv_shop_name));
        TestApp.idle(100);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "星海拼多多二店");
        waitFor(() -> "1".equals(text(pdd, R.id.tv_dfh)));
        // no row of the first shop's agent is left to tap (its lookup in the new, empty list threw)
        assertEquals(0, rows(pdd, R.id.recycle));
        assertNull(find(root, "阿海", true));
    }

    @Test
    public void j3_shopOrders_byStatusTabs() throws Exception {
        TestApp.signIn(SELLER);
        PddActivity pdd = TestApp.open(PddActivity.class, pddIntent());
        waitFor(() -> "6".equals(text(pdd, R.id.tv_dfh)));
        tap(pdd.findViewById(R.id.ll_dfh));
        // Opened from the dashboard's own intent, so status, type and shop name arrive as the tap
        // set them.
        ShopOrderActivity orders = TestApp.open(ShopOrderActivity.class, started(ShopOrderActivity.class));
        View root = root(orders);
        waitFor(() -> find(root, "星海远征 QQ区 满级战舰", true) != null);
        assertEquals("星海拼多多旗舰店", text(orders, R.id.tv_title));
        assertNull(find(root, "星海远征 微信区 新手好号", true));

        // The default tab shows only the pending-shipment order; the all tab then lists four, the
        // refund tab one.
        assertEquals(1, rows(orders, R.id.recyclerView));

        tap(root, "全部");
        waitFor(() -> rows(orders, R.id.recyclerView) == 4);
        assertNotNull(find(root, "星海远征 微信区 新手好号", true));

        tap(root, "退款");
        waitFor(() -> rows(orders, R.id.recyclerView) == 1);
        assertNotNull(find(root, "幻境传说 双神器", true));
        assertNull(find(root, "星海远征 QQ区 满级战舰", true));
    }

    @Test
    public void j4_agentChats_rangeAndChatPage() throws Exception {
        TestApp.signIn(SELLER);
        PddActivity pdd = TestApp.open(PddActivity.class, pddIntent());
        waitFor(() -> find(root(pdd), "阿海", true) != null);
        tap(root(pdd), "阿海");
        YysjActivity agent = TestApp.open(YysjActivity.class, started(YysjActivity.class));
        View root = root(agent);
        waitFor(() -> find(root, "买家小王", true) != null);
        // Agent figures as the server sends them: a rate with a percent sign, then a count.
        assertEquals("98%", text(agent, R.id.tv_one_top));
        assertEquals("52", text(agent, R.id.tv_two_top));
        // Chats older than the default range stay hidden until a wider range is picked.
        assertNull(find(root, "买家阿强", true));
        assertNull(find(root, "买家莉莉", true));

        // the calendar icon (the raw id in @OnClick) opens the range choice: last 7 days
        tap(agent.findViewById(R.id.iv_rl));
        PopupWindow ranges = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(ranges.isShowing());
        TestApp.idle(100);
        RecyclerView list = ranges.getContentView().findViewById(R.id.recycle_list);
        // The third row of the range list, clicked directly on its child view.
        list.getChildAt(2).performClick();
        waitFor(() -> find(root, "买家阿强", true) != null);
        // The label joins the ISO form of LocalDate seven days back and of today with " - ", so it
        // follows the day the test runs.
        assertEquals(LocalDate.now().minusDays(7) + " - " + LocalDate.now(), text(agent, R.id.tv_time));

        tap(root, "买家阿强");
        started(AgentWebActivity.class);
        // The chat opens in AgentWebActivity, whose static mUrl holds the address; only the prefix
        // is fixed, since a title follows.
        assertTrue(AgentWebActivity.mUrl, AgentWebActivity.mUrl.startsWith(
                "http://www.shop.example/web/index.html#/storeChat1v1?talkerId=kf-ahai&toId=buyer-102&title="));
    }

    @Test
    public void j5_promotionCentre_tabsAndLastSevenDays() throws Exception {
        TestApp.signIn(SELLER);
        PddActivity pdd = TestApp.open(PddActivity.class, pddIntent());
        waitFor(() -> "6".equals(text(pdd, R.id.tv_dfh)));
        tap(pdd.findViewById(R.id.ll_thhf));
        TgzxActivity promo = TestApp.open(TgzxActivity.class, started(TgzxActivity.class));
        View root = root(promo);
        // The balance label is awaited too, as it loads apart from the promotion list.
        waitFor(() -> find(root, "满级战舰推广", true) != null && find(root, "曝光量", true) != null
                && !text(promo, R.id.tv_zye).isEmpty());
        assertEquals("￥500.0", text(promo, R.id.tv_zye));
        assertEquals("￥17.5", text(promo, R.id.tv_jrtghf));
        assertNotNull(find(root, "3000", true)); // all days of the general promotion
        assertNotNull(find(root, "新手好号推广", true));

        // Switches to the full-site promotion tab.
        tap(promo.findViewById(R.id.tv_qztg));
        waitFor(() -> find(root, "1200", true) != null); // full-site: both of its days
        tap(promo.findViewById(R.id.ll_time));
        PopupWindow ranges = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestApp.idle(100);
        ((RecyclerView) ranges.getContentView().findViewById(R.id.recycle_list)).getChildAt(2).performClick();
        waitFor(() -> find(root, "300", true) != null); // only today's day is within the last 7 days
        // The range change must have reached the server as a promotion detail request.
        assertTrue(StubServer.calls().toString().contains("promotion/detail"));
    }

    @Test
    public void j5_promotionCentre_keepsTheSubShopItWasOpenedFor() throws Exception {
        TestApp.signIn(SELLER);
        PddActivity pdd = TestApp.open(PddActivity.class, pddIntent());
        waitFor(() -> "6".equals(text(pdd, R.id.tv_dfh)));
        tap(pdd.findViewById(R.id.tv_shop_name));
        TestApp.idle(100);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "星海拼多多二店");
        // The dashboard is switched to the second sub-shop before the promotion centre opens.
        waitFor(() -> "1".equals(text(pdd, R.id.tv_dfh)));
        tap(pdd.findViewById(R.id.ll_thhf));
        TgzxActivity promo = TestApp.open(TgzxActivity.class, started(TgzxActivity.class));
        View root = root(promo);
        // The promotion screen shows that sub-shop's balance, figures and name rather than the
        // first shop's.
        waitFor(() -> "￥20.0".equals(text(promo, R.id.tv_zye)) && find(root, "450", true) != null
                && "星海拼多多二店".equals(text(promo, R.id.tv_shop_name)));

        tap(promo.findViewById(R.id.tv_qztg));
        waitFor(() -> find(root, "200", true) != null); // the sub-shop's full-site days
        tap(promo.findViewById(R.id.ll_time));
        PopupWindow ranges = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The fourth row of the range list is clicked next; the check after it expects the 30-day
        // figure.
        TestApp.idle(100);
        ((RecyclerView) ranges.getContentView().findViewById(R.id.recycle_list)).getChildAt(3).performClick();
        waitFor(() -> find(root, "160", true) != null); // its full-site day within 30 days
        // The sub-shop name survives the range change.
        assertEquals("星海拼多多二店", text(promo, R.id.tv_shop_name));
    }

    @Test
    public void j5_promotionCentre_fromAShopItDoesNotList_showsTheFiguresOfTheShopInItsHeader() throws Exception {
        TestApp.signIn(SELLER);
        // Opens the dashboard for shop type 1 instead of pddIntent's type 2.
        PddActivity taobao = TestApp.open(PddActivity.class, new Intent().putExtra("type", 1).putExtra("title", "淘宝店铺"));
        waitFor(() -> "星海淘宝一店".equals(text(taobao, R.id.tv_shop_name)) && "2".equals(text(taobao, R.id.tv_dfh)));
        tap(taobao.findViewById(R.id.ll_thhf));
        TgzxActivity promo = TestApp.open(TgzxActivity.class, started(TgzxActivity.class));
        View root = root(promo);
        // Opened from a shop it does not list, the promotion screen shows the first listed shop's
        // name and figures in its header.
        waitFor(() -> "星海拼多多旗舰店".equals(text(promo, R.id.tv_shop_name)) && "￥500.0".equals(text(promo, R.id.tv_zye))
                && find(root, "满级战舰推广", true) != null);
        assertEquals("￥17.5", text(promo, R.id.tv_jrtghf));
    }

    @Test
    public void j6_selfBoughtReview_approveAndDisputeWithReason() throws Exception {
        TestApp.signIn(SELLER);
        ZyshActivity review = TestApp.open(ZyshActivity.class, new Intent());
        View root = root(review);
        // This listing shows only under the 通过 tab, as checked further down.
        waitFor(() -> find(root, "星海远征 QQ区 满级战舰 全皮肤", true) != null);
        assertNull(find(root, "铁甲战线 全平台 重装连队 限定涂装", true));

        // no collector's reason yet: 通过 asks for one
        find(row(find(root, "星海远征 微信区 新手好号 首充双倍", true)), "来源:", false).performClick();
        // Clicking the row's source label opens the review dialog; waitForDialog picks the showing
        // one with a tv_tg button.
        Dialog ask = waitForDialog();
        assertEquals("通过", ((TextView) ask.findViewById(R.id.tv_tg)).getText().toString());
        tap(ask.findViewById(R.id.tv_tg));
        assertEquals("请输入收号理由", toast());
        // Closing with iv_close leaves this listing pending.
        tap(ask.findViewById(R.id.iv_close));
        // the collector's reason shows: 通过 approves the account, and it moves to the 通过 tab
        find(row(find(root, "星海远征 QQ区 满级战舰 全皮肤", true)), "来源:", false).performClick();
        Dialog dialog = waitForDialog();
        // The text box is prefilled with the stored collector's reason.
        assertEquals("低于市场价回收", ((EditText) dialog.findViewById(R.id.edittext)).getText().toString());
        tap(dialog.findViewById(R.id.tv_tg));
        waitFor(() -> "成功".equals(toast()));
        // Approval sets judgeStatus to 1 on the server record for that commId.
        assertEquals(1, StubServer.state().find("selfComms", "commId", "10001").get("judgeStatus").getAsInt());
        // The 通过 tab then holds the newly approved listing and the one approved before.
        tap(root, "通过");
        waitFor(() -> find(root, "星海远征 QQ区 满级战舰 全皮肤", true) != null && find(root, "铁甲战线 全平台 重装连队 限定涂装", true) != null);

        // the staff, who is no manager, disputes the other one with a reason
        TestApp.signIn(STAFF);
        ZyshActivity again = TestApp.open(ZyshActivity.class, new Intent());
        View root2 = root(again);
        waitFor(() -> find(root2, "星海远征 微信区 新手好号 首充双倍", true) != null);
        // The listing approved above is gone from the pending list.
        assertNull(find(root2, "星海远征 QQ区 满级战舰 全皮肤", true));
        find(row(find(root2, "星海远征 微信区 新手好号 首充双倍", true)), "来源:", false).performClick();
        Dialog dispute = waitForDialog();
        // For this account the button reads 提交, and submitting needs a typed reason.
        assertEquals("提交", ((TextView) dispute.findViewById(R.id.tv_tg)).getText().toString());
        ((EditText) dispute.findViewById(R.id.edittext)).setText("收号价高于市场价");
        tap(dispute.findViewById(R.id.tv_tg));
        waitFor(() -> "更新成功".equals(toast()));
        JsonObject comm = StubServer.state().find("selfComms", "commId", "10002");
        // A dispute stores judgeStatus 2 and the typed text as collectReason.
        assertEquals(2, comm.get("judgeStatus").getAsInt());
        assertEquals("收号价高于市场价", comm.get("collectReason").getAsString());
    }

    @Test
    public void j7_j8_platformItemsByStatusAndPlatformChats() throws Exception {
        TestApp.signIn(SELLER);
        // The platform screen takes its title as an extra.
        XzActivity platform = TestApp.open(XzActivity.class, new Intent().putExtra("title", "闲鱼"));
        View root = root(platform);
        waitFor(() -> find(root, "星海远征 QQ区 满级战舰", true) != null);
        assertNotNull(find(root, "商品号:XY-7001", true));
        assertNull(find(root, "星海远征 微信区 新手好号", true));
        // The sold tab replaces the list with sold items only.
        tap(root, "已售出");
        waitFor(() -> find(root, "铁甲战线 重装连队", true) != null);
        assertNull(find(root, "星海远征 QQ区 满级战舰", true));

        // The message tab is clicked directly, then the looper runs briefly before chats load.
        find(root, "消息管理", true).performClick();
        TestApp.idle(100);
        waitFor(() -> find(root, "闲鱼买家乙", true) != null);
        tap(root, "闲鱼买家乙");
        started(AgentWebActivity.class);
        // The chat address pairs the platform agent's id with the buyer's id.
        assertTrue(AgentWebActivity.mUrl, AgentWebActivity.mUrl.startsWith(
                "https://www.shop-portal.example/txz/index.html#/storeChat1v1?talkerId=kf-xianyu&toId=buyer-202"));
    }

    @Test
    public void j9_phoneCards_bindUnbindSendAndSearch() throws Exception {
        TestApp.signIn(SELLER);
        // Opened for one channel; cards of other channels are left out.
        PhoneManageActivity cards = TestApp.open(PhoneManageActivity.class, new Intent().putExtra("channel", "QQ"));
        View root = root(cards);
        waitFor(() -> find(root, "手机号：17000000002", true) != null);
        assertNotNull(find(root, "【星海远征】验证码 105577，5分钟内有效", true));
        assertNotNull(find(root, "卡1: 10005", true));
        assertNull(find(root, "手机号：17000000003", true)); // another channel

        // bind the free slot of the second card: the dialog wants the listing id
        View second = row(find(root, "手机号：17000000002", true));
        TextView bind = find(second, "绑定", true);
        // Binding a free slot opens a dialog that needs a listing id; submitting it empty only
        // toasts.
        tap(bind);
        Dialog dialog = waitForDialog();
        tap(dialog.findViewById(R.id.tv_tg));
        assertEquals("请输入商品标识", toast());
        ((EditText) dialog.findViewById(R.id.edittext)).setText("10004");
        tap(dialog.findViewById(R.id.tv_tg));
        waitFor(() -> "绑定成功".equals(toast()));
        // The listing id is stored on the card's first slot.
        assertEquals("10004", StubServer.state().find("phoneCards", "phone", "17000000002")
                .getAsJsonArray("slots").get(0).getAsJsonObject().get("commId").getAsString());

        // unbind the bound slot of the first card
        ShadowDialog.reset();
        // ShadowDialog.reset just before clears Robolectric's dialog record, so waitForDialog
        // cannot return the earlier bind dialog.
        tap(find(row(find(root, "手机号：17000000001", true)), "解绑", true));
        tap(waitForDialog().findViewById(R.id.tv_tg));
        waitFor(() -> "解绑成功".equals(toast()));
        // Unbinding sets that slot's status to 0.
        assertEquals(0, StubServer.state().find("phoneCards", "phone", "17000000001")
                .getAsJsonArray("slots").get(0).getAsJsonObject().get("status").getAsInt());

        // send a message from the first card
        ShadowDialog.reset();
        // The send dialog needs both a target phone and content; with only the phone it toasts.
        tap(row(find(root, "手机号：17000000001", true)).findViewById(R.id.tv_send));
        Dialog send = waitForDialog();
        ((EditText) send.findViewById(R.id.edittext)).setText("13800000001");
        tap(send.findViewById(R.id.tv_tg));
        assertEquals("请输入内容", toast());
        ((EditText) send.findViewById(R.id.edittext2)).setText("您的账号已上架");
        tap(send.findViewById(R.id.tv_tg));
        waitFor(() -> "发送成功".equals(toast()));

        // the search replaces the list; the busy/free tabs filter it
        EditText search = cards.findViewById(R.id.edittext);
        search.setText("0002");
        // The search runs on the keyboard's search action; this query matches the second card
        // only.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> find(root, "手机号：17000000001", true) == null);
        assertNotNull(find(root, "手机号：17000000002", true));
        // An empty search brings the full list back.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> find(root, "手机号：17000000001", true) != null);
        // The free tab hides the second card, bound earlier in this test.
        tap(find(root, "空闲", true));
        waitFor(() -> find(root, "手机号：17000000002", true) == null);
        assertNotNull(find(root, "手机号：17000000001", true)); // its only bound slot was freed above

        tap(row(find(root, "手机号：17000000001", true)).findViewById(R.id.tv_lsjl));
        // The history row hands the card's phone to the history screen.
        assertEquals("17000000001", started(HistoryRecordActivity.class).getStringExtra("phone"));
    }

    @Test
    public void j10_smsHistory_receivedAndSent() throws Exception {
        TestApp.signIn(SELLER);
        // Adds a sent message from the first card to server state; createTime is in epoch
        // milliseconds.
        JsonObject sent = new JsonObject();
        sent.addProperty("phone", "17000000001");
        sent.addProperty("toPhone", "13800000001");
        sent.addProperty("direction", "send");
        sent.addProperty("content", "账号已换绑，请查收");
        sent.addProperty("createTime", 1714800000000L);
        StubServer.state().list("smsRecords").add(sent);
        // The history screen reads phone, channel and qq extras; here channel and qq are empty.
        HistoryRecordActivity history = TestApp.open(HistoryRecordActivity.class,
                new Intent().putExtra("phone", "17000000001").putExtra("channel", "").putExtra("qq", ""));
        View root = root(history);
        waitFor(() -> find(root, "【星海远征】验证码 482913，5分钟内有效", true) != null);
        assertNotNull(find(root, "【星海远征】验证码 105577，5分钟内有效", true));
        assertNotNull(find(root, "接收时间：", false));
        assertNull(find(root, "账号已换绑，请查收", true));

        // The sent tab lists only outgoing messages and labels them with the send-time prefix.
        tap(find(root, "我发送的", true));
        waitFor(() -> find(root, "账号已换绑，请查收", true) != null);
        assertNull(find(root, "【星海远征】验证码 482913，5分钟内有效", true));
        assertNotNull(find(root, "发送时间：", false));
    }

    @Test
    public void j11_j12_comparison_pickCompareAndEditList() throws Exception {
        TestApp.signIn(BUYER);
        // as the listing detail opens it: the game and the listing on screen
        PkActivity pick = TestApp.open(PkActivity.class, new Intent().putExtra("gameName", "星海远征").putExtra("commId", "10001"));
        View root = root(pick);
        waitFor(() -> find(root, "星海远征 微信区 新手好号 首充双倍", true) != null);
        assertNotNull(find(root, "星海远征 QQ区 满级战舰 全皮肤", true));
        assertNull(find(root, "幻境传说 安卓官服 双神器 全图鉴", true)); // viewed, but another game

        tap(pick.findViewById(R.id.tv_btn));
        // With only the opened listing chosen, comparing is refused; one more pick makes two, so
        // the listing from the intent counts as already selected.
        assertEquals("请至少选择两个商品进行比价", toast());
        tap(row(find(root, "星海远征 微信区 新手好号 首充双倍", true)).findViewById(R.id.iv_select));
        tap(pick.findViewById(R.id.tv_btn));
        Intent compare = started(PkBgActivity.class);
        PkBgActivity table = TestApp.open(PkBgActivity.class, compare);
        View tableRoot = root(table);
        // The table lists attribute names, then each listing's price and values.
        waitFor(() -> find(tableRoot, "战舰", true) != null);
        assertNotNull(find(tableRoot, "等级", true));
        assertNotNull(find(tableRoot, "标签", true));
        assertNotNull(find(tableRoot, "售价:888.0", true));
        assertNotNull(find(tableRoot, "售价:99.0", true));
        assertNotNull(find(tableRoot, "36", true)); // 战舰 of each listing
        assertNotNull(find(tableRoot, "8", true));

        // J12: the list editor deletes a viewed listing
        tap(pick.findViewById(R.id.tv_edit));
        PkEditActivity edit = TestApp.open(PkEditActivity.class, started(PkEditActivity.class));
        View editRoot = root(edit);
        waitFor(() -> find(editRoot, "星海远征 微信区 新手好号 首充双倍", true) != null);
        // Deleting with nothing selected only toasts.
        tap(edit.findViewById(R.id.tv_btn));
        assertEquals("请选择要删除的条目", toast());
        tap(row(find(editRoot, "星海远征 微信区 新手好号 首充双倍", true)).findViewById(R.id.iv_select));
        tap(edit.findViewById(R.id.tv_btn));
        // After deleting, the editor finishes; the server drops the recently-viewed record of the
        // deleted listing and keeps the other one.
        waitFor(edit::isFinishing);
        assertNull(StubServer.state().find("recentViews", "commId", "10002"));
        assertNotNull(StubServer.state().find("recentViews", "commId", "10003"));
    }

    private static Intent pddIntent() {
        // Shop type 2 with its title, as the hub sends for that shop.
        return new Intent().putExtra("type", 2).putExtra("title", "拼多多店铺");
    }

    /**
     * Counts adapter items, so rows not laid out yet still count.
     */
    public static int rows(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    public static Dialog waitForDialog() throws InterruptedException {
        // A one-slot array lets the lambda hand back the dialog it found.
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            // Scans every dialog shown so far; the last showing one with a tv_tg button wins, so
            // earlier dialogs must be closed or ShadowDialog reset first.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(R.id.tv_tg) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void comparison_listsTheListingsTheUserOpened() throws Exception {
        TestApp.signIn(BUYER);
        // GameDetailActivity.startActivity needs an Activity as context, built bare here; the
        // intent it starts is opened next.
        com.pelvador.pt.model.details.GameDetailActivity.startActivity(
                org.robolectric.Robolectric.buildActivity(Activity.class).setup().get(), "10005", "1", "云梦仙途");
        Activity detail = TestApp.open(com.pelvador.pt.model.details.GameDetailActivity.class, nextStarted());
        // Waits for the price so the detail has loaded before the comparison list is opened.
        waitFor(() -> !text(detail, R.id.tv_price).isEmpty());
        // as the 选号 tab opens it: the game and its id
        PkActivity pick = TestApp.open(PkActivity.class, new Intent().putExtra("gameName", "云梦仙途").putExtra("commId", "4"));
        // The listing just opened in the detail screen appears in the comparison list.
        waitFor(() -> find(root(pick), "云梦仙途 紫霄服 仙尊 坐骑全", true) != null);
    }
}
