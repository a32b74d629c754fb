/*
 * Drives the seller's and buyer's order screens, following an order, comparing screenshots,
 * buying, paying, the web shell's bridge and the splash screen end to end under Robolectric, with
 * requests answered by StubServer. Most tests sign in as BUYER or SELLER, start a screen through
 * its static starter, open the started intent with openNext, and then check both what the screen
 * shows and what the server state, read through OrderApi and StubServer.state, now holds. The
 * server is started once for the class and reset before every test, so tests may change orders and
 * listings freely. The helpers at the end find pager pages by their fragment's type argument and
 * rows by scrolling a RecyclerView until a child shows the wanted text.
 */
package com.pelvador.pt.modules.order;

import android.app.Dialog;
import android.content.ClipData;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.pelvador.pt.AgentWebActivity;
import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.modules.confirmorder.activity.ConfirmOrderActivity;
import com.pelvador.pt.modules.confirmorder.activity.NoCancellationOrderActivity;
import com.pelvador.pt.modules.confirmorder.activity.ScreenshotActivity;
import com.pelvador.pt.modules.consignment.activity.InformationDetailActivity;
import com.pelvador.pt.modules.nowbuy.avtivity.ConfirmPaymentActivity;
import com.pelvador.pt.modules.nowbuy.avtivity.NowBuySelfActivity;
import com.pelvador.pt.modules.nowbuy.avtivity.SecurityServiceActivity;
import com.pelvador.pt.modules.order.buyer.activity.BuyerOrderActivity;
import com.pelvador.pt.modules.order.pay.dialog.BalancePayDialog;
import com.pelvador.pt.base.config.HttpConfig;
import com.pelvador.pt.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.pelvador.pt.modules.order.pay.activity.PayOrderActivity;
import com.pelvador.pt.modules.order.seller.activity.SellerOrderActivity;
import com.pelvador.pt.modules.order.seller.activity.UpdatePriceActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.OrderApi;
import stubserver.StubServer;

import static com.pelvador.pt.TestApp.tap;
import static com.pelvador.pt.TestApp.text;
import static com.pelvador.pt.modules.consignment.activity.ConsignmentJobsTest.openNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The older line's orders: the seller's lists and listings (J6-J9), the buyer's orders (J10-J12),
 * following an order (J13) and comparing screenshots (J14), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OrderJobsTest {

    /**
     * Phone of the buying account; the wallet and balance steps below address it as user 20001.
     */
    static final String BUYER = "13800000001";
    /**
     * Phone of the selling account, whose listings and sales the seller screens show.
     */
    static final String SELLER = "13900000002";

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; every test here talks to this one server.
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        // Restores the seeded orders and listings, since several tests change their statuses and
        // stock.
        StubServer.reset();
    }

    @Test
    public void sellerListsMySalesAndListingsByStatus() throws Exception {
        TestApp.signIn(SELLER);
        SellerOrderActivity.startActivity(1);
        // openNext builds the screen from the intent that startActivity just produced.
        SellerOrderActivity screen = openNext(SellerOrderActivity.class);
        // The pager page whose fragment has type 2 holds the listings; the tab the screen starts
        // on does not matter here.
        View listings = page(screen, 2);
        // Waits for the sold listing's row to appear, by which time the page's first load has
        // arrived.
        TestApp.waitFor(() -> shown(list(listings), "已卖出") != null);
        View onSale = row(list(listings), "星海远征 QQ区");
        // An on-sale listing shows its status, the take-off and edit actions, and its price with
        // two decimals.
        assertNotNull(TestApp.find(onSale, "出售中", true));
        assertNotNull(TestApp.find(onSale, "下架", true));
        assertNotNull(TestApp.find(onSale, "修改", true));
        assertNotNull(TestApp.find(onSale, "￥888.00", true));
        View off = row(list(listings), "极速狂飙");
        // A listing taken off sale shows 已下架 and offers 上架 instead.
        assertNotNull(TestApp.find(off, "已下架", true));
        assertNotNull(TestApp.find(off, "上架", true));

        View orders = page(screen, 1);
        // Type 1 is the sales page; the wait targets order 900003 so the checks below see a loaded
        // list.
        TestApp.waitFor(() -> shown(list(orders), "订单号：900003") != null);
        assertNotNull(TestApp.find(row(list(orders), "订单号：900002"), "待发货", true));
        assertNotNull(TestApp.find(row(list(orders), "订单号：900001"), "未支付", true));
        View sent = page(screen, 4);
        // Type 4 holds only orders in this later stage, so 900003 is there and 900002 is not.
        TestApp.waitFor(() -> shown(list(sent), "订单号：900003") != null);
        assertNull(shown(list(sent), "订单号：900002"));
        // That page's data comes from the refundingAndAppealing call, which the server logs as
        // answered ok.
        assertTrue(StubServer.calls().contains("POST /seller.do?method=refundingAndAppealing -> ok"));

        // a sold listing opens its order as the seller sees it
        tap(row(list(listings), "云梦仙途"), "已卖出");
        Intent order = TestApp.nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("900001", order.getStringExtra("orderNum"));
        // buy "1" opens the order as the seller sees it; the buyer's view uses "0".
        assertEquals("1", order.getStringExtra("buy"));
    }

    @Test
    public void sellerListings_aLoadMoreThatFails_isAskedAgain() throws Exception {
        TestApp.signIn(SELLER);
        // The array is live server state, so rows added here are served by the next listing
        // request.
        com.google.gson.JsonArray posts = StubServer.state().list("posts");
        // Changes go under the state object's monitor, so they don't interleave with other code
        // that locks it.
        synchronized (StubServer.state()) {
            for (int i = 0; i < 7; i++) {
                // Seven copies of listing 10001 get new commIds 10101 to 10107, their own names
                // and times, adding to the seller's listings.
                JsonObject copy = OrderApi.post(10001).deepCopy();
                copy.addProperty("commId", 10101 + i);
                copy.addProperty("name", "旧号" + i);
                copy.addProperty("postTime", 1000 + i);
                posts.add(copy);
            }
        }
        SellerOrderActivity.startActivity(1);
        SellerOrderActivity screen = openNext(SellerOrderActivity.class);
        RecyclerView listings = (RecyclerView) list(page(screen, 2));
        // The first page holds ten listings; the rest wait for a load-more.
        TestApp.waitFor(() -> listings.getAdapter().getItemCount() == 10);

        // the second page's call fails (500): the footer stops and the same page is asked again
        JsonObject broken = new JsonObject();
        // A listing with only a seller id is served on the next page and makes that request fail
        // with 500.
        broken.addProperty("sellerId", "20002");
        synchronized (StubServer.state()) {
            posts.add(broken);
        }
        pullUp(listings);
        // Waits until the failed load-more has been answered.
        TestApp.waitFor(() -> StubServer.calls().stream().anyMatch(c -> c.contains("-> 500")));
        // Lets the list react to the failure before the broken row is removed.
        TestApp.settle();
        synchronized (StubServer.state()) {
            // With the broken row gone, asking for the same page again succeeds.
            posts.remove(broken);
        }
        pullUp(listings);
        // Thirteen rows means the failed page was asked again and appended once, not skipped or
        // doubled.
        TestApp.waitFor(() -> listings.getAdapter().getItemCount() == 13);
        // One of the added listings now shows, so the second page really loaded.
        assertNotNull(shown(listings, "旧号0"));
    }

    @Test
    public void sellerTakesAListingOffAndPutsItBackOnTheShelf() throws Exception {
        TestApp.signIn(SELLER);
        SellerOrderActivity.startActivity(1);
        SellerOrderActivity screen = openNext(SellerOrderActivity.class);
        View listings = page(screen, 2);
        TestApp.waitFor(() -> shown(list(listings), "星海远征 QQ区") != null);
        tap(row(list(listings), "星海远征 QQ区"), "下架");
        // The take-off action asks first in a dialog; the latest dialog is that confirmation.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(TestApp.find(dialog.getWindow().getDecorView(), "您确认下架此商品", true));
        tap(dialog.findViewById(R.id.confirm));
        // Taking it off sets the listing's stock to 0 on the server and the row's status to 已下架;
        // both are waited for together.
        TestApp.waitFor(() -> OrderApi.post(10001).get("kucunNum").getAsInt() == 0
                && rowShows(list(listings), "星海远征 QQ区", "已下架"));
        // The confirmation dialog is closed once the action is done.
        assertFalse(dialog.isShowing());

        tap(row(list(listings), "星海远征 QQ区"), "上架");
        // Putting it back sets stock to 1 and the row returns to 出售中, with no confirmation dialog
        // in between.
        TestApp.waitFor(() -> OrderApi.post(10001).get("kucunNum").getAsInt() == 1
                && rowShows(list(listings), "星海远征 QQ区", "出售中"));
    }

    @Test
    public void sellerCancelsAConsignment() throws Exception {
        TestApp.signIn(SELLER);
        SellerOrderActivity.startActivity(1);
        SellerOrderActivity screen = openNext(SellerOrderActivity.class);
        View listings = page(screen, 2);
        TestApp.waitFor(() -> shown(list(listings), "极速狂飙") != null);
        // 极速狂飙 is listing 10006; its row offers 取消寄售.
        tap(row(list(listings), "极速狂飙"), "取消寄售");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(TestApp.find(dialog.getWindow().getDecorView(), "您确认取消寄售此商品", true));
        tap(dialog.findViewById(R.id.confirm));
        // After confirming, the row shows 已废除.
        TestApp.waitFor(() -> rowShows(list(listings), "极速狂飙", "已废除"));
        // The server records the cancellation as sellStatus 2.
        assertEquals(2, OrderApi.post(10006).get("sellStatus").getAsInt());
    }

    @Test
    public void sellerEditsAListing() throws Exception {
        TestApp.signIn(SELLER);
        SellerOrderActivity.startActivity(1);
        SellerOrderActivity screen = openNext(SellerOrderActivity.class);
        View listings = page(screen, 2);
        TestApp.waitFor(() -> shown(list(listings), "星海远征 QQ区") != null);
        // 修改 opens UpdatePriceActivity for that listing.
        tap(row(list(listings), "星海远征 QQ区"), "修改");
        UpdatePriceActivity editor = openNext(UpdatePriceActivity.class);
        // the listing's description and pictures come in to be edited
        TestApp.waitFor(() -> "满级账号，全皮肤，稀有战舰齐全".equals(text(editor, R.id.product_description)));
        // One more adapter item than the listing's two pictures.
        assertEquals(2 + 1, ((RecyclerView) editor.findViewById(R.id.image_recyclerView)).getAdapter().getItemCount());
        // The price field shows the double as text, 888.0, not a two-decimal amount.
        assertEquals("888.0", text(editor, R.id.game_account));
        assertEquals("星海远征 QQ区 满级战舰 全皮肤", text(editor, R.id.commodity_title));

        // only the price changes: the rest is kept
        ((EditText) editor.findViewById(R.id.game_account)).setText("799");
        tap(editor.findViewById(R.id.submit));
        // The editor finishes once the server has accepted the change.
        TestApp.waitFor(editor::isFinishing);
        JsonObject post = OrderApi.post(10001);
        // The price is compared as a double within 0.001.
        assertEquals(799.0, post.get("price").getAsDouble(), 0.001);
        assertEquals("星海远征 QQ区 满级战舰 全皮肤", post.get("name").getAsString());
        assertEquals("满级账号，全皮肤，稀有战舰齐全", post.get("desc").getAsString());
        // Both pictures survive the edit.
        assertEquals(2, post.getAsJsonArray("images").size());
        // the listings page heard of the change and reloaded
        TestApp.waitFor(() -> shown(list(listings), "￥799.00") != null);
    }

    @Test
    public void listingEditor_showsTheServersRefusal() throws Exception {
        TestApp.signIn(SELLER);
        UpdatePriceActivity.startActivity("星海远征 QQ区 满级战舰 全皮肤", 888.0, "10001");
        UpdatePriceActivity editor = openNext(UpdatePriceActivity.class);
        // Waiting for the detail answer makes sure the loaded values are in before the price field
        // is typed over.
        TestApp.waitFor(() -> StubServer.calls().contains("GET /purchase.gsp?method=detail -> code 200"));
        ((EditText) editor.findViewById(R.id.game_account)).setText("0");
        tap(editor.findViewById(R.id.submit));
        TestApp.waitFor(() -> "请输入正确的价格".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(editor.isFinishing());
        assertEquals(888.0, OrderApi.post(10001).get("price").getAsDouble(), 0.001);

        // another seller's listing is refused
        UpdatePriceActivity.startActivity("幻境传说", 1500.0, "10003");
        TestApp.signIn(BUYER);
        UpdatePriceActivity other = openNext(UpdatePriceActivity.class);
        // Submitting listing 10003 as this account is refused with 商品不存在, and its price stays
        // 1500.0.
        tap(other.findViewById(R.id.submit));
        TestApp.waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1500.0, OrderApi.post(10003).get("price").getAsDouble(), 0.001);
    }

    @Test
    public void buyerListsMyOrdersByStatus_andPaysFromTheList() throws Exception {
        TestApp.signIn(BUYER);
        BuyerOrderActivity.startActivity(0);
        // Page type 1 lists all of the buyer's orders.
        BuyerOrderActivity screen = openNext(BuyerOrderActivity.class);
        View all = page(screen, 1);
        TestApp.waitFor(() -> shown(list(all), "订单号：900003") != null);
        View unpaid = row(list(all), "订单号：900001");
        assertNotNull(TestApp.find(unpaid, "未支付", true));
        // Only the unpaid order shows a pay button, checked here for 900001.
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.pay_order).getVisibility());
        assertNotNull(TestApp.find(row(list(all), "订单号：900002"), "已支付,等待确认", true));
        // Each order's status text depends on its stage; 900003 shows the screenshots-done text.
        assertNotNull(TestApp.find(row(list(all), "订单号：900003"), "已截图，等待确认", true));
        View noPay = page(screen, 2);
        TestApp.waitFor(() -> shown(list(noPay), "订单号：900001") != null);
        // The unpaid page, type 2, holds 900001 but not the already paid 900002.
        assertNull(shown(list(noPay), "订单号：900002"));

        tap(unpaid.findViewById(R.id.pay_order));
        Intent pay = TestApp.nextStarted();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the order number and the order's aid 402.
        assertEquals("900001", pay.getStringExtra("orderNums"));
        assertEquals("402", pay.getStringExtra("aid"));

        tap(row(list(all), "订单号：900002"), "已支付,等待确认");
        Intent order = TestApp.nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // Tapping a paid order's status opens it in the buyer's view, buy "0".
        assertEquals("0", order.getStringExtra("buy"));
    }

    @Test
    public void buyerCancelsAnUnpaidOrder() throws Exception {
        TestApp.signIn(BUYER);
        // The starter's argument picks a tab; page 2 is found by fragment type regardless.
        BuyerOrderActivity.startActivity(1);
        BuyerOrderActivity screen = openNext(BuyerOrderActivity.class);
        View noPay = page(screen, 2);
        TestApp.waitFor(() -> shown(list(noPay), "订单号：900001") != null);
        // The cancel button sits in the unpaid order's row.
        tap(row(list(noPay), "订单号：900001").findViewById(R.id.cancel_pay_order));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(TestApp.find(dialog.getWindow().getDecorView(), "您确定要取消支付吗", true));
        tap(dialog.findViewById(R.id.confirm));
        // Once cancelled, 900001 leaves the unpaid page.
        TestApp.waitFor(() -> shown(list(noPay), "订单号：900001") == null);
        // The server marks the order with status 0.
        assertEquals(0, OrderApi.order(900001).get("orderStatus").getAsInt());
        // the listing is on sale again
        assertEquals(1, OrderApi.post(10007).get("kucunNum").getAsInt());
        assertEquals(0, OrderApi.post(10007).get("sellStatus").getAsInt());
    }

    @Test
    public void followAnOrderAndActOnIt() throws Exception {
        TestApp.signIn(BUYER);
        String token = TestApp.prefs().getString("short_token", "");
        // Arguments are token, aid, order number and the view, where "0" is the buyer's.
        ConfirmOrderActivity.startActivityConfirmOrder(token, "102", "900002", "0");
        ConfirmOrderActivity order = openNext(ConfirmOrderActivity.class);
        // The status line is filled from the server, so it is waited on before acting.
        TestApp.waitFor(() -> "当前订单状态:买家已支付,等待确认订单".equals(text(order, R.id.tv_confirm_order_order_status)));
        tap(order.findViewById(R.id.tv_confirm_order_confirm));
        // Confirming finishes this screen and starts it again for the same order.
        TestApp.waitFor(order::isFinishing);
        // The server records the confirmation as status 33.
        assertEquals(33, OrderApi.order(900002).get("orderStatus").getAsInt());

        // openNext picks up the screen restarted on finishing.
        ConfirmOrderActivity confirmed = openNext(ConfirmOrderActivity.class);
        TestApp.waitFor(() -> "当前订单状态:买家已确认,等待截图".equals(text(confirmed, R.id.tv_confirm_order_order_status)));
        // At status 33 the first cancel button is shown.
        assertEquals(View.VISIBLE, confirmed.findViewById(R.id.tv_confirm_order_cancel1).getVisibility());

        // the trade goes on: screenshots, rebinding (the platform's steps), then the buyer receives
        OrderApi.order(900002).addProperty("orderStatus", 4444);
        // Reopened so the screen reads the new status.
        ConfirmOrderActivity.startActivityConfirmOrder(token, "102", "900002", "0");
        ConfirmOrderActivity rebound = openNext(ConfirmOrderActivity.class);
        TestApp.waitFor(() -> "当前订单状态:换绑完成".equals(text(rebound, R.id.tv_confirm_order_order_status)));
        // At this status the contrast button turns into 确认收货.
        assertEquals("确认收货", text(rebound, R.id.tv_order_inform_contrast));
        tap(rebound.findViewById(R.id.tv_order_inform_contrast));
        TestApp.waitFor(rebound::isFinishing);
        // Receiving sets the order to status 5.
        assertEquals(5, OrderApi.order(900002).get("orderStatus").getAsInt());
        ConfirmOrderActivity received = openNext(ConfirmOrderActivity.class);
        TestApp.waitFor(() -> "当前订单状态:买家已确认收货".equals(text(received, R.id.tv_confirm_order_order_status)));
        tap(received.findViewById(R.id.tv_order_inform_contrast));
        // Once received, the same button only shows a toast with the service phone.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("客服电话"));
    }

    @Test
    public void orderScreen_cancelWithAReason_andTheSellersViewStaysTheSellers() throws Exception {
        TestApp.signIn(BUYER);
        String token = TestApp.prefs().getString("short_token", "");
        // Status 33 is set before opening so the screen shows the cancel button.
        OrderApi.order(900002).addProperty("orderStatus", 33);
        ConfirmOrderActivity.startActivityConfirmOrder(token, "102", "900002", "0");
        ConfirmOrderActivity order = openNext(ConfirmOrderActivity.class);
        TestApp.waitFor(() -> "当前订单状态:买家已确认,等待截图".equals(text(order, R.id.tv_confirm_order_order_status)));
        tap(order.findViewById(R.id.tv_confirm_order_cancel1));
        // The reasons popup is held in the screen's private popupWindow field.
        View popup = ((PopupWindow) ReflectionHelpers.getField(order, "popupWindow")).getContentView();
        // Reason 3 is chosen; its text reaches the server as part of refundDesc.
        tap(popup.findViewById(R.id.iv_cancel3));
        tap(popup.findViewById(R.id.tv_pop_confirm_fix));
        TestApp.waitFor(order::isFinishing);
        JsonObject cancelled = OrderApi.order(900002);
        // Cancelling with a reason sets status 6.
        assertEquals(6, cancelled.get("orderStatus").getAsInt());
        assertTrue(cancelled.get("refundDesc").getAsString().contains("原因3"));
        // The screen restarted after cancelling keeps the buyer's view, "0".
        assertEquals("0", TestApp.nextStarted().getStringExtra("buy"));

        // the seller opens the same order: no buyer's actions, and the server refuses a buyer's step
        TestApp.signIn(SELLER);
        String sellerToken = TestApp.prefs().getString("short_token", "");
        // Order 900001 is set to status 3 so the seller sees it as paid.
        OrderApi.order(900001).addProperty("orderStatus", 3);
        // buy "1" opens the seller's view of the order.
        ConfirmOrderActivity.startActivityConfirmOrder(sellerToken, "402", "900001", "1");
        ConfirmOrderActivity seller = openNext(ConfirmOrderActivity.class);
        TestApp.waitFor(() -> "当前订单状态:买家已支付,等待确认订单".equals(text(seller, R.id.tv_confirm_order_order_status)));
        // A buyer's confirm step sent from the seller's view is refused by the server.
        tap(seller.findViewById(R.id.tv_confirm_order_confirm));
        TestApp.waitFor(() -> "当前订单不能确认".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, OrderApi.order(900001).get("orderStatus").getAsInt());
        // The refused step leaves the order at status 3 and the screen open.
        assertFalse(seller.isFinishing());
    }

    @Test
    public void compareScreenshots_thenContinueTheTrade() throws Exception {
        TestApp.signIn(BUYER);
        String token = TestApp.prefs().getString("short_token", "");
        ConfirmOrderActivity.startActivityConfirmOrder(token, "302", "900003", "0");
        ConfirmOrderActivity order = openNext(ConfirmOrderActivity.class);
        // At this stage the contrast button reads 截图对比.
        TestApp.waitFor(() -> "当前订单状态:截图完成,请等待买家确认".equals(text(order, R.id.tv_confirm_order_order_status)));
        assertEquals("截图对比", text(order, R.id.tv_order_inform_contrast));
        tap(order.findViewById(R.id.tv_order_inform_contrast));
        ScreenshotActivity screenshots = openNext(ScreenshotActivity.class);
        View root = screenshots.getWindow().getDecorView();
        // Waits until the role section shows and the private aid field has been set, so the
        // confirm below has an aid.
        TestApp.waitFor(() -> TestApp.find(root, "角色信息", true) != null && ReflectionHelpers.getField(screenshots, "aid") != null);
        assertNotNull(TestApp.find(root, "当前账号信息", true));
        assertNotNull(TestApp.find(root, "寄售时信息", true));

        // Confirming the screenshots opens a popup held in the popupWindow field.
        tap(screenshots.findViewById(R.id.tv_screenshot_confirm));
        View popup = ((PopupWindow) ReflectionHelpers.getField(screenshots, "popupWindow")).getContentView();
        tap(popup.findViewById(R.id.tv_window_screenshot_fix));
        // This screen is not waited on to finish, so the wait is for the next started activity
        // instead.
        TestApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The server records the confirmed screenshots as status 444.
        assertEquals(444, OrderApi.order(900003).get("orderStatus").getAsInt());
        NoCancellationOrderActivity next = openNext(NoCancellationOrderActivity.class);
        // The next screen is NoCancellationOrderActivity for the same aid and order number.
        assertEquals("302", next.getIntent().getStringExtra("aid"));
        assertEquals("900003", next.getIntent().getStringExtra("orderNum"));
        // The listing's name appears once the next screen has loaded its order.
        TestApp.waitFor(() -> TestApp.find(next.getWindow().getDecorView(), "铁甲战线 全平台 重装连队", false) != null);
    }

    @Test
    public void compareScreenshots_thenCancel_andAStepTheOrderIsPastIsRefused() throws Exception {
        TestApp.signIn(BUYER);
        String token = TestApp.prefs().getString("short_token", "");
        // Opens the screenshots screen directly, without going through the order screen.
        ScreenshotActivity.startActivity("900003", token, "0");
        ScreenshotActivity screenshots = openNext(ScreenshotActivity.class);
        View root = screenshots.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.find(root, "角色信息", true) != null && ReflectionHelpers.getField(screenshots, "aid") != null);
        tap(screenshots.findViewById(R.id.tv_screen_cancel));
        // The cancel popup is a second popup, held in popupWindow1.
        View popup = ((PopupWindow) ReflectionHelpers.getField(screenshots, "popupWindow1")).getContentView();
        // Reason 2 is chosen before confirming.
        tap(popup.findViewById(R.id.iv_cancel2));
        tap(popup.findViewById(R.id.tv_pop_confirm_fix));
        TestApp.waitFor(screenshots::isFinishing);
        // Cancelling here sets status 6, as cancelling from the order screen does.
        assertEquals(6, OrderApi.order(900003).get("orderStatus").getAsInt());
        Intent back = TestApp.nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), back.getComponent().getClassName());
        // Finishing leads back to the order screen with aid 302.
        assertEquals("302", back.getStringExtra("aid"));

        // cancelling again: the order is past that step, the screen says so
        ScreenshotActivity.startActivity("900003", token, "0");
        // Reopened after the cancel: the order is now at status 6.
        ScreenshotActivity again = openNext(ScreenshotActivity.class);
        TestApp.settle();
        tap(again.findViewById(R.id.tv_screen_cancel));
        View popup2 = ((PopupWindow) ReflectionHelpers.getField(again, "popupWindow1")).getContentView();
        // Confirming a second cancel is refused, shown as 失败, and the screen stays open.
        tap(popup2.findViewById(R.id.tv_pop_confirm_fix));
        TestApp.waitFor(() -> "失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    // ---------------------------------------------------------------- buying and paying

    @Test
    public void buyASelfRunItem_thenCheckTheOrder() throws Exception {
        TestApp.signIn(BUYER);
        // nowBuy builds the intent with the signed-in token, listing 10001 and platform 100.
        NowBuySelfActivity buy = TestApp.open(NowBuySelfActivity.class, nowBuy("10001", "100"));
        TestApp.waitFor(() -> "星海远征 QQ区 满级战舰 全皮肤".equals(text(buy, R.id.tv_title_now_buy_self)));
        assertEquals("单价:888.0元", text(buy, R.id.tv_unitPrice_now_buy_self));
        // The fee is 5% of the price: 888 × 0.05 = 44.40.
        assertEquals("服务费:44.40", text(buy, R.id.tv_now_self_service));
        // The total is price plus fee: 888 + 44.40 = 932.40, shown with two decimals.
        assertEquals("932.40", text(buy, R.id.tv_totalMoney_buy_self));
        // The contact phone defaults to the signed-in account's phone.
        assertEquals("电话: " + BUYER, text(buy, R.id.tv_phone_now_buy_self));

        // Ticks the user agreement before ordering.
        tap(buy.findViewById(R.id.tongyi_relayout));
        ((EditText) buy.findViewById(R.id.ed_phone_now_buy_self)).setText("13700000003");
        // A code is asked for the new bind phone, 13700000003.
        tap(buy.findViewById(R.id.tv_self_sendAuthCode));
        // Waits until the server has stored a code for that phone, then enters it.
        TestApp.waitFor(() -> StubServer.state().smsCode("13700000003", "17") != null);
        ((EditText) buy.findViewById(R.id.ed_verificationCode_now_buy_self)).setText(StubServer.state().smsCode("13700000003", "17"));
        tap(buy.findViewById(R.id.btn_confirmPayment_buy_self));

        // J17: the order is made once, with that code, and shown for checking
        ConfirmPaymentActivity check = openNext(ConfirmPaymentActivity.class);
        // Confirming the order starts ConfirmPaymentActivity, which shows the new order 900004.
        TestApp.waitFor(() -> "订单号900004".equals(text(check, R.id.tv_confirm_orderNumber)));
        assertEquals("￥932.40", text(check, R.id.tv_totalMoney_buy_confirm));
        assertEquals(BUYER, text(check, R.id.tv_cofirm_ContactNumber));
        assertEquals("13700000003", text(check, R.id.tv_cofirm_BindMobilePhoneNumber));
        // The order is submitted exactly once.
        assertEquals(1, StubServer.calls().stream().filter(c -> c.contains("/receRole.fo?method=submit")).count());
        JsonObject order = OrderApi.order(900004);
        // The new order starts at status 1, priced at the total with fee.
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertEquals(932.4, order.get("price").getAsDouble(), 0.001);
        // Ordering takes the listing's stock to 0.
        assertEquals(0, OrderApi.post(10001).get("kucunNum").getAsInt());
        assertNotNull(TestApp.find(check.getWindow().getDecorView(), "X1", true)); // the quantity bought

        tap(check.findViewById(R.id.btn_confirmPayment_buy_confirm));
        Intent pay = TestApp.nextStarted();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("900004", pay.getStringExtra("orderNums"));
        // Paying from this screen opens PayOrderActivity with the new order and aid 102.
        assertEquals("102", pay.getStringExtra("aid"));
    }

    @Test
    public void buyASelfRunItem_theTotalIsRoundedToTheCent() throws Exception {
        TestApp.signIn(BUYER);
        // The price is set to 10.2 before the screen loads it.
        OrderApi.post(10001).addProperty("price", 10.2);
        NowBuySelfActivity buy = TestApp.open(NowBuySelfActivity.class, nowBuy("10001", "100"));
        // 10.2 × 0.05 = 0.51; doubles can't hold 10.2 exactly, so the shown fee must come from
        // rounding to two places.
        TestApp.waitFor(() -> "服务费:0.51".equals(text(buy, R.id.tv_now_self_service)));
        // 10.2 + 0.51 = 10.71, again rounded to the cent.
        assertEquals("10.71", text(buy, R.id.tv_totalMoney_buy_self));
    }

    @Test
    public void buyingChecks_agreementOwnItemAndAWrongCode() throws Exception {
        TestApp.signIn(SELLER);
        // The seller buying their own listing is refused.
        NowBuySelfActivity own = TestApp.open(NowBuySelfActivity.class, nowBuy("10001", "100"));
        // The screen closes itself with a toast.
        TestApp.waitFor(own::isFinishing);
        assertEquals("不能购买自己的商品", ShadowToast.getTextOfLatestToast());

        TestApp.signIn(BUYER);
        NowBuySelfActivity buy = TestApp.open(NowBuySelfActivity.class, nowBuy("10001", "100"));
        TestApp.waitFor(() -> !text(buy, R.id.tv_title_now_buy_self).isEmpty());
        ((EditText) buy.findViewById(R.id.ed_phone_now_buy_self)).setText("12345");
        tap(buy.findViewById(R.id.tv_self_sendAuthCode));
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        // Without the agreement ticked, ordering is refused and nothing starts.
        tap(buy.findViewById(R.id.btn_confirmPayment_buy_self));
        assertEquals("请同意用户服务协议", ShadowToast.getTextOfLatestToast());
        assertNull(TestApp.nextStarted());

        tap(buy.findViewById(R.id.tongyi_relayout));
        ((EditText) buy.findViewById(R.id.ed_phone_now_buy_self)).setText("13700000003");
        ((EditText) buy.findViewById(R.id.ed_verificationCode_now_buy_self)).setText("000000");
        tap(buy.findViewById(R.id.btn_confirmPayment_buy_self));
        ConfirmPaymentActivity check = openNext(ConfirmPaymentActivity.class);
        TestApp.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No order is created, and the listing keeps its stock of 1.
        assertNull(OrderApi.order(900004));
        assertEquals(1, OrderApi.post(10001).get("kucunNum").getAsInt());
    }

    @Test
    public void buyAGuaranteedItemWithSecurityOptions() throws Exception {
        TestApp.signIn(BUYER);
        String token = TestApp.prefs().getString("short_token", "");
        // Arguments are token, listing 10003 and platform 7.
        SecurityServiceActivity.startActivity(token, "10003", "7");
        SecurityServiceActivity security = openNext(SecurityServiceActivity.class);
        View root = security.getWindow().getDecorView();
        // The guarantee options come from the server, so the wait is for one of them.
        TestApp.waitFor(() -> TestApp.find(root, "要求买家提供实名认证截图", true) != null);
        assertEquals("幻境传说 安卓官服 双神器 全图鉴", text(security, R.id.tv_security_service_title));
        assertEquals("￥1500.0元", text(security, R.id.tv_security_sum));
        // The options come from getKaiWanBaGuaranteeListV2.
        assertTrue(StubServer.calls().contains("GET /kaiWanBa.gsp?method=getKaiWanBaGuaranteeListV2 -> code 200"));
        View item = TestApp.find(root, "要求买家提供实名认证截图", true);
        // The select icon sits next to the option's text, in the same parent row.
        tap(((View) item.getParent()).findViewById(R.id.iv_security_service_child_select));

        tap(security.findViewById(R.id.btn_security_service));
        // Without consent the order is refused with this toast.
        assertEquals("请同意服务协议", ShadowToast.getTextOfLatestToast());
        tap(security.findViewById(R.id.iv_security_consent));
        tap(security.findViewById(R.id.btn_security_service));

        Intent next = TestApp.nextStarted();
        // The next intent carries channel 10007 on to the confirm screen.
        assertEquals("10007", next.getStringExtra("channelId"));
        ConfirmPaymentActivity check = TestApp.open(ConfirmPaymentActivity.class, next);
        TestApp.waitFor(() -> "订单号900004".equals(text(check, R.id.tv_confirm_orderNumber)));
        assertEquals("￥1500.00", text(check, R.id.tv_totalMoney_buy_confirm));
        // This kind of order has no bind phone, so that line is hidden.
        assertEquals(View.GONE, check.findViewById(R.id.tv_cofirm_BindMobilePhoneNumber).getVisibility());
        JsonObject order = OrderApi.order(900004);
        // The chosen option is sent to the server under services.
        assertEquals("[\"实名认证截图\"]", order.get("services").toString());
        assertEquals("10003", order.get("commId").getAsString());
    }

    @Test
    public void payByBalance_afterTheWalletIsOpen() throws Exception {
        TestApp.signIn(BUYER);
        PayOrderActivity.startActivity("900001", "402");
        // Paying order 900001 with aid 402.
        PayOrderActivity pay = openNext(PayOrderActivity.class);
        View root = pay.getWindow().getDecorView();
        // Waits for the price and the payment methods list to load.
        TestApp.waitFor(() -> "￥300.00".equals(text(pay, R.id.price)) && TestApp.find(root, "余额支付", true) != null);
        assertEquals("商品名称：云梦仙途 紫霄服 仙尊", text(pay, R.id.product_name));
        assertEquals("游戏：云梦仙途", text(pay, R.id.order_title));
        tap(pay.findViewById(R.id.pay));
        // Paying with no method chosen is refused.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        tap(pay.findViewById(R.id.recyclerView), "余额支付");
        tap(pay.findViewById(R.id.pay));
        // With the wallet not yet open, choosing balance opens the activation page instead.
        TestApp.awaitStarted(AgentWebActivity.class);
        assertEquals(com.pelvador.pt.base.config.HttpConfig.ISACTIVATIONURL, AgentWebActivity.mUrl);

        // Opens the buyer's wallet with pay password 246810.
        OrderApi.openWallet("20001", "246810");
        tap(pay.findViewById(R.id.pay));
        // The balance is too low for the order.
        TestApp.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        // 50000 is enough for an order of ￥300.00.
        StubServer.state().userById("20001").addProperty("balance", 50000);
        tap(pay.findViewById(R.id.pay));
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BalancePayDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText("111111");
        tap(dialog.findViewById(R.id.confirm));
        // A wrong pay password is refused and the order stays at status 1.
        TestApp.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, OrderApi.order(900001).get("orderStatus").getAsInt());

        tap(pay.findViewById(R.id.pay));
        // Waits for a new dialog instance, not the one already used.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() instanceof BalancePayDialog);
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.et_password)).setText("246810");
        tap(again.findViewById(R.id.confirm));
        TestApp.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // Paying sets the order to status 3.
        assertEquals(3, OrderApi.order(900001).get("orderStatus").getAsInt());
        // 50000 − 30000 = 20000: the ￥300.00 order is taken from a balance kept in cents.
        assertEquals(20000, StubServer.state().userById("20001").get("balance").getAsLong());
        Intent result = TestApp.nextStarted();
        assertEquals(InformationDetailActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("type", 0));
        // The pay screen finishes after starting the result screen.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void payByAlipayOrWeChat_staysUnpaidWithoutTheirApps() throws Exception {
        TestApp.signIn(BUYER);
        PayOrderActivity.startActivity("900001", "402");
        PayOrderActivity pay = openNext(PayOrderActivity.class);
        View root = pay.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.find(root, "支付宝支付", true) != null);
        // Opened before choosing a method so the wallet check passes.
        OrderApi.openWallet("20001", "246810"); // the pay screen asks for an open wallet first, whatever the method
        tap(pay.findViewById(R.id.recyclerView), "支付宝支付");
        tap(pay.findViewById(R.id.pay));
        TestApp.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The pre-pay request is made before the missing app fails the payment.
        assertTrue(StubServer.calls().contains("GET /prePay.do?method=zhifu -> code 200"));

        tap(pay.findViewById(R.id.recyclerView), "微信支付");
        // Clears the first failure toast, so the wait below can only match the second one.
        ShadowToast.reset();
        tap(pay.findViewById(R.id.pay));
        TestApp.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Two pre-pay requests, one per method.
        assertEquals(2, StubServer.calls().stream().filter(c -> c.equals("GET /prePay.do?method=zhifu -> code 200")).count());
        TestApp.settle();
        // Settle lets any late work run; the order still stays at status 1.
        assertEquals(1, OrderApi.order(900001).get("orderStatus").getAsInt());
        // No payment check is made after a failed pay.
        assertFalse(StubServer.calls().stream().anyMatch(c -> c.contains("checkPay")));
        assertFalse(pay.isFinishing());
    }

    // ---------------------------------------------------------------- the old web shell and splash

    @Test
    public void webShell_loadsThePageWithTheToken_andItsBridgeOpensTheScreens() throws Exception {
        TestApp.signIn(SELLER);
        String token = TestApp.prefs().getString("short_token", "");
        // Opens the web shell on a listing's detail route.
        AgentWebActivity.loadUrlDetail(HttpConfig.HEAD_URL + "pigDetail?commId=10001&type=100");
        AgentWebActivity web = openNext(AgentWebActivity.class);
        String url = shadowOf(webView(web)).getLastLoadedUrl();
        // The shell adds the token, app type, from type, type and time parameters to the page's
        // address.
        assertTrue(url, url.contains("?token=" + token + "&appType=tanxinzhu&fromType=tanxinzhu&type=1&time="));
        // The hash route of the address passed in is kept at the end.
        assertTrue(url, url.endsWith("#/pigDetail?commId=10001&type=100"));
        // JsInterface is an inner class, so it is made from this shell instance to act on it.
        AgentWebActivity.JsInterface bridge = web.new JsInterface(RuntimeEnvironment.getApplication());

        // For a seller, tag 2 arrives as tag extra 3.
        bridge.startToSell("{\"type\":\"0\",\"shortToken\":\"" + token + "\",\"isSeller\":1,\"tag\":2}");
        Intent seller = TestApp.nextStarted();
        assertEquals(SellerOrderActivity.class.getName(), seller.getComponent().getClassName());
        assertEquals(3, seller.getIntExtra("tag", 0));
        // isSeller 0 opens the buyer's order screen.
        bridge.startToSell("{\"type\":\"0\",\"shortToken\":\"" + token + "\",\"isSeller\":0,\"tag\":1}");
        assertEquals(BuyerOrderActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        // type 1 opens the sell screen.
        bridge.startToSell("{\"type\":\"1\",\"shortToken\":\"" + token + "\"}");
        assertEquals("我要卖", TestApp.nextStarted().getStringExtra("title"));
        // The encoded game name is passed through; the screen opens with the title 游戏列表.
        bridge.getProductList("{\"gamename\":\"%E5%85%A8%E9%83%A8\"}");
        assertEquals("游戏列表", TestApp.nextStarted().getStringExtra("title"));

        TestApp.signIn(BUYER);
        String buyer = TestApp.prefs().getString("short_token", "");
        // Platform 100 goes to NowBuySelfActivity.
        bridge.jumpRoprietary(buyer, "10001", "100");
        Intent self = TestApp.nextStarted();
        assertEquals(NowBuySelfActivity.class.getName(), self.getComponent().getClassName());
        assertEquals("10001", self.getStringExtra("commId"));
        // Platform 7 goes to SecurityServiceActivity.
        bridge.jumpRoprietary(buyer, "10003", "7");
        assertEquals(SecurityServiceActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        bridge.jumpTripartite("10003", "7", "10007", "1", "1", "202", BUYER, buyer);
        Intent check = TestApp.nextStarted();
        // The confirm screen creates order 900004 before the bridge asks for payment.
        ConfirmPaymentActivity confirm = TestApp.open(ConfirmPaymentActivity.class, check);
        TestApp.waitFor(() -> "订单号900004".equals(text(confirm, R.id.tv_confirm_orderNumber)));
        bridge.pay("{\"orderNums\":\"900004\",\"aid\":\"202\",\"orderType\":\"H5_ORDER\",\"gameName\":\"幻境传说\"}");
        Intent pay = TestApp.nextStarted();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("H5_ORDER", pay.getStringExtra("orderType"));
        // The bridge calls leave the buyer's token in prefs unchanged.
        assertEquals(buyer, TestApp.prefs().getString("short_token", ""));
    }

    @Test
    public void webShell_aPageOfAnotherSiteFollowedTo_getsNoTokenAndOpensNoPayment() throws Exception {
        TestApp.signIn(BUYER);
        String token = TestApp.prefs().getString("short_token", "");
        // Opens the shell on the app's home page.
        AgentWebActivity.loadUrl(HttpConfig.INDEX_NEW_URL);
        AgentWebActivity web = openNext(AgentWebActivity.class);
        AgentWebActivity.JsInterface bridge = web.new JsInterface(RuntimeEnvironment.getApplication());
        // On its own page, the bridge hands out the token.
        assertEquals(token, bridge.getTokenFromClient());

        // A page of another host started in the shell.
        shadowOf(webView(web)).getWebViewClient().onPageStarted(webView(web), "http://news.elsewhere.example/a.html", null);
        // From there the bridge gives an empty token.
        assertEquals("", bridge.getTokenFromClient());
        bridge.pay("{\"orderNums\":\"900004\",\"aid\":\"202\",\"orderType\":\"H5_ORDER\",\"gameName\":\"幻境传说\"}");
        // The pay request is ignored, so no pay screen starts.
        assertNull(TestApp.startedOf(PayOrderActivity.class));
    }

    @Test
    public void webShell_paysRefreshesItsTokenAndLogsInByWeChat() throws Exception {
        // Logs in directly on the server and saves both tokens; commit writes them synchronously.
        JsonObject tokens = StubServer.state().login(BUYER, "pass12345");
        TestApp.prefs().edit().putString("short_token", tokens.get("token").getAsString())
                .putString("long_token", tokens.get("longTimeToken").getAsString()).commit();
        AgentWebActivity.loadUrl(HttpConfig.INDEX_NEW_URL);
        AgentWebActivity web = openNext(AgentWebActivity.class);
        AgentWebActivity.JsInterface bridge = web.new JsInterface(RuntimeEnvironment.getApplication());

        // After an Alipay result, the shell calls enquiryState('0') on the page.
        bridge.aliPay("out_trade_no=900001");
        TestApp.settle();
        assertEquals("javascript:enquiryState('0')", shadowOf(webView(web)).getLastLoadedUrl());

        bridge.toRefreshToken(tokens.get("token").getAsString());
        // The refresh result is sent to the page as getRefreshResult('0').
        TestApp.waitFor(() -> "getRefreshResult('0')".equals(shadowOf(webView(web)).getLastEvaluatedJavascript()));
        String refreshed = TestApp.prefs().getString("short_token", "");
        // A new short token is saved in place of the old one.
        assertFalse(refreshed.equals(tokens.get("token").getAsString()));
        assertEquals("13800000001", StubServer.state().userByToken(refreshed).get("phone").getAsString());

        // the page asks for a WeChat login: the request goes to the WeChat SDK, which finds no WeChat;
        // WeChat would hand its code to WXEntryActivity, and the shell sends it to the server
        bridge.wechatLogin();
        // Opening the entry screen by hand plays WeChat's part, since WeChat isn't installed here.
        WXEntryActivity entry = TestApp.open(WXEntryActivity.class, new Intent());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        entry.onResp(resp);
        // The server's answer to the code is shown as this toast.
        TestApp.waitFor(() -> "微信授权已失效，请重新授权".equals(ShadowToast.getTextOfLatestToast()));
        // The code is sent to the server's wxLogin method, which answers code 1.
        assertTrue(StubServer.calls().contains("POST /XlyghAppLoginServlet?method=wxLogin -> code 1"));

    }

    @Test
    public void oldSplash_introPagerOnFirstLaunch_thenStraightToTheWebHome() throws Exception {
        // On first launch, the splash shows its intro pager.
        com.pelvador.pt.base.SplashActivity first = TestApp.open(com.pelvador.pt.base.SplashActivity.class, new Intent());
        androidx.viewpager.widget.ViewPager pager = first.findViewById(R.id.viewpager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // Four intro pages; the last one carries the experience button.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        // Lets the pager settle on the last page before its views are searched.
        TestApp.idle(10);
        View last = TestApp.find(pager, "热门手游  随时更新", true);
        // The experience button sits next to the last page's text.
        tap(((View) last.getParent()).findViewById(R.id.experience));
        assertEquals(AgentWebActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        assertEquals(HttpConfig.INDEX_NEW_URL, AgentWebActivity.mUrl);
        // The splash finishes after starting the web home.
        assertTrue(first.isFinishing());

        com.pelvador.pt.base.SplashActivity again = TestApp.open(com.pelvador.pt.base.SplashActivity.class, new Intent());
        // On a second launch the pager is hidden and nothing starts at once.
        assertEquals(View.GONE, again.findViewById(R.id.viewpager).getVisibility());
        assertNull(TestApp.nextStarted());
        // After 1100 ms the splash starts the web home on its own.
        TestApp.idle(1100);
        assertEquals(AgentWebActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    static android.webkit.WebView webView(AgentWebActivity web) {
        // The shell's WebView is reached through its AgentWeb instance, so the shadow can read
        // loaded URLs.
        return web.mAgentWeb.getWebCreator().getWebView();
    }

    static Intent nowBuy(String commId, String platform) {
        // The token is read from prefs at call time, so it is that of the account signed in then.
        return new Intent(RuntimeEnvironment.getApplication(), NowBuySelfActivity.class)
                .putExtra("token", TestApp.prefs().getString("short_token", ""))
                .putExtra("commId", commId).putExtra("platform", platform);
    }

    // ---------------------------------------------------------------- helpers

    /** The page of the order screen's pager whose fragment has that "type". */
    static View page(FragmentActivity screen, int type) {
        // Searches the screen's added fragments for the one whose type argument matches.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("type") == type) {
                // The page's view may be null if its fragment has no view yet.
                return fragment.getView();
            }
        }
        // Failing with AssertionError makes a missing page a test failure, not a null.
        throw new AssertionError("no page of type " + type);
    }

    /** The list's row that shows the text, scrolled to as a user scrolls; null when no row shows it. */
    public static View shown(View list, String text) {
        androidx.recyclerview.widget.RecyclerView recycler = (androidx.recyclerview.widget.RecyclerView) list;
        // A list with no adapter yet counts as empty, so null is returned.
        int count = recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            // Each position is scrolled to in turn, so rows beyond the screen get views.
            recycler.scrollToPosition(i);
            TestApp.idle(1);
            for (int c = 0; c < recycler.getChildCount(); c++) {
                // The whole child is searched, so the returned row is the child that contains the
                // text.
                if (TestApp.find(recycler.getChildAt(c), text, false) != null) {
                    return recycler.getChildAt(c);
                }
            }
        }
        // Null when no row shows the text.
        return null;
    }

    static boolean rowShows(View list, String row, String text) {
        View shown = shown(list, row);
        // The row text finds the row, then the second text must be in it.
        return shown != null && TestApp.find(shown, text, true) != null;
    }

    public static View row(View list, String text) {
        View row = shown(list, text);
        // Fails the test naming the missing text instead of returning null.
        assertNotNull("no row shows " + text, row);
        return row;
    }

    /** Scrolls the list to its end and lets it come to rest, as a finger pulling it up does. */
    static void pullUp(RecyclerView list) {
        // The last position; an empty list gives −1.
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        // Makes sure the last row is laid out before the list is told it has come to rest.
        TestApp.rowAt(list, last);
        // Calls the list's idle scroll-state hook directly, as the end of a finger's pull would.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    static View list(View page) {
        // Each order page keeps its list under this id.
        return page.findViewById(R.id.recyclerView);
    }
}
