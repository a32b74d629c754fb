/*
 * Robolectric tests drive the trade home tab of the main screen against a stub server and check
 * the list titles, tags, strip games, stored prefs and server records the app produces. Each test
 * launches the splash screen, lets its fade run and builds the MainActivity it hands off to. It
 * then clicks views and polls with waitFor, because the replies arrive asynchronously. The server
 * is started once for the class, and its state is reset before every test, so tags saved or games
 * picked in one test do not carry into the next. Private helpers count server calls by route, join
 * the strip's game names with "|" and count substring matches.
 */
package com.pelvador.pt.model.transbuy.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.model.home.ui.MainActivity;
import com.pelvador.pt.model.home.ui.SplashActivity;
import com.pelvador.pt.model.transbuy.bean.Game4AppTopBean;
import com.pelvador.pt.model.transbuy.ui.DianPuAllGameDetailActivity;
import com.pelvador.pt.model.transbuy.ui.NewGameSFSYListAllActivity;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static com.pelvador.pt.TestApp.row;
import static com.pelvador.pt.TestApp.awaitStarted;
import static com.pelvador.pt.TestApp.find;
import static com.pelvador.pt.TestApp.nextStarted;
import static com.pelvador.pt.TestApp.prefs;
import static com.pelvador.pt.TestApp.settle;
import static com.pelvador.pt.TestApp.titles;
import static com.pelvador.pt.TestApp.waitFor;
import static com.pelvador.pt.TestApp.webUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trade home (main tab 0): notice banner, the game strip and the all-games dialog, the goods
 * of the chosen game with tags, sort and type, and the keyword search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TradeHomeJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; resetServer then resets its state before each test.
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        StubServer.reset();
    }

    @Test
    public void j1_noticeBanner_opensTheNoticePageWithToken() throws Exception {
        TestApp.signIn("13800000001");
        View decor = launchMain().getWindow().getDecorView();
        waitFor(() -> find(decor, "交易安全提醒：请勿私下交易", true) != null);
        find(decor, "交易安全提醒：请勿私下交易", true).performClick();
        // The next started intent carries the web page URL, and the token appended to it must
        // equal the short_token that signIn stored.
        String url = webUrl(nextStarted());
        assertTrue(url, url.startsWith(StubServer.url() + "/notice/1.html?token="
                + prefs().getString("short_token", "")));
    }

    @Test
    public void j2_pickHomeGame_stripOfFourAndAllGamesDialog() throws Exception {
        View decor = launchMain().getWindow().getDecorView();
        waitFor(() -> titles(decor).contains("星海远征 QQ区 满级战舰 全皮肤"));
        RecyclerView strip = decor.findViewById(R.id.recycle_game);
        assertEquals("星海远征|幻境传说|铁甲战线|云梦仙途", games(strip));
        // The stored top four are counted by how often the "name" key occurs in the saved text.
        assertEquals(4, count(prefs().getString("top_4_game", ""), "\"name\""));

        // a strip game: its goods
        strip.scrollToPosition(1);
        // Scrolling and idling let the RecyclerView lay out the row, so row can find it.
        TestApp.idle(100);
        row(strip, "幻境传说").findViewById(R.id.ll_root).performClick();
        waitFor(() -> titles(decor).equals("幻境传说 安卓官服 双神器 全图鉴"));

        // a game from the right-side dialog goes to the front of the strip and of the stored four
        decor.findViewById(R.id.rl_all_game).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's game list loads asynchronously, so the click waits until all five entries
        // are present.
        waitFor(() -> ((RecyclerView) dialog.findViewById(R.id.second_recyclerView)).getAdapter().getItemCount() == 5);
        row((RecyclerView) dialog.findViewById(R.id.second_recyclerView), "极速狂飙").findViewById(R.id.game_detail).performClick();
        assertTrue(!dialog.isShowing());
        // The picked game has no goods, so the list shows its empty placeholder.
        waitFor(() -> find(decor, "暂无数据~", true) != null);
        // The picked game is inserted at the front and 云梦仙途 drops off the end, keeping four.
        assertEquals("极速狂飙|星海远征|幻境传说|铁甲战线", games(strip));
        String stored = prefs().getString("top_4_game", "");
        // Order is checked by index in the stored text: the new game must come before the old
        // first one, and the count must still be four.
        assertTrue(stored, stored.indexOf("极速狂飙") < stored.indexOf("星海远征") && count(stored, "\"name\"") == 4);
    }

    @Test
    public void weightTags_gameSwitchedToAndFroQuickly_showTheGamesTagOnce() throws Exception {
        View decor = launchMain().getWindow().getDecorView();
        RecyclerView tags = decor.findViewById(R.id.recycle_tag);
        waitFor(() -> find(decor, "满级号", true) != null);
        RecyclerView strip = decor.findViewById(R.id.recycle_game);
        strip.scrollToPosition(1);
        TestApp.idle(100);

        // away and back twice before any reply came: two tag requests for 星海远征 are out at once
        View other = row(strip, "幻境传说").findViewById(R.id.ll_root);
        // Both row views are taken before any click, so all four clicks hit the same two views.
        View first = row(strip, "星海远征").findViewById(R.id.ll_root);
        // Calls accumulate across the test, so the check below counts from this baseline.
        int asked = calls("listSearchParamKeyword");
        other.performClick();
        first.performClick();
        other.performClick();
        first.performClick();
        // Four clicks mean four tag requests, two of them for 星海远征; every reply must land before
        // the adapter is checked.
        waitFor(() -> calls("listSearchParamKeyword") == asked + 4);
        settle();
        // Even with overlapping replies for the same game, its single tag must appear only once.
        assertEquals(1, tags.getAdapter().getItemCount());
        row(tags, "满级号");
    }

    private static int calls(String route) {
        // Substring match on each recorded call, so a route that another route contains counts
        // both; "clickSearchParamKeyword" does not contain "listSearchParamKeyword", so clicks are
        // not counted here.
        int count = 0;
        for (String call : StubServer.calls()) {
            count += call.contains(route) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void j3_browseAndFilterGoods_tagSortAndType() throws Exception {
        View decor = launchMain().getWindow().getDecorView();
        // Unfiltered, the list holds two goods, the 微信区 one first.
        waitFor(() -> titles(decor).equals("星海远征 微信区 新手好号 首充双倍|星海远征 QQ区 满级战舰 全皮肤")
                && find(decor, "满级号", true) != null);

        // the saved tag "满级号" (等级 120) narrows the list; tapping again drops it
        row((RecyclerView) decor.findViewById(R.id.recycle_tag), "满级号").performClick();
        waitFor(() -> titles(decor).equals("星海远征 QQ区 满级战舰 全皮肤"));
        // Tapping a tag also reports the click to the server, and the test waits for that POST to
        // be recorded with code 200.
        waitFor(() -> StubServer.calls().contains("POST /scriptmanager/newcomm/clickSearchParamKeyword -> code 200"));
        row((RecyclerView) decor.findViewById(R.id.recycle_tag), "满级号").performClick();
        // A second tap on the same tag drops it and both goods return.
        waitFor(() -> titles(decor).split("\\|").length == 2);

        // price up: the cheaper one first
        decor.findViewById(R.id.third_relayout).performClick();
        // The first tap on the price header sorts ascending, so the cheaper 微信区 good leads.
        waitFor(() -> titles(decor).startsWith("星海远征 微信区 新手好号 首充双倍|星海远征 QQ区"));
        // Settling before the second tap lets the first sort finish; the second tap then reverses
        // the order.
        settle();
        decor.findViewById(R.id.third_relayout).performClick();
        waitFor(() -> titles(decor).startsWith("星海远征 QQ区 满级战舰 全皮肤|星海远征 微信区"));

        // goods type "首充号" from the type popup
        decor.findViewById(R.id.first_relayout).performClick();
        TestApp.idle(100);
        // The type picker is a PopupWindow, reached through the application's shadow.
        View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        row((RecyclerView) popup.findViewById(R.id.recyclerView), "首充号").findViewById(R.id.rl_root).performClick();
        waitFor(() -> titles(decor).equals("星海远征 微信区 新手好号 首充双倍"));
        assertEquals("首充号", ((TextView) decor.findViewById(R.id.first_text)).getText().toString());
    }

    @Test
    public void j3_filterDialog_priceAndOptions_savedAsATag() throws Exception {
        TestApp.signIn("13800000001");
        View decor = launchMain().getWindow().getDecorView();
        waitFor(() -> titles(decor).split("\\|").length == 2 && find(decor, "满级号", true) != null);

        // a minimum price
        decor.findViewById(R.id.fifth_relayout).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.et_min_price)).setText("500");
        // A minimum of 500 leaves only the QQ good.
        filter.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> titles(decor).equals("星海远征 QQ区 满级战舰 全皮肤"));

        // an option (等级 45) without the price, kept as the weight tag "新手号"
        decor.findViewById(R.id.fifth_relayout).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.et_min_price)).setText("");
        ViewGroup groups = again.findViewById(R.id.ll_group);
        RecyclerView levels = null;
        // Each option list follows its title TextView, so the loop stops one child early to keep i
        // + 1 in range; if no 等级 title exists, levels stays null.
        for (int i = 0; i + 1 < groups.getChildCount(); i++) {
            if (groups.getChildAt(i) instanceof TextView && "等级".equals(((TextView) groups.getChildAt(i)).getText().toString())) {
                levels = (RecyclerView) groups.getChildAt(i + 1);
            }
        }
        row(levels, "45").performClick();
        again.findViewById(R.id.tv_save).performClick();
        // Save opens a second dialog for the tag's name and weight.
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_name)).setText("新手号");
        ((EditText) name.findViewById(R.id.et_quanzhong)).setText("5");
        name.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "保存成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        RecyclerView tags = decor.findViewById(R.id.recycle_tag);
        waitFor(() -> tags.getAdapter().getItemCount() == 2);
        row(tags, "新手号");
        // The server stored the tag under the current game, with the chosen level in its
        // parameters.
        JsonObject saved = StubServer.state().find("searchParamKeywords", "name", "新手号");
        assertEquals("星海远征", saved.get("gameName").getAsString());
        assertTrue(saved.get("searchParamArr").toString(), saved.get("searchParamArr").toString().contains("45"));
        // The filter dialog is still held, and committing it applies level 45, which only the 微信区
        // good matches.
        again.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> titles(decor).equals("星海远征 微信区 新手好号 首充双倍"));

        // signed out the save is refused
        prefs().edit().remove("short_token").commit();
        // With the token removed, the save is refused with a toast and nothing is stored.
        decor.findViewById(R.id.fifth_relayout).performClick();
        Dialog guest = ShadowDialog.getLatestDialog();
        guest.findViewById(R.id.tv_save).performClick();
        Dialog guestName = ShadowDialog.getLatestDialog();
        ((EditText) guestName.findViewById(R.id.et_name)).setText("访客号");
        guestName.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "请先登录".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNull(StubServer.state().find("searchParamKeywords", "name", "访客号"));
    }

    @Test
    public void j4_keywordSearch_chipAndClear() throws Exception {
        View decor = launchMain().getWindow().getDecorView();
        waitFor(() -> titles(decor).split("\\|").length == 2);
        EditText search = decor.findViewById(R.id.et_search);

        // blank input does not search
        search.setText("   ");
        // Input of spaces only counts as empty: a toast appears and nothing is searched.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        search.setText("满级");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView chip = decor.findViewById(R.id.tv_hint);
        assertEquals("满级", chip.getText().toString());
        // The keyword moves into the chip and the box is cleared.
        assertEquals("", search.getText().toString());
        waitFor(() -> titles(decor).equals("星海远征 QQ区 满级战舰 全皮肤"));

        chip.performClick();
        // Tapping the chip hides it and drops the keyword, so both goods come back.
        assertEquals(View.GONE, chip.getVisibility());
        waitFor(() -> titles(decor).split("\\|").length == 2);
    }

    /**
     * A later launch as the app runs it: splash, its fade, then the MainActivity it starts.
     */
    public static MainActivity launchMain() {
        // The flag is set before the splash is built, as on a later launch.
        prefs().edit().putBoolean("rule_dd", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // 2100 ms covers the splash's fade before it starts the next activity.
        TestApp.idle(2100);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from the splash's own intent, so any extras it passed reach the
        // activity.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static String games(RecyclerView strip) {
        StringBuilder text = new StringBuilder();
        // Each adapter item is cast to the strip's list bean; an empty strip yields "".
        for (Object game : ((BaseQuickAdapter<?, ?>) strip.getAdapter()).getData()) {
            text.append(text.length() > 0 ? "|" : "").append(((Game4AppTopBean.DataBean.ListBean) game).getName());
        }
        return text.toString();
    }

    private static int count(String text, String part) {
        // Limit -1 keeps trailing empty pieces, so a match at the very end still counts:
        // count("a,b,", ",") splits into 3 and gives 2. The part is a regular expression, and
        // quotes in "\"name\"" match literally.
        return text.split(part, -1).length - 1;
    }

    @Test
    public void goodsRows_theShopStripOpensTheShop_thePostsGameTagItsGoods() throws Exception {
        View decor = launchMain().getWindow().getDecorView();
        waitFor(() -> titles(decor).split("\\|").length == 2);
        RecyclerView list = decor.findViewById(R.id.recycle);
        // The shop button on the QQ good's row opens that good's shop with shopId 30001.
        row(list, "星海远征 qq区 满级战舰 全皮肤").findViewById(R.id.tv_go_shop).performClick();
        Intent shop = nextStarted();
        assertEquals(DianPuAllGameDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(30001L, shop.getLongExtra("shopId", 0));

        row((RecyclerView) decor.findViewById(R.id.recycle_game), "云梦仙途").findViewById(R.id.ll_root).performClick();
        waitFor(() -> titles(decor).equals("云梦仙途 紫霄服 仙尊 坐骑全"));
        // The row tagged with the game name opens the goods list for that game; awaitStarted waits
        // because the start may come later.
        row(list, "#云梦仙途").findViewById(R.id.tv_tag_2).performClick();
        Intent goods = awaitStarted(NewGameSFSYListAllActivity.class);
        assertEquals("云梦仙途", goods.getStringExtra("gameName"));
    }

    @Test
    public void keywordSearch_highlightsTheKeywordInTheTitle() throws Exception {
        View decor = launchMain().getWindow().getDecorView();
        waitFor(() -> titles(decor).split("\\|").length == 2);
        EditText search = decor.findViewById(R.id.et_search);
        search.setText("满级");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> titles(decor).equals("星海远征 QQ区 满级战舰 全皮肤"));
        TextView title = row((RecyclerView) decor.findViewById(R.id.recycle), "星海远征 qq区 满级战舰 全皮肤").findViewById(R.id.game_title);
        Spanned text = (Spanned) title.getText();
        // The first foreground colour span must begin where the keyword starts in the title.
        ForegroundColorSpan colour = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(text.toString().indexOf("满级"), text.getSpanStart(colour));
    }
}
