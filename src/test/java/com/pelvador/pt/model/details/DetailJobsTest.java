/*
 * Robolectric tests that drive the account, rental, game-item and boosting detail screens through
 * whole user flows against StubServer. Each test signs in through TestApp when it needs an
 * account, starts a detail activity through that activity's own static start method from a
 * throwaway host activity, and waits until the server's answer reaches the views. It then taps
 * buttons and checks both the screen and the records StubServer keeps, such as favourites, cart
 * items, orders and short links. Much of the state is static and outlives a test: StubServer's
 * data, MyApplication.isWorks, ButterKnife's debouncing flag, AgentWebActivity.mUrl and the shadow
 * toast and dialog. This is why resetServer must run before every test.
 */
package com.pelvador.pt.model.details;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.chat.ui.ChatTXZActivity;
import com.pelvador.pt.model.transbuy.dialog.CopyDialog;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.model.details.dialog.CounTimeDialog;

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
import static com.pelvador.pt.TestApp.settle;
import static com.pelvador.pt.TestApp.startedOf;
import static com.pelvador.pt.TestApp.text;
import static com.pelvador.pt.TestApp.waitFor;
import static com.pelvador.pt.TestApp.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * GameDetailActivity (an account for sale): the detail, favourite, cart, buy, share
 * and customer service, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DetailJobsTest {

    /**
     * The server is started once for the whole class; tests share it and get fresh data from
     * resetServer rather than from a new server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        // Tests add favourites, cart items, orders and short links and remove listings, so the
        // data is reset before each test; assertions such as list("propOrders").get(0) and a size
        // of 1 count on starting empty.
        StubServer.reset();
        // job12 asserts that this static flag turns true on the sold-listing path, so it is
        // cleared here to keep a previous test's value from passing that check.
        MyApplication.isWorks = false;
        // ButterKnife's click debouncing is static: a click whose re-enabling the last test's looper never ran would block this test's first tap
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void job9_viewAnAccountForSale_andReturnToIt() throws Exception {
        TestApp.signIn("13800000001");
        // The controller is kept, not just the activity, so the lifecycle can be driven through a
        // return from another screen further down.
        ActivityController<GameDetailActivity> controller = openDetail("10001");
        GameDetailActivity detail = controller.get();
        assertEquals("¥888.00", text(detail, R.id.tv_price));
        assertEquals("安卓QQ区", text(detail, R.id.tv_os_client));
        assertEquals("322", text(detail, R.id.tv_look_num));
        assertEquals("上架时间：2024-05-01 10:00:00", text(detail, R.id.tv_posttime));
        assertEquals("商品编号：10001", text(detail, R.id.tv_commid));
        // tv_desc holds a Spanned, and exactly one ForegroundColorSpan must cover the highlighted
        // phrase of the server's description.
        Spanned desc = (Spanned) ((TextView) detail.findViewById(R.id.tv_desc)).getText();
        ForegroundColorSpan[] red = desc.getSpans(0, desc.length(), ForegroundColorSpan.class);
        assertEquals(1, red.length);
        assertEquals("稀有战舰", desc.subSequence(desc.getSpanStart(red[0]), desc.getSpanEnd(red[0])).toString());
        // This must still read 1/2 after the restart below, so a reload that appended to the
        // counted items instead of replacing them would show up here.
        assertEquals("1/2", text(detail, R.id.tv_num));
        // the price, the tabs and the bottom bar are on the screen, not below it
        for (View shown : new View[]{detail.findViewById(R.id.tv_price), find(detail.getWindow().getDecorView(), "相似商品", true),
                detail.findViewById(R.id.tv_buy), detail.findViewById(R.id.iv_cart), detail.findViewById(R.id.ll_kefu), detail.findViewById(R.id.iv_share)}) {
            // getGlobalVisibleRect returns false for a view lying wholly outside the window, so
            // the test depends on the screen size set by the @Config qualifiers.
            assertTrue(shown.getGlobalVisibleRect(new android.graphics.Rect()));
        }
        ViewPager pager = detail.findViewById(R.id.viewpager);
        // The pager holds three pages; the same count after the reload proves no pages were added
        // twice.
        assertEquals(3, pager.getAdapter().getCount());
        // Tapping the tab titled 游戏截图 must select pager index 1, and idling the looper lets the
        // page switch and its fragment load.
        find(detail.getWindow().getDecorView(), "游戏截图", true).performClick();
        TestApp.idle(10);
        assertEquals(1, pager.getCurrentItem());
        // This reads the second page's fragment view: tv_no_data hidden and two rows mean the
        // screenshots of listing 10001 arrived.
        View shots = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        assertEquals(View.GONE, shots.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) shots.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // For this adult account the minors bar is hidden only once the real-name check answers,
        // so the test waits for it before reading the buy button.
        waitFor(() -> detail.findViewById(R.id.tv_no_adult).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_buy).getVisibility());

        // back from another screen: loaded again, nothing doubles
        controller.pause().stop().restart().start().resume();
        // The view count rises from 322 to 323 on the second fetch, which is how the test knows
        // the reload reached the screen.
        waitFor(() -> "323".equals(text(detail, R.id.tv_look_num)));
        assertEquals("1/2", text(detail, R.id.tv_num));
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void detail_showsSoldListingsMinorsBarAndMissingListings() throws Exception {
        TestApp.signIn("13700000003");
        // Listing 10004 is sold, so both buy and add-to-cart must be hidden.
        GameDetailActivity sold = openDetail("10004").get();
        assertEquals("已出售", text(sold, R.id.tv_sale));
        assertEquals(View.GONE, sold.findViewById(R.id.tv_buy).getVisibility());
        assertEquals(View.GONE, sold.findViewById(R.id.tv_add_cart).getVisibility());
        // the bar is visible from the layout on: wait for the real-name check's answer, its text
        waitFor(() -> "未成年人禁止购买".equals(text(sold, R.id.tv_no_adult)));
        assertEquals(View.VISIBLE, sold.findViewById(R.id.tv_no_adult).getVisibility());

        // startActivity is called directly because openDetail reads type and gameName from the
        // server's record of the listing, which does not exist for 99999.
        GameDetailActivity.startActivity(host(), "99999", "1", "星海远征");
        // TestApp.open is used instead of openDetail because the price never fills in for a
        // missing listing.
        TestApp.open(GameDetailActivity.class, TestApp.nextStarted());
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void job10_favouriteAndUnfavourite() throws Exception {
        TestApp.signIn("13800000001");
        // Listing 10005 starts unsaved for this account, so the counter is hidden until the first
        // tap.
        GameDetailActivity detail = openDetail("10005").get();
        assertEquals(View.GONE, detail.findViewById(R.id.tv_store_num).getVisibility());
        detail.findViewById(R.id.ll_shoucang).performClick();
        waitFor(() -> detail.findViewById(R.id.tv_store_num).getVisibility() == View.VISIBLE);
        assertEquals("1", text(detail, R.id.tv_store_num));
        // saved checks the server's records, not the screen, so the favourite was really stored
        // for userid 20001.
        assertTrue(saved("20001", "10005"));

        detail.findViewById(R.id.ll_shoucang).performClick();
        waitFor(() -> detail.findViewById(R.id.tv_store_num).getVisibility() == View.GONE);
        assertFalse(saved("20001", "10005"));

        // a listing saved before shows as saved and is taken out by the first tap
        GameDetailActivity savedOne = openDetail("10001").get();
        assertEquals("1", text(savedOne, R.id.tv_store_num));
        savedOne.findViewById(R.id.ll_shoucang).performClick();
        waitFor(() -> !saved("20001", "10001") && savedOne.findViewById(R.id.tv_store_num).getVisibility() == View.GONE);
    }

    @Test
    public void favourite_refusedByTheServer_tellsWhyOrOpensTheLoginPage() throws Exception {
        TestApp.signIn("13800000001");
        GameDetailActivity detail = openDetail("10005").get();
        // taken down meanwhile: the server's reason shows
        StubServer.state().list("comms").remove(StubServer.state().find("comms", "commId", "10005"));
        detail.findViewById(R.id.ll_shoucang).performClick();
        waitFor(() -> "商品不存在".equals(TestApp.toast()));

        // the session ran out on the server: the login page opens
        GameDetailActivity other = openDetail("10001").get();
        // A token the server does not accept stands for a session that ran out; commit writes it
        // synchronously so the tap below reads it.
        TestApp.prefs().edit().putString("short_token", "expired").commit();
        other.findViewById(R.id.ll_shoucang).performClick();
        waitStarted(AgentWebActivity.class);
        // AgentWebActivity keeps its URL in a static field, and method=loginApp marks the login
        // page.
        assertEquals("loginApp", Uri.parse(AgentWebActivity.mUrl).getQueryParameter("method"));
    }

    @Test
    public void detailFailingToLoad_tellsTheUser() throws Exception {
        TestApp.signIn("13800000001");
        // A non-numeric page-view count breaks the detail answer, and the screen must then show
        // the 500 error toast.
        StubServer.state().find("comms", "commId", "10001").addProperty("pageView", "x");
        GameDetailActivity.startActivity(host(), "10001", "1", "星海远征");
        // TestApp.open is used because openDetail would wait forever for a price that never
        // arrives.
        TestApp.open(GameDetailActivity.class, TestApp.nextStarted());
        waitFor(() -> "服务器异常(500)，请稍后重试".equals(TestApp.toast()));

        // The toast history is cleared so the second wait cannot match the toast left from the
        // first screen.
        ShadowToast.reset();
        StubServer.state().find("rentals", "commId", "40001").addProperty("pageView", "x");
        ZuhaoShopDetialActivity.start(host(), "星海远征", "40001", "1");
        TestApp.open(ZuhaoShopDetialActivity.class, TestApp.nextStarted());
        waitFor(() -> "服务器异常(500)，请稍后重试".equals(TestApp.toast()));
    }

    @Test
    public void signedOut_favouriteAndCustomerServiceOpenTheLoginPage() throws Exception {
        // No signIn here: the user is signed out, and both favourite and customer service must go
        // to the login page.
        GameDetailActivity detail = openDetail("10001").get();
        for (int id : new int[]{R.id.ll_shoucang, R.id.ll_kefu}) {
            detail.findViewById(id).performClick();
            Intent next = TestApp.nextStarted();
            assertEquals(AgentWebActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("loginApp", Uri.parse(AgentWebActivity.mUrl).getQueryParameter("method"));
        }
        // The favourite tap must never reach the server while signed out, so no storeComm call is
        // logged.
        assertFalse(StubServer.calls().toString().contains("storeComm"));
    }

    @Test
    public void job11_addToCartAndOpenTheCart() throws Exception {
        TestApp.signIn("13800000001");
        GameDetailActivity detail = openDetail("10001").get();
        detail.findViewById(R.id.tv_add_cart).performClick();
        waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(detail, R.id.tv_car_num));
        // The cart list was empty after reset, so the first item is the one just added, carrying
        // the commId and userid 20001.
        JsonObject item = StubServer.state().list("cartItems").get(0).getAsJsonObject();
        assertEquals("10001", item.get("commId").getAsString());
        assertEquals("20001", item.get("userid").getAsString());

        // A second add of the same listing is refused with a message, and the cart count stays at
        // 1.
        detail.findViewById(R.id.tv_add_cart).performClick();
        waitFor(() -> "商品已在购物车中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(detail, R.id.tv_car_num));

        detail.findViewById(R.id.iv_cart).performClick();
        Intent cart = waitStarted(AgentWebActivity.class);
        assertNotNull(cart);
        TestApp.open(AgentWebActivity.class, cart);
        Uri page = Uri.parse(AgentWebActivity.mUrl);
        // The cart page is a hash route, so the path is read from the fragment, and the session
        // token goes along as a query parameter.
        assertEquals("/shopCar2", page.getFragment());
        assertEquals(TestApp.prefs().getString("short_token", ""), page.getQueryParameter("token"));
    }

    @Test
    public void minor_cannotAddToCartOrBuy() throws Exception {
        // This account is a minor, as the minors-bar test shows, so both cart and buy must stop at
        // the age dialog.
        TestApp.signIn("13700000003");
        GameDetailActivity detail = openDetail("10001").get();
        detail.findViewById(R.id.tv_add_cart).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未满18周岁", false) != null);
        ShadowDialog.getLatestDialog().dismiss();
        // Resetting ShadowDialog makes getLatestDialog null again, so the next wait cannot be
        // satisfied by the age dialog that was just dismissed.
        ShadowDialog.reset();
        detail.findViewById(R.id.tv_buy).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未满18周岁", false) != null);
        // The countdown dialog belongs to the buy check; its absence together with no addCart or
        // checkCommDown calls shows nothing went past the age gate.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CounTimeDialog);
        assertFalse(StubServer.calls().toString().contains("addCart"));
        assertFalse(StubServer.calls().toString().contains("checkCommDown"));
    }

    @Test
    public void job12_buy_checksTheListingThenOpensTheBuyPage() throws Exception {
        TestApp.signIn("13800000001");
        // The token is read before the flow so it can be compared with the token the buy page
        // gets.
        String token = TestApp.prefs().getString("short_token", "");
        GameDetailActivity detail = openDetail("10001").get();
        detail.findViewById(R.id.tv_buy).performClick();
        // The countdown dialog shows while the listing is checked, and it must be closed once the
        // buy page has started.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CounTimeDialog);
        Intent buy = waitStarted(AgentWebActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TestApp.open(AgentWebActivity.class, buy);
        Uri page = Uri.parse(AgentWebActivity.mUrl);
        assertEquals("/kaiWanBa.do", page.getPath());
        assertEquals("receRole4BaoJiaV3", page.getQueryParameter("method"));
        assertEquals("10001", page.getQueryParameter("commId"));
        assertEquals("1", page.getQueryParameter("platform"));
        assertEquals(token, page.getQueryParameter("token"));

        // sold in the meantime: no buy page
        GameDetailActivity again = openDetail("10003").get();
        // The status changes on the server after the detail loaded, so the check made by the buy
        // tap sees the listing as taken down.
        StubServer.state().find("comms", "commId", "10003").addProperty("status", 2);
        again.findViewById(R.id.tv_buy).performClick();
        waitFor(() -> "商品已下架".equals(ShadowToast.getTextOfLatestToast()));
        // This path sets the static isWorks flag, which is why resetServer clears it.
        assertTrue(MyApplication.isWorks);
        assertNull(startedOf(AgentWebActivity.class));
    }

    @Test
    public void job13_shareCopiesAShortLink() throws Exception {
        // Sharing works signed out, so no signIn is needed.
        GameDetailActivity detail = openDetail("10001").get();
        detail.findViewById(R.id.iv_share).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CopyDialog);
        // The tap makes the server record a short link whose target is the web detail page of
        // listing 10001.
        JsonObject link = StubServer.state().list("shortUrls").get(0).getAsJsonObject();
        assertEquals("http://www.demo-mall.example//xbsf/index.html#/pigDetail?commId=10001&type=1&gameName=星海远征&zuhaoFlag=0",
                link.get("target").getAsString());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text must begin with the server's /s/ link for the new code; the copied text
        // is the failure message.
        assertTrue(copied, copied.startsWith(StubServer.url() + "/s/" + link.get("code").getAsString()));
    }

    @Test
    public void job17_askCustomerService() throws Exception {
        TestApp.signIn("13800000001");
        GameDetailActivity detail = openDetail("10001").get();
        detail.findViewById(R.id.ll_kefu).performClick();
        assertEquals(ChatTXZActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
    }

    @Test
    public void job14_viewARentalAccountAndRentIt() throws Exception {
        TestApp.signIn("13800000001");
        String token = TestApp.prefs().getString("short_token", "");
        ZuhaoShopDetialActivity.start(host(), "星海远征", "40001", "1");
        // TestApp.open builds the activity from the intent taken from the host and returns it.
        ZuhaoShopDetialActivity rental = TestApp.open(ZuhaoShopDetialActivity.class, TestApp.nextStarted());
        waitFor(() -> text(rental, R.id.tv_game_title).equals("星海远征 QQ区 满级战舰 可租"));
        // the recommended rentals below reuse these ids: read the screen's own views
        String price = ReflectionHelpers.<TextView>getField(rental, "tv_price").getText().toString();
        // The pattern accepts both 12.5 and 12.50, so the test does not depend on how the price is
        // formatted.
        assertTrue(price, price.matches("￥12\\.50?/时"));
        assertEquals("2小时起租", text(rental, R.id.tv_lease_time));
        assertEquals("星辰二区", ReflectionHelpers.<TextView>getField(rental, "tv_game_server").getText().toString());
        assertEquals(View.VISIBLE, ReflectionHelpers.<TextView>getField(rental, "tv_yajing_state").getVisibility());
        assertEquals("免押金", ReflectionHelpers.<TextView>getField(rental, "tv_yajing_state").getText().toString());

        rental.findViewById(R.id.tv_lease_account_btn).performClick();
        TestApp.open(AgentWebActivity.class, TestApp.nextStarted());
        Uri page = Uri.parse(AgentWebActivity.mUrl);
        // The rent page is a hash route whose fragment carries commId and platform itself; the
        // token is a normal query parameter.
        assertEquals("/rentCreateOrder?commId=40001&platform=1", page.getFragment());
        assertEquals(token, page.getQueryParameter("token"));

        rental.findViewById(R.id.tv_chat).performClick();
        TestApp.open(AgentWebActivity.class, waitStarted(AgentWebActivity.class));
        // The chat button opens a web chat with the seller's support user, identified in the
        // route.
        assertEquals("/chat1v1Pw?userId=90001&name=交易客服小星", Uri.parse(AgentWebActivity.mUrl).getFragment());

        rental.findViewById(R.id.ll_kefu).performClick();
        assertEquals(ChatTXZActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
    }

    @Test
    public void job15_viewAGameItemFavouriteItAndBuyIt() throws Exception {
        TestApp.signIn("13800000001");
        String token = TestApp.prefs().getString("short_token", "");
        GameBoosterGoodsDetailActivity item = openItem("50001");
        // startsWith tolerates however the decimals of the 30 price are shown.
        assertTrue(text(item, R.id.tv_price).startsWith("30"));
        assertEquals("库存：12", text(item, R.id.tv_in_stock));
        assertEquals("星海号铺", text(item, R.id.game_icon_name));

        // the server keeps the change before its answer reaches the screen: the next tap waits for the icon
        tap(item, R.id.iv_shoucang);
        // iconOf compares the resource the favourite icon was created from, so the check follows
        // the screen and not only the server.
        waitFor(() -> saved("20001", "50001") && iconOf(item, R.id.iv_shoucang) == R.drawable.icon_sc_new_y);
        tap(item, R.id.iv_shoucang);
        waitFor(() -> !saved("20001", "50001") && iconOf(item, R.id.iv_shoucang) == R.drawable.icon_sc_new_n);

        tap(item, R.id.tv_add_cart);
        waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));

        tap(item, R.id.tv_buy);
        TestApp.open(AgentWebActivity.class, waitStarted(AgentWebActivity.class));
        // The buy tap creates an unpaid order, and its orderNum must be the one handed to the pay
        // page.
        JsonObject order = StubServer.state().list("propOrders").get(0).getAsJsonObject();
        Uri pay = Uri.parse(AgentWebActivity.mUrl);
        assertEquals("prePay", pay.getQueryParameter("method"));
        assertEquals(order.get("orderNum").getAsString(), pay.getQueryParameter("orderNum"));
        assertEquals(token, pay.getQueryParameter("token"));
        assertEquals("unpaid", order.get("status").getAsString());
        // Stock falls from 12 to 11, so creating the order already takes one unit off.
        assertEquals("11", StubServer.state().find("props", "commId", "50001").get("kucunNum").getAsString());

        // an item that needs the buyer's details first goes to the confirm page, no order yet
        GameBoosterGoodsDetailActivity other = openItem("50002");
        tap(other, R.id.tv_buy);
        TestApp.open(AgentWebActivity.class, waitStarted(AgentWebActivity.class));
        assertTrue(AgentWebActivity.mUrl, Uri.parse(AgentWebActivity.mUrl).getFragment().startsWith("/initialAccount/buyConfirm?commId=50002"));
        // Still one order: the one made for 50001 above.
        assertEquals(1, StubServer.state().list("propOrders").size());
    }

    @Test
    public void gameItem_shareCopiesTheLinkAndOwnShopHasNoChat() throws Exception {
        // This account owns the shop selling 50001, so the chat button must open nothing.
        TestApp.signIn("13900000002");
        GameBoosterGoodsDetailActivity own = openItem("50001");
        tap(own, R.id.ll_kefu);
        assertNull(startedOf(ChatTXZActivity.class));
        tap(own, R.id.iv_share);
        // There is no wait here, because tap has already run the looper and the share dialog is
        // expected by then.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CopyDialog);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("commId=50001"));

        // Switching to an account that is not the owner makes the same button open the chat.
        TestApp.signIn("13800000001");
        GameBoosterGoodsDetailActivity other = openItem("50001");
        tap(other, R.id.ll_kefu);
        assertNotNull(startedOf(ChatTXZActivity.class));
    }

    @Test
    public void job16_viewABoostingItemAndBuyIt() throws Exception {
        TestApp.signIn("13800000001");
        GameBoosterGoodsDetailDailianActivity.startActivity(host(), "60001", "1", "铁甲战线", "代练");
        GameBoosterGoodsDetailDailianActivity boost = TestApp.open(GameBoosterGoodsDetailDailianActivity.class, TestApp.nextStarted());
        // The title is the sign that the boosting item has loaded, since it comes from the server.
        waitFor(() -> text(boost, R.id.tv_game_booster).equals("铁甲战线 段位代练 白银到黄金"));
        assertEquals("铁甲战线", text(boost, R.id.game_icon_name));
        tap(boost, R.id.tv_buy);
        TestApp.open(AgentWebActivity.class, waitStarted(AgentWebActivity.class));
        // Orders were reset, so the first is the boosting order, which must be for 60001 and match
        // the pay page's orderNum.
        JsonObject order = StubServer.state().list("propOrders").get(0).getAsJsonObject();
        assertEquals("60001", order.get("commId").getAsString());
        assertEquals(order.get("orderNum").getAsString(), Uri.parse(AgentWebActivity.mUrl).getQueryParameter("orderNum"));

        tap(boost, R.id.ll_kefu);
        assertNotNull(startedOf(ChatTXZActivity.class));
    }

    /**
     * Starts a game-item detail with type 1 from a fresh host and waits until its title holds
     * text, which shows the item loaded.
     */
    private static GameBoosterGoodsDetailActivity openItem(String commId) throws InterruptedException {
        GameBoosterGoodsDetailActivity.startActivity(host(), commId, "1", "道具");
        GameBoosterGoodsDetailActivity item = TestApp.open(GameBoosterGoodsDetailActivity.class, TestApp.nextStarted());
        waitFor(() -> text(item, R.id.tv_game_booster).length() > 0);
        return item;
    }

    /**
     * A tap on a view bound by ButterKnife's @OnClick; the looper runs after it, as between two real taps.
     */
    private static void tap(android.app.Activity activity, int id) {
        // Going through TestApp.tap lets the looper run after each tap, which the @OnClick
        // debouncing needs before the next tap is accepted.
        TestApp.tap(activity.findViewById(id));
    }

    /**
     * Robolectric's shadow drawable records the resource id the drawable was created from, and
     * that id is what the favourite checks compare.
     */
    private static int iconOf(android.app.Activity activity, int id) {
        return org.robolectric.Shadows.shadowOf(((android.widget.ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The detail as the lists open it (GameDetailActivity.startActivity), loaded.
     */
    private static ActivityController<GameDetailActivity> openDetail(String commId) throws InterruptedException {
        // The type and game name are read from the server's record of the listing so the intent
        // matches what the lists pass; the commId must exist in comms.
        JsonObject comm = StubServer.state().find("comms", "commId", commId);
        GameDetailActivity.startActivity(host(), commId,
                comm.get("type").getAsString(), comm.get("gameName").getAsString());
        // setup takes the activity through create, start and resume with the captured intent; the
        // controller is returned so callers can drive the lifecycle further.
        ActivityController<GameDetailActivity> controller = Robolectric.buildActivity(GameDetailActivity.class, TestApp.nextStarted()).setup();
        GameDetailActivity detail = controller.get();
        // Both conditions are needed: the loading view is hidden and the price has been filled
        // from the server's answer.
        waitFor(() -> detail.findViewById(R.id.ll_loading).getVisibility() == View.GONE
                && ((TextView) detail.findViewById(R.id.tv_price)).getText().length() > 0);
        return controller;
    }

    /**
     * The list screen a detail is opened from (an activity context, as the lists pass).
     */
    static android.app.Activity host() {
        // Each call builds a new plain Activity, giving the start methods the activity context
        // they expect.
        return Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    /**
     * Whether the server keeps commId among the user's saved goods.
     */
    private static boolean saved(String userid, String commId) {
        // Scans every favourite record and matches both userid and commId as strings; an empty
        // list gives false.
        for (JsonElement element : StubServer.state().list("commFavorites")) {
            JsonObject f = element.getAsJsonObject();
            if (userid.equals(f.get("userid").getAsString()) && commId.equals(f.get("commId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void similarGoods_leaveOutTheListingItself() throws Exception {
        GameDetailActivity detail = openDetail("10001").get();
        find(detail.findViewById(R.id.tab_layout), "相似商品", true).performClick();
        androidx.recyclerview.widget.RecyclerView similar = null;
        // The loop keeps the list of the last similar-goods fragment found; if none is attached,
        // similar stays null.
        for (androidx.fragment.app.Fragment page : detail.getSupportFragmentManager().getFragments()) {
            similar = page instanceof com.pelvador.pt.model.details.fragment.ShopLikenessFragment ? page.getView().findViewById(R.id.recycle) : similar;
        }
        // An effectively final copy so the lambda below can read it.
        androidx.recyclerview.widget.RecyclerView list = similar;
        // Listing 10001 must be left out, leaving one similar listing.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The one row must be the other listing in the same game, found by its title.
        TestApp.row(list, "星海远征 微信区 新手好号 首充双倍");
    }

    @Test
    public void shopProp_boughtUpToItsPayPage() throws Exception {
        TestApp.signIn("13800000001");
        // A shop prop goes through the same item screen, and its stock of 8 comes from the server.
        GameBoosterGoodsDetailActivity prop = openItem("P20001");
        assertEquals("库存：8", text(prop, R.id.tv_in_stock));
        tap(prop, R.id.tv_buy);
        TestApp.open(AgentWebActivity.class, waitStarted(AgentWebActivity.class));
        JsonObject order = StubServer.state().list("propOrders").get(0).getAsJsonObject();
        assertEquals("P20001", order.get("commId").getAsString());
        assertEquals(order.get("orderNum").getAsString(), Uri.parse(AgentWebActivity.mUrl).getQueryParameter("orderNum"));
    }
}
