/*
 * Covers two screens under Robolectric against a StubServer that is reset before each test: the
 * role-account list of one game (GameSelectActivity with an aid extra) and one shop's goods and
 * props pages. comms and names read the rows straight from the BaseQuickAdapter data and join
 * their getName values with a bar, so a whole order is checked as one string. Several replies each
 * reload a list, so tests wait and then settle before the next tap; otherwise a late reload could
 * overwrite the tap's result. Preferences last across activities within a test: the server chosen
 * for aid 1 is kept and read by the next screen opened for it.
 */
package com.pelvador.pt.model.transbuy.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.model.details.GameBoosterGoodsDetailActivity;
import com.pelvador.pt.model.details.GameDetailActivity;
import com.pelvador.pt.model.transbuy.bean.CommodityListBean;
import com.pelvador.pt.model.transbuy.bean.GameCommsBean;
import com.pelvador.pt.model.transbuy.bean.ShopCommDetialBean;
import com.pelvador.pt.model.transbuy.fragment.DianPuDetailListFragment;
import com.pelvador.pt.model.transbuy.fragment.DianPuDetailListType3Fragment;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;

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

import java.util.function.Function;

import stubserver.StubServer;

import static com.pelvador.pt.TestApp.row;
import static com.pelvador.pt.TestApp.nextStarted;
import static com.pelvador.pt.TestApp.prefs;
import static com.pelvador.pt.TestApp.settle;
import static com.pelvador.pt.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The role-account list of one game (GameSelectActivity hosting GameAllListWMSYFragment, opened from
 * a goods detail) and one shop's goods and props (DianPuAllGameDetailActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TradeAccountShopJobsTest {

    /**
     * QQ and WX are the titles of the first game's two role-account goods, which load in the order
     * WX then QQ.
     */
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
    public void j15_roleAccountList_levelTagsServerSortAndDetail() throws Exception {
        GameSelectActivity game = openGame("1");
        View decor = game.getWindow().getDecorView();
        // The list and the three level tags load from separate replies, so the test waits for
        // both.
        waitFor(() -> comms(decor).equals(WX + "|" + QQ)
                && ((RecyclerView) decor.findViewById(R.id.recycle_tag)).getAdapter().getItemCount() == 3);
        settle(); // the zones' and filters' answers each reload the list: let those loads end first

        // the level tags from the game's filters
        row((RecyclerView) decor.findViewById(R.id.recycle_tag), "61-120级").performClick();
        waitFor(() -> comms(decor).equals(QQ));
        row((RecyclerView) decor.findViewById(R.id.recycle_tag), "全部").performClick();
        waitFor(() -> comms(decor).equals(WX + "|" + QQ));
        // Lets the reload caused by 全部 finish, so the sort result below cannot be replaced by it.
        settle();

        // price high to low
        decor.findViewById(R.id.price_relayout).performClick();
        waitFor(() -> comms(decor).equals(QQ + "|" + WX));
        settle();

        // a server, kept for the game: the next visit starts on it
        decor.findViewById(R.id.second_relayout).performClick();
        // The server picker opens as a dialog, and ShadowDialog hands back the most recent one.
        Dialog servers = ShadowDialog.getLatestDialog();
        row((RecyclerView) servers.findViewById(R.id.recycle), "银河一区").performClick();
        // Confirming reloads the list for 银河一区, where only the WX goods is listed.
        servers.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> comms(decor).equals(WX));
        assertEquals("银河一区", ((TextView) decor.findViewById(R.id.second_text)).getText().toString());
        assertTrue(prefs().getString("key_wmsy_game_map", "").contains("银河一区"));
        // A fresh screen for the same aid reads the kept server back from preferences, so its
        // first load is already filtered to WX.
        GameSelectActivity again = openGame("1");
        View second = again.getWindow().getDecorView();
        waitFor(() -> comms(second).equals(WX));
        assertEquals("银河一区", ((TextView) second.findViewById(R.id.second_text)).getText().toString());

        // another game: its own goods; a row opens the goods detail
        GameSelectActivity third = openGame("2");
        View other = third.getWindow().getDecorView();
        waitFor(() -> comms(other).equals("幻境传说 安卓官服 双神器 全图鉴"));
        // Rows on this list take clicks on rl_root, not ll_root as on the other lists.
        row((RecyclerView) other.findViewById(R.id.recycle), "幻境传说 安卓官服 双神器 全图鉴").findViewById(R.id.rl_root).performClick();
        Intent detail = nextStarted();
        assertEquals(GameShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10003", detail.getStringExtra("commId"));
    }

    @Test
    public void j19_j20_oneShop_goodsAndProps_searchAndSort() throws Exception {
        // The shop id is passed as a long extra, 30001L.
        DianPuAllGameDetailActivity shop = Robolectric.buildActivity(DianPuAllGameDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DianPuAllGameDetailActivity.class).putExtra("shopId", 30001L)).setup().get();
        Fragment goodsPage = fragment(shop, DianPuDetailListFragment.class);
        View goods = goodsPage.getView();
        // Rows on the goods page are ShopCommDetialBean list entries, and their names give the
        // order.
        Function<View, String> goodsNames = view -> names(view, row -> ((ShopCommDetialBean.DataBean.ListBean) row).getName());
        waitFor(() -> goodsNames.apply(goods).split("\\|").length == 4);
        assertTrue(goodsNames.apply(goods).startsWith("云梦仙途"));
        // Starts at -1 so at least one round runs, then settles until the number of recorded calls
        // stops changing. For example, counts of 12, then 14, then 14 end the loop after three
        // rounds.
        for (int calls = -1; calls != StubServer.calls().size(); ) { // the page's start-up reloads end before the sort
            calls = StubServer.calls().size();
            settle();
        }

        // price high to low, then a search
        ReflectionHelpers.<View>getField(goodsPage, "tvPrice").performClick();
        waitFor(() -> goodsNames.apply(goods).startsWith("幻境传说"));
        settle();
        row((RecyclerView) goods.findViewById(R.id.recyclerView), "幻境传说 安卓官服 双神器 全图鉴").findViewById(R.id.ll_root).performClick();
        Intent account = nextStarted();
        assertEquals(GameDetailActivity.class.getName(), account.getComponent().getClassName());
        assertEquals("10003", account.getStringExtra("commId"));
        EditText search = shop.findViewById(R.id.et_search);
        search.setText("星海");
        // The search runs on the IME search action, and the result keeps the high-to-low order: QQ
        // before WX.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> goodsNames.apply(goods).equals(QQ + "|" + WX));

        // the props page searches with the same box when it comes into view
        ((ViewPager) shop.findViewById(R.id.viewpager)).setCurrentItem(1);
        Fragment propsPage = fragment(shop, DianPuDetailListType3Fragment.class);
        View props = propsPage.getView();
        Function<View, String> propNames = view -> names(view, row -> ((CommodityListBean.DataBean.ListBean) row).getName());
        try {
            waitFor(() -> propNames.apply(props).equals("星海远征 稀有战舰涂装礼包"));
        } catch (AssertionError e) {
            // On timeout, the failure message carries the recorded calls, the current names and
            // the latest toast, so the cause shows in the failure itself.
            throw new AssertionError(StubServer.calls() + " " + propNames.apply(props) + " " + ShadowToast.getTextOfLatestToast());
        }
        // An empty search brings back both props, and the price sort then puts the 幻境传说 prop
        // first.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> propNames.apply(props).split("\\|").length == 2);
        ReflectionHelpers.<View>getField(propsPage, "tvPrice").performClick();
        waitFor(() -> propNames.apply(props).startsWith("幻境传说 神器碎片x100"));
        row((RecyclerView) props.findViewById(R.id.recyclerView), "幻境传说 神器碎片x100").findViewById(R.id.ll_root).performClick();
        Intent prop = nextStarted();
        assertEquals(GameBoosterGoodsDetailActivity.class.getName(), prop.getComponent().getClassName());
    }

    /**
     * The role-account screen with the extra GameSelectActivity.startClear sets.
     */
    private static GameSelectActivity openGame(String aid) {
        // setup runs create, start and resume, so the first load has begun when the activity is
        // returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameSelectActivity.class).putExtra("aid", aid);
        return Robolectric.buildActivity(GameSelectActivity.class, intent).setup().get();
    }

    private static Fragment fragment(DianPuAllGameDetailActivity shop, Class<? extends Fragment> type) {
        // Returns the first fragment of the wanted type among those the shop's manager holds. If
        // none matches, it fails with the type's simple name.
        for (Fragment fragment : shop.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String comms(View decor) {
        // Rows of the role-account list are GameCommsBean list entries.
        return names(decor.findViewById(R.id.recycle), row -> ((GameCommsBean.DataBean.ListBean) row).getName());
    }

    /**
     * The names a list holds, in order, joined by "|" (the list is the view or its recyclerView).
     */
    private static String names(View view, Function<Object, String> name) {
        // Accepts either a RecyclerView or a container that holds one with the recyclerView id.
        RecyclerView list = view instanceof RecyclerView ? (RecyclerView) view : view.findViewById(R.id.recyclerView);
        StringBuilder text = new StringBuilder();
        // Reads the adapter's data list, so the order is the data order, not what happens to be
        // laid out on screen.
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // A bar goes only between names, so an empty list gives an empty string and one row
            // gives its bare name.
            text.append(text.length() > 0 ? "|" : "").append(name.apply(row));
        }
        return text.toString();
    }

    @Test
    public void roleAccountFilter_aLevelRangeNarrowsTheRows() throws Exception {
        View decor = openGame("1").getWindow().getDecorView();
        RecyclerView groups = levelFilter(decor);
        // Picks 1-60 inside the 等级 group's own tag list. After confirming, only the WX goods
        // remains.
        row((RecyclerView) row(groups, "等级").findViewById(R.id.recycle), "1-60级").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        waitFor(() -> comms(decor).equals(WX));
    }

    @Test
    public void roleAccountFilter_boundAgain_offersAllOnce() throws Exception {
        RecyclerView groups = levelFilter(openGame("1").getWindow().getDecorView());
        // Binding the group once first makes the rebind below a second bind of the same row.
        row(groups, "等级");
        groups.getAdapter().notifyItemChanged(0);
        // After a second bind the group must still offer three options, so binding does not add
        // another 全部 entry.
        assertEquals(3, ((RecyclerView) row(groups, "等级").findViewById(R.id.recycle)).getAdapter().getItemCount());
    }

    /**
     * The role-account list's filter drawer, opened once the list has loaded: its groups.
     */
    private static RecyclerView levelFilter(View decor) throws InterruptedException {
        // Waits for the same loaded state as the level-tag test, then settles, so the drawer opens
        // on the game's loaded filters.
        waitFor(() -> comms(decor).equals(WX + "|" + QQ)
                && ((RecyclerView) decor.findViewById(R.id.recycle_tag)).getAdapter().getItemCount() == 3);
        settle();
        decor.findViewById(R.id.tv_shaixuan).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
    }
}
