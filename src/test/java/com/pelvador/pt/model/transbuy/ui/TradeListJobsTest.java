/*
 * Tests the goods list of one game (NewGameSFSYListAllActivity) and the screens around it under
 * Robolectric, against a StubServer that is reset before each test. openList starts the page
 * through NewGameSFSYListAllActivity.start and builds it from the recorded intent. openSearch and
 * deliver play out a start-for-result round trip: they build the search screen from the list's
 * recorded request, then feed its result back to the list. games and history read adapter data
 * through reflection, and tag taps a row in the kind popup. Search history is kept in preferences
 * under game_search_record as entries each followed by #-#-#, newest first.
 */
package com.pelvador.pt.model.transbuy.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.model.details.GameBoosterGoodsDetailDailianActivity;
import com.pelvador.pt.model.details.ZuhaoShopDetialActivity;
import com.pelvador.pt.model.shop.PkActivity;
import com.pelvador.pt.model.transbuy.bean.EndGameConsignmentBean;
import com.pelvador.pt.model.web.AgentWebActivity;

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

import java.util.List;

import stubserver.StubServer;

import static com.pelvador.pt.TestApp.awaitStarted;
import static com.pelvador.pt.TestApp.find;
import static com.pelvador.pt.TestApp.nextStarted;
import static com.pelvador.pt.TestApp.prefs;
import static com.pelvador.pt.TestApp.row;
import static com.pelvador.pt.TestApp.settle;
import static com.pelvador.pt.TestApp.titles;
import static com.pelvador.pt.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * All goods of one game (NewGameSFSYListAllActivity) with its tags, keywords and filter panel, the
 * search within it, switching game, the A-Z game picker and the VIP cover request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TradeListJobsTest {

    private static final String QQ = "星海远征 QQ区 满级战舰 全皮肤";
    private static final String WX = "星海远征 微信区 新手好号 首充双倍";

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        StubServer.reset();
    }

    @Test
    public void j5_allGoodsOfAGame_tagsKeywordsFilterChipsAndSort() throws Exception {
        NewGameSFSYListAllActivity list = openList("星海远征");
        View decor = list.getWindow().getDecorView();
        // The list and the keyword chips come from separate replies, so the test waits for both.
        waitFor(() -> titles(decor).equals(WX + "|" + QQ) && find(decor, "满级", true) != null);
        assertEquals("星海远征", ((TextView) decor.findViewById(R.id.tv_game_name)).getText().toString());

        // keyword chips, in the window above the list, narrow the list; a second tap lets go
        assertTrue(find(decor, "满级", true).getGlobalVisibleRect(new Rect()));
        row((RecyclerView) decor.findViewById(R.id.recycle_tag), "满级").performClick();
        waitFor(() -> titles(decor).equals(QQ));
        row((RecyclerView) decor.findViewById(R.id.recycle_tag), "满级").performClick();
        waitFor(() -> titles(decor).equals(WX + "|" + QQ));

        // price sort, low to high
        decor.findViewById(R.id.third_relayout).performClick();
        waitFor(() -> titles(decor).equals(WX + "|" + QQ));
        settle();
        decor.findViewById(R.id.third_relayout).performClick();
        waitFor(() -> titles(decor).equals(QQ + "|" + WX));

        // the filter panel, hidden until 筛选: 等级 45 chosen, confirmed, shown as a chip; the chip's tap drops it
        assertNull(find(decor, "重置", true));
        decor.findViewById(R.id.fifth_relayout).performClick();
        View panel = decor.findViewById(R.id.filter_popup_relayout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Walks from the 等级 group in the panel to that group's tag list, then to the 45 row's
        // content_tag.
        row((RecyclerView) row((RecyclerView) decor.findViewById(R.id.second_recyclerView), "等级").findViewById(R.id.tag_recyclerView), "45").findViewById(R.id.content_tag).performClick();
        decor.findViewById(R.id.filter_confirm).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        waitFor(() -> titles(decor).equals(WX));
        TextView chip = find(decor.findViewById(R.id.flexboxLayout), "45 X", true);
        assertNotNull(chip);
        chip.performClick();
        // Dropping the chip reloads without the level filter but keeps the high-to-low sort, so QQ
        // comes first.
        waitFor(() -> titles(decor).equals(QQ + "|" + WX));
        assertNull(find(decor.findViewById(R.id.flexboxLayout), "45 X", true));

        // the goods-kind tag "道具": the game's items, a row opens the item
        tag(decor, "道具");
        waitFor(() -> titles(decor).equals("星海远征 战舰涂装礼包"));
        assertEquals("道具", ((TextView) decor.findViewById(R.id.second_text)).getText().toString());
        row((RecyclerView) decor.findViewById(R.id.recycle), "星海远征 战舰涂装礼包").findViewById(R.id.cardView).performClick();
        // The props row opens item 50001.
        assertEquals("50001", nextStarted().getStringExtra("commId"));
    }

    @Test
    public void j6_searchWithinAGame_historySavedAndEdited() throws Exception {
        NewGameSFSYListAllActivity list = openList("星海远征");
        View decor = list.getWindow().getDecorView();
        waitFor(() -> titles(decor).split("\\|").length == 2);

        SearchkeyGameActivity search = openSearch(list);
        View page = search.getWindow().getDecorView();
        waitFor(() -> find(page, "战舰", true) != null);
        assertNotNull(find(page, "满级", true));
        // The search page lists only the game's hot words, and 首充 is not among them.
        assertNull("only the hot words", find(page, "首充", true));

        // blank: stays; a word: back to the list, which searches it
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索关键词！", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
        ((EditText) search.findViewById(R.id.et_search)).setText("首充");
        search.findViewById(R.id.tv_search).performClick();
        deliver(list, search);
        // The list shows the searched word in tv_hint, and its reload leaves only the WX goods.
        assertEquals("首充", ((TextView) decor.findViewById(R.id.tv_hint)).getText().toString());
        waitFor(() -> titles(decor).equals(WX));

        // a hot word goes before it in the history
        search = openSearch(list);
        View again = search.getWindow().getDecorView();
        waitFor(() -> find(again, "战舰", true) != null);
        assertNotNull(find(again.findViewById(R.id.recycle_history_list), "首充", true));
        row((RecyclerView) again.findViewById(R.id.recycle_tag_list), "战舰").performClick();
        deliver(list, search);
        // Each search puts its word in front: after 首充 and then 战舰 the stored value is
        // 战舰#-#-#首充#-#-#.
        assertEquals("战舰#-#-#首充#-#-#", prefs().getString("game_search_record", ""));

        // deleting one entry is kept; clearing all asks first
        search = openSearch(list);
        View third = search.getWindow().getDecorView();
        // The history list shows the same entries as the stored value, newest first.
        assertEquals("战舰|首充", history(third));
        row((RecyclerView) third.findViewById(R.id.recycle_history_list), "首充").findViewById(R.id.iv_close).performClick();
        assertEquals("战舰#-#-#", prefs().getString("game_search_record", ""));
        search.findViewById(R.id.iv_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_dialog_ok).performClick();
        // The default x makes the check fail if the key were missing, so the key must hold an
        // empty value.
        assertEquals("", prefs().getString("game_search_record", "x"));
        assertEquals(View.GONE, search.findViewById(R.id.ll_history_search).getVisibility());

        // chip tap: the list without the word
        decor.findViewById(R.id.tv_hint).performClick();
        waitFor(() -> titles(decor).split("\\|").length == 2);
    }

    @Test
    public void j7_switchGameFromListPage() throws Exception {
        NewGameSFSYListAllActivity list = openList("星海远征");
        View decor = list.getWindow().getDecorView();
        waitFor(() -> titles(decor).split("\\|").length == 2);
        decor.findViewById(R.id.tv_game_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View games = dialog.getWindow().getDecorView();
        // The game dialog loads its games from a reply, and all five must be bound before one is
        // tapped.
        waitFor(() -> ((RecyclerView) games.findViewById(R.id.second_recyclerView)).getAdapter().getItemCount() == 5);

        // a game with no goods cannot be entered
        row((RecyclerView) games.findViewById(R.id.second_recyclerView), "极速狂飙").findViewById(R.id.game_detail).performClick();
        settle();
        assertTrue(dialog.isShowing());
        assertNull(nextStarted());

        row((RecyclerView) games.findViewById(R.id.second_recyclerView), "幻境传说").findViewById(R.id.game_detail).performClick();
        assertFalse(dialog.isShowing());
        Intent next = awaitStarted(NewGameSFSYListAllActivity.class);
        assertEquals("幻境传说", next.getStringExtra("gameName"));
    }

    @Test
    public void j8_azGamePicker_lettersSearchOpenGoodsOrCompare() throws Exception {
        Activity picker = Robolectric.buildActivity(SFSYGameConsignmentActivity.class,
                new Intent().putExtra("commPropertyType", "-1")).setup().get();
        View decor = picker.getWindow().getDecorView();
        waitFor(() -> games(decor).equals("幻境传说|极速狂飙|铁甲战线|星海远征|云梦仙途"));
        // Tapping the letter Y narrows the game list to the one game filed under it, and 全部 brings
        // all five back.
        row((RecyclerView) decor.findViewById(R.id.first_recyclerView), "Y").findViewById(R.id.title_relayout).performClick();
        assertEquals("云梦仙途", games(decor));
        row((RecyclerView) decor.findViewById(R.id.first_recyclerView), "全部").findViewById(R.id.title_relayout).performClick();
        assertEquals(5, games(decor).split("\\|").length);

        ((EditText) decor.findViewById(R.id.search_edit)).setText("星海");
        // The search button filters the game list by the typed text.
        decor.findViewById(R.id.search).performClick();
        waitFor(() -> games(decor).equals("星海远征"));
        tapGame(decor, "星海远征");
        Intent goods = awaitStarted(NewGameSFSYListAllActivity.class);
        assertEquals("星海远征", goods.getStringExtra("gameName"));

        // opened to compare: the game goes to PkActivity with its game id
        Activity pk = Robolectric.buildActivity(SFSYGameConsignmentActivity.class,
                new Intent().putExtra("commPropertyType", "-1").putExtra("pk", "pk")).setup().get();
        View pkDecor = pk.getWindow().getDecorView();
        waitFor(() -> games(pkDecor).contains("幻境传说"));
        tapGame(pkDecor, "幻境传说");
        Intent compare = nextStarted();
        assertEquals(PkActivity.class.getName(), compare.getComponent().getClassName());
        assertEquals("幻境传说", compare.getStringExtra("gameName"));
        // The game's id, 2 for 幻境传说, travels in the commId extra.
        assertEquals("2", compare.getStringExtra("commId"));
    }

    @Test
    public void j9_vipCoverRequest_generatorHelperOrLater() throws Exception {
        // behind the VIP gate of HomeVipFragment / VipPersonCenterFragment
        StubServer.state().list("coverGames").remove(1);
        Activity covers = Robolectric.buildActivity(SFSYGameSelectActivity.class).setup().get();
        View decor = covers.getWindow().getDecorView();
        waitFor(() -> games(decor).contains("星海远征"));

        tapGame(decor, "星海远征");
        awaitStarted(AgentWebActivity.class);
        // AgentWebActivity keeps the URL in its static mUrl, which is read after the start.
        assertEquals("http://www.cover-service.example/app/index.html#/generateCoverImage?showBak=1&gameName=星海远征",
                AgentWebActivity.mUrl);

        tapGame(decor, "云梦仙途");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog helper = ShadowDialog.getLatestDialog();
        assertNotNull(find(helper.getWindow().getDecorView(), "小助手微信：pt_cover_helper", false));
        // Tapping OK in the helper dialog copies the shown contact to the clipboard and toasts
        // 复制成功.
        helper.findViewById(R.id.tv_dialog_ok).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("pt_cover_helper", clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        tapGame(decor, "幻境传说");
        // The third game neither opens a page nor shows the helper dialog; it only toasts 敬请期待.
        waitFor(() -> "敬请期待".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void tapGame(View decor, String name) {
        row((RecyclerView) decor.findViewById(R.id.second_recyclerView), name).findViewById(R.id.game_detail).performClick();
    }

    /**
     * The goods page as GoHomeUtils.getGame starts it.
     */
    static NewGameSFSYListAllActivity openList(String gameName) {
        // start takes only the game name, and the intent it records is the one the page is built
        // from.
        NewGameSFSYListAllActivity.start(gameName);
        return Robolectric.buildActivity(NewGameSFSYListAllActivity.class, nextStarted()).setup().get();
    }

    private static SearchkeyGameActivity openSearch(NewGameSFSYListAllActivity list) {
        list.findViewById(R.id.rl_search).performClick();
        // The list opens the search for a result, and its request carries the current game name.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("星海远征", intent.getStringExtra("gameName"));
        return Robolectric.buildActivity(SearchkeyGameActivity.class, intent).setup().get();
    }

    /**
     * Hands the finished search screen's result back to the list page.
     */
    private static void deliver(NewGameSFSYListAllActivity list, SearchkeyGameActivity search) {
        // The search must have finished with RESULT_OK before its result intent is handed back.
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The request intent names the search class, so the shadow can match it to the request the
        // list started.
        shadowOf(list).receiveResult(new Intent(list, SearchkeyGameActivity.class), Activity.RESULT_OK,
                shadowOf(search).getResultIntent());
    }

    private static String history(View page) {
        RecyclerView list = page.findViewById(R.id.recycle_history_list);
        // Reads the history adapter's data through its getData method and joins the entries with a
        // bar.
        return String.join("|", ReflectionHelpers.<List<String>>callInstanceMethod(list.getAdapter(), "getData"));
    }

    /**
     * The names the game list on the right shows, in order.
     */
    private static String games(View decor) {
        RecyclerView list = decor.findViewById(R.id.second_recyclerView);
        // The adapter keeps its games in allListBeanList, which is null before the first reply, so
        // games then returns an empty string.
        List<EndGameConsignmentBean.DataBean.AllListBean> rows = ReflectionHelpers.getField(list.getAdapter(), "allListBeanList");
        StringBuilder text = new StringBuilder();
        if (rows != null) {
            for (EndGameConsignmentBean.DataBean.AllListBean row : rows) {
                text.append(text.length() > 0 ? "|" : "").append(row.getName());
            }
        }
        return text.toString();
    }

    @Test
    public void kindTags_rentalsAndBoosting_openTheirScreens() throws Exception {
        View decor = openList("星海远征").getWindow().getDecorView();
        waitFor(() -> titles(decor).split("\\|").length == 2);
        // Lets the start-up reloads end before the game dialog is opened.
        settle();

        // a game with boosting only can be entered from the game dialog; its 代练 tag lists it
        decor.findViewById(R.id.tv_game_name).performClick();
        RecyclerView games = ShadowDialog.getLatestDialog().findViewById(R.id.second_recyclerView);
        waitFor(() -> games.getAdapter().getItemCount() == 5);
        // 铁甲战线 has boosting goods only, yet it can still be entered from the dialog.
        row(games, "铁甲战线").findViewById(R.id.game_detail).performClick();
        // Waits until the tap has recorded an activity start before building that activity.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        View boosting = Robolectric.buildActivity(NewGameSFSYListAllActivity.class, nextStarted()).setup().get().getWindow().getDecorView();
        // The default kind shows the empty state for this game, and only the 代练 tag lists its
        // boosting goods.
        waitFor(() -> find(boosting, "暂无数据~", true) != null);
        settle();
        tag(boosting, "代练");
        waitFor(() -> titles(boosting).equals("铁甲战线 段位代练 白银到黄金"));
        row((RecyclerView) boosting.findViewById(R.id.recycle), "铁甲战线 段位代练 白银到黄金").findViewById(R.id.cardView).performClick();
        assertEquals(GameBoosterGoodsDetailDailianActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Back on the first page, the 租号 kind lists the rental goods with its 免押金 label.
        tag(decor, "租号");
        waitFor(() -> titles(decor).equals("星海远征 QQ区 满级战舰 可租") && find(decor, "免押金", true) != null);
        row((RecyclerView) decor.findViewById(R.id.recycle), "星海远征 QQ区 满级战舰 可租").findViewById(R.id.cardView).performClick();
        assertEquals(ZuhaoShopDetialActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Picks a goods-kind tag from the list's tag popup.
     */
    private static void tag(View decor, String name) {
        // The kind selector opens a PopupWindow, and the idle gives it time to show before
        // Robolectric's latest popup is read.
        decor.findViewById(R.id.second_relayout).performClick();
        TestApp.idle(100);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        row((RecyclerView) popup.findViewById(R.id.recyclerView), name).performClick();
    }
}
