/*
 * Tests GameShopDetailActivity under Robolectric against a StubServer that is reset before each
 * test. controller builds the detail with a commId extra and runs setup, and open returns the
 * activity itself. Tests wait for a non-empty tv_name, which shows that the detail reply has been
 * applied, before tapping anything. Sign-in comes from TestApp.signIn and sign-out from removing
 * short_token from preferences. Server-side effects are read back from StubServer.state() lists
 * such as commFavorites and cartItems.
 */
package com.pelvador.pt.model.transbuy.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.model.chat.ui.ChatTXZActivity;
import com.pelvador.pt.model.login.PwdQQLoginActivity;
import com.pelvador.pt.model.transbuy.fragment.TradeHomeJobsTest;
import com.pelvador.pt.model.transbuy.dialog.CopyDialog;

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

import stubserver.StubServer;

import static com.pelvador.pt.TestApp.find;
import static com.pelvador.pt.TestApp.nextStarted;
import static com.pelvador.pt.TestApp.prefs;
import static com.pelvador.pt.TestApp.settle;
import static com.pelvador.pt.TestApp.text;
import static com.pelvador.pt.TestApp.titles;
import static com.pelvador.pt.TestApp.waitFor;
import static com.pelvador.pt.TestApp.webUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The goods detail (GameShopDetailActivity): what it shows, favourite, share, buy and its game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TradeDetailJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        StubServer.reset();
    }

    @Test
    public void j10_goodsDetail_fromTheHomeCard_showsTheGoodsUnderRightTabs() throws Exception {
        // the home list shows a role-account card; its buy button opens the detail
        View home = TradeHomeJobsTest.launchMain().getWindow().getDecorView();
        // The home list first shows two goods, and tapping the game 幻境传说 narrows it to that game's
        // one goods.
        waitFor(() -> titles(home).split("\\|").length == 2);
        TestApp.row((RecyclerView) home.findViewById(R.id.recycle_game), "幻境传说").findViewById(R.id.ll_root).performClick();
        waitFor(() -> titles(home).equals("幻境传说 安卓官服 双神器 全图鉴"));
        // The card's buy button, not the row itself, is what starts the detail for commId 10003.
        TestApp.row((RecyclerView) home.findViewById(R.id.recycle), "幻境传说 安卓官服 双神器 全图鉴").findViewById(R.id.rl_buy_now).performClick();
        Intent started = nextStarted();
        assertEquals(GameShopDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("10003", started.getStringExtra("commId"));

        GameShopDetailActivity detail = open("10001");
        waitFor(() -> text(detail, R.id.tv_name).equals("星海远征 QQ区 满级战舰 全皮肤"));
        assertEquals("星海远征", text(detail, R.id.tv_game_name));
        // The price is shown with the currency sign, a space and one decimal: 888.0 for goods
        // 10001.
        assertEquals("￥ 888.0", text(detail, R.id.tv_price));
        assertEquals("QQ区/星辰一区", text(detail, R.id.tv_aidname_zonename));
        assertEquals("322", text(detail, R.id.tv_look_num));
        assertEquals("100", text(detail, R.id.tv_guarantee));
        assertEquals("购买", text(detail, R.id.tv_buy));

        // each tab shows the part its label names
        View tabs = detail.findViewById(R.id.tab_layout);
        find(tabs, "商品描述", true).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_spms).getVisibility());
        // The description view is read through the activity's tv_desc field rather than by id.
        assertEquals("满级账号，全皮肤，稀有战舰齐全", ReflectionHelpers.<TextView>getField(detail, "tv_desc").getText().toString());
        find(tabs, "商品详情", true).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_spxq).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_spms).getVisibility());
        assertEquals("10001", text(detail, R.id.tv_commid));
        assertEquals("账号", text(detail, R.id.tv_typename));
        find(tabs, "角色信息", true).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_jsxx).getVisibility());

        // an unknown goods: the answer is not 200 and nothing is filled in
        GameShopDetailActivity unknown = open("99999");
        // The StubServer records the reply code next to the call, so this waits for the 404 answer
        // itself.
        waitFor(() -> StubServer.calls().contains("POST /purchase.gsp?method=detail -> code 404"));
        // Lets any follow-up from that answer run before checking that the name stayed empty.
        settle();
        assertEquals("", text(unknown, R.id.tv_name));
    }

    @Test
    public void j11_favourite_addAndCancelSignedIn_loginOtherwise() throws Exception {
        TestApp.signIn("13800000001");
        ActivityController<GameShopDetailActivity> controller = controller("10002");
        GameShopDetailActivity detail = controller.get();
        waitFor(() -> !text(detail, R.id.tv_name).isEmpty());
        detail.findViewById(R.id.iv_shoucang).performClick();
        waitFor(() -> StubServer.calls().toString().contains("addToCommFavorites -> ec 200"));
        // Exactly one favourite row now links user 20001, the signed-in phone's user in the server
        // data, to goods 10002.
        assertEquals(1, saved("20001", "10002"));

        // back on the screen: the server's state, then a second tap cancels
        String views = text(detail, R.id.tv_look_num);
        controller.pause().resume();
        waitFor(() -> !views.equals(text(detail, R.id.tv_look_num)));
        detail.findViewById(R.id.iv_shoucang).performClick();
        waitFor(() -> StubServer.calls().toString().contains("cancelCommFavorites -> ec 200"));
        assertEquals(0, saved("20001", "10002"));

        // signed out: the tap goes to the login screen
        prefs().edit().remove("short_token").commit();
        GameShopDetailActivity guest = open("10002");
        waitFor(() -> !text(guest, R.id.tv_name).isEmpty());
        // Drains the intent recorded while the page opened, so the next one read is the tap's.
        nextStarted();
        guest.findViewById(R.id.iv_shoucang).performClick();
        assertEquals(PwdQQLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Only the signed-in tap reached the server; the guest's tap sent no add request.
        assertEquals(1, StubServer.calls().stream().filter(c -> c.contains("addToCommFavorites")).count());
    }

    @Test
    public void j12_share_copiesTheLinkAndShowsIt() throws Exception {
        GameShopDetailActivity detail = open("10001");
        waitFor(() -> !text(detail, R.id.tv_name).isEmpty());
        detail.findViewById(R.id.iv_share).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text starts with the detail link for 10001 followed by a space, so more text
        // comes after the link.
        assertTrue(copied, copied.startsWith("http://www.shop.example/purchase.gsp?method=detail&commId=10001 "));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CopyDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void j13_buy_webPageWithToken_loginFirst_notDuringPublicity() throws Exception {
        TestApp.signIn("13800000001");
        GameShopDetailActivity detail = open("10003");
        waitFor(() -> !text(detail, R.id.tv_name).isEmpty());
        detail.findViewById(R.id.tv_buy).performClick();
        String url = webUrl(nextStarted());
        // The buy page URL carries the goods id and the stored token.
        assertTrue(url, url.startsWith("https://www.shop.example/purchase.fo?method=receRole&isPhone=true&commId=10003&token="
                + prefs().getString("short_token", "")));

        // in its publicity period the goods cannot be bought yet
        StubServer.state().find("comms", "commId", "10005").addProperty("publicUntil", System.currentTimeMillis() + 3600_000L);
        GameShopDetailActivity shown = open("10005");
        waitFor(() -> text(shown, R.id.tv_buy).equals("公示中"));
        assertFalse(shown.findViewById(R.id.tv_buy).isClickable());

        // signed out: the login screen comes first
        prefs().edit().remove("short_token").commit();
        GameShopDetailActivity guest = open("10003");
        waitFor(() -> !text(guest, R.id.tv_name).isEmpty());
        // Drains the intent from opening, so the login screen is the next one recorded.
        nextStarted();
        guest.findViewById(R.id.tv_buy).performClick();
        assertEquals(PwdQQLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cartAndService_addTheGoodsToTheCartAndOpenTheServiceChat() throws Exception {
        TestApp.signIn("13800000001");
        GameShopDetailActivity detail = open("10003");
        waitFor(() -> !text(detail, R.id.tv_name).isEmpty());
        detail.findViewById(R.id.tv_add_cart).performClick();
        waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first cart entry on the server holds the tapped goods' id.
        assertEquals("10003", StubServer.state().list("cartItems").get(0).getAsJsonObject().get("commId").getAsString());

        detail.findViewById(R.id.ll_kefu).performClick();
        assertNotNull(TestApp.startedOf(ChatTXZActivity.class));
    }

    @Test
    public void publicityOfAMonth_showsTheGoodsAndCountsDownFromThirtyDays() throws Exception {
        // 30 days is 2,592,000,000 ms, and the extra 600_000 ms (10 minutes) keeps the remaining
        // time above 30 days 00 hours while the page loads, so the label cannot slip to 29 days 23
        // hours.
        StubServer.state().find("comms", "commId", "10005").addProperty("publicUntil", System.currentTimeMillis() + 30L * 24 * 3600_000 + 600_000);
        GameShopDetailActivity shown = open("10005");
        waitFor(() -> text(shown, R.id.tv_buy).equals("公示中"));
        assertTrue(text(shown, R.id.tv_showperiod), text(shown, R.id.tv_showperiod).startsWith("公示期：30天00时"));
    }

    @Test
    public void j14_openTheGoodsGame() throws Exception {
        GameShopDetailActivity detail = open("10003");
        waitFor(() -> text(detail, R.id.tv_game_name).equals("幻境传说"));
        // Drains the intent recorded on opening, so the next one is the game tap's.
        nextStarted();
        detail.findViewById(R.id.ll_game).performClick();
        Intent game = nextStarted();
        assertEquals(GameSelectActivity.class.getName(), game.getComponent().getClassName());
        // The goods' game 幻境传说 has aid 2, which GameSelectActivity receives.
        assertEquals("2", game.getStringExtra("aid"));
    }

    /** The rows of commFavorites (shared with other areas' saved goods) of userid for commId. */
    private static int saved(String userid, String commId) {
        // Counts only rows whose userid and commId both match, so other users' favourites of the
        // same goods are not counted.
        int count = 0;
        for (com.google.gson.JsonElement row : StubServer.state().list("commFavorites")) {
            if (userid.equals(row.getAsJsonObject().get("userid").getAsString()) && commId.equals(row.getAsJsonObject().get("commId").getAsString())) {
                count++;
            }
        }
        return count;
    }

    private static GameShopDetailActivity open(String commId) {
        return controller(commId).get();
    }

    /**
     * The detail with the extra GameShopDetailActivity.start sets.
     */
    private static ActivityController<GameShopDetailActivity> controller(String commId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameShopDetailActivity.class).putExtra("commId", commId);
        // setup runs create, start and resume; the controller is kept so a test can pause and
        // resume the same activity.
        return Robolectric.buildActivity(GameShopDetailActivity.class, intent).setup();
    }
}
