/*
 * Drives three home fragments through BaseFragmentActivity under Robolectric, against a StubServer
 * that is started once per class and reset before every test, so each test reads the same server
 * data. The host helper starts a fragment the way the app does and builds the host activity from
 * the recorded intent. Each test then polls with waitFor until the replies have reached the views,
 * taps rows, and checks the intent that the tap started. StubServer.calls() is the shared record
 * that tests read to see which requests went out and how often.
 */
package com.pelvador.pt.model.transbuy.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.model.base.BaseFragmentActivity;
import com.pelvador.pt.model.details.GameDetailActivity;
import com.pelvador.pt.model.transbuy.ui.GameShopDetailActivity;
import com.pelvador.pt.model.transbuy.ui.NewGameSFSYListAllActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static com.pelvador.pt.TestApp.awaitStarted;
import static com.pelvador.pt.TestApp.nextStarted;
import static com.pelvador.pt.TestApp.row;
import static com.pelvador.pt.TestApp.rowAt;
import static com.pelvador.pt.TestApp.titles;
import static com.pelvador.pt.TestApp.waitFor;
import static com.pelvador.pt.TestApp.webUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home pages nothing in the app creates yet, shown in the app's own one-fragment host
 * (BaseFragmentActivity): hot-game recommendations, the treasure-hunt home, the valuation home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TradeOtherHomesJobsTest {

    /**
     * Runs once for the class, so the server and TestApp setup are shared by every test below.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        // Resets the server before each test, so state edits or recorded calls from one test
        // cannot change what the next one sees.
        StubServer.reset();
    }

    @Test
    public void j16_hotGameTabs_recommendedGoodsPerTab() throws Exception {
        View page = host(HomeGameFragment.class).getView();
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        // The tab count comes from the server's reply, so the test waits for all three tabs before
        // reading the labels of the first two.
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("幻境传说", tabText(tabs, 0));
        assertEquals("星海远征", tabText(tabs, 1));

        // the first (most viewed) game is a type-1 game: its goods from the goods list
        RecyclerView second = page.findViewById(R.id.secondRecyclerView);
        // The first game's goods arrive in a list of their own, and the test needs both rows and
        // visibility before a row can be matched.
        waitFor(() -> second.getAdapter().getItemCount() > 0 && second.getVisibility() == View.VISIBLE);
        row(second, "幻境传说 安卓官服 双神器 全图鉴");

        // a type-0 game: its recommended goods, the most viewed first; a row opens the detail
        tabs.getTabAt(1).select();
        RecyclerView first = page.findViewById(R.id.recyclerView);
        // The recommendation request must have gone out, so the rows found below come from the
        // second tab's reply and not from an earlier load.
        waitFor(() -> first.getVisibility() == View.VISIBLE && StubServer.calls().toString().contains("commsRecommend"));
        // row throws AssertionError when no row carries the text, so this lambda turns that into
        // false and waitFor retries until the reply's rows are bound.
        waitFor(() -> {
            try {
                row(first, "星海远征 微信区 新手好号 首充双倍");
                return true;
            } catch (AssertionError e) {
                return false;
            }
        });
        // Goods 10001 is the QQ-zone goods in the server data, so the started detail must carry
        // that id as commId.
        row(first, "星海远征 QQ区 满级战舰 全皮肤").findViewById(R.id.ll_root).performClick();
        Intent detail = nextStarted();
        assertEquals(GameShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10001", detail.getStringExtra("commId"));
    }

    @Test
    public void hotGameTabs_leftAndBackBeforeTheRepliesCame_showTheGoodsOnce() throws Exception {
        View page = host(HomeGameFragment.class).getView();
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        RecyclerView second = page.findViewById(R.id.secondRecyclerView);
        // Both the tabs and the first game's single goods row must be in place before counting, or
        // a first-load request would be counted as one of the tab switches.
        waitFor(() -> tabs.getTabCount() == 3 && second.getAdapter().getItemCount() == 1);

        // away and back twice: two requests for the first game's goods are out at once
        int asked = listComm();
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        waitFor(() -> listComm() == asked + 2);
        // Lets both pending replies land before the rows are counted. If each reply appended its
        // rows, the list would hold 2 instead of 1.
        TestApp.settle();
        assertEquals(1, second.getAdapter().getItemCount());
        row(second, "幻境传说 安卓官服 双神器 全图鉴");
    }

    /**
     * Counts recorded calls whose text contains listComm. The match is by substring, so any call
     * line naming it counts once.
     */
    private static int listComm() {
        int count = 0;
        for (String call : StubServer.calls()) {
            count += call.contains("listComm") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void j17_treasureHuntHome_gameTabsGoodsSectionsAndNotice() throws Exception {
        // Signs in first, because the goods URL checked below must carry the short_token that
        // signing in stores.
        TestApp.signIn("13800000001");
        View page = host(TreasureHuntFragment.class).getView();
        RecyclerView tabs = page.findViewById(R.id.recycle_tab);
        RecyclerView list = page.findViewById(R.id.recycle);
        // the tabs are the home icon row's games (games4commsRecommendV2, LoginApi's homeTop)
        waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == StubServer.state().list("homeTop").size());
        // The default tab lists the first game's two goods in server order, with WX before QQ.
        waitFor(() -> titles(list).equals("星海远征 微信区 新手好号 首充双倍|星海远征 QQ区 满级战舰 全皮肤"));

        // another game's tab: its goods; a row opens the goods page on the web with the token
        row(tabs, "幻境传说").performClick();
        waitFor(() -> titles(list).equals("幻境传说 安卓官服 双神器 全图鉴"));
        rowAt(list, 0).findViewById(R.id.ll_root).performClick();
        String url = webUrl(nextStarted());
        // The goods page opens on the web with the stored short_token as its query, so the URL's
        // start is compared against the token read from prefs.
        assertTrue(url, url.startsWith("https://www.shop.example/app/index.html?token=" + TestApp.prefs().getString("short_token", "")));
        // The hash route carries the tapped goods' commId 10003, type 1 and the URL-encoded game
        // name.
        assertTrue(url, url.endsWith("#/pigDetail?commId=10003&type=1&gamename=%E5%B9%BB%E5%A2%83%E4%BC%A0%E8%AF%B4"));

        // the four recommendation sections: a game in "热门账号" opens its goods
        waitFor(() -> "热门账号".equals(((TextView) page.findViewById(R.id.tv_one_title)).getText().toString()));
        assertEquals("星海远征", ((TextView) page.findViewById(R.id.tv_one_l)).getText().toString());
        assertEquals("道具商城", ((TextView) page.findViewById(R.id.tv_two_title)).getText().toString());
        page.findViewById(R.id.iv_one_l).performClick();
        // awaitStarted waits for a start of NewGameSFSYListAllActivity, since a tap on a section
        // game opens that game's goods list.
        Intent goods = awaitStarted(NewGameSFSYListAllActivity.class);
        assertEquals("星海远征", goods.getStringExtra("gameName"));

        // the notice banner
        waitFor(() -> TestApp.find(page.findViewById(R.id.activity_title), "交易安全提醒：请勿私下交易", true) != null);
        TestApp.find(page.findViewById(R.id.activity_title), "交易安全提醒：请勿私下交易", true).performClick();
        // The notice page is served from the StubServer's own base URL and gets a token query.
        assertTrue(webUrl(nextStarted()).startsWith(StubServer.url() + "/notice/1.html?token="));
    }

    @Test
    public void j18_valuationHome_gameTabsValuedAccountsAndInfo() throws Exception {
        // Needs no sign-in: the valuation home loads its tabs and valued accounts without a token.
        View page = host(AccountBackFragment.class).getView();
        RecyclerView tabs = page.findViewById(R.id.recycle_tab);
        RecyclerView list = page.findViewById(R.id.recycle);
        waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 3);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The first game's rows show a valuation line, and this one must be present among the two
        // rows.
        row(list, "估价：￥ 799.20");
        row(list, "星海远征 微信区 新手好号 首充双倍");

        // another game's tab: its valued accounts; a row opens the goods detail
        row(tabs, "幻境传说").performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, "幻境传说 安卓官服 双神器 全图鉴").findViewById(R.id.ll_root).performClick();
        Intent detail = nextStarted();
        // Rows on this screen open GameDetailActivity, whereas rows on the hot-game screen open
        // GameShopDetailActivity.
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());

        // the recycling info dialog
        page.findViewById(R.id.tv_right_text).performClick();
        // The right-hand title text opens a dialog, and the latest dialog Robolectric saw must be
        // showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The fragment as BaseFragmentActivity.startActivity shows it.
     */
    static Fragment host(Class<? extends Fragment> type) {
        // Lets the app build its own intent, which Robolectric records on the application.
        // nextStarted then hands that intent to buildActivity, so the extras are the app's.
        BaseFragmentActivity.startActivity(RuntimeEnvironment.getApplication(), type);
        FragmentActivity activity = Robolectric.buildActivity(BaseFragmentActivity.class, nextStarted()).setup().get();
        // Gives the fragment transaction and the first posted work time to run before the fragment
        // list is read.
        TestApp.idle(100);
        // Takes the first fragment, which requires the host to have added the requested fragment
        // before any other.
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static String tabText(TabLayout tabs, int index) {
        // The tabs use a custom view, and the label lives in its tv_txt, not in the tab's own
        // text.
        return ((TextView) tabs.getTabAt(index).getCustomView().findViewById(R.id.tv_txt)).getText().toString();
    }
}
