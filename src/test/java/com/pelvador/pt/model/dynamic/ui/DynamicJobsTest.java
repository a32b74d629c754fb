/*
 * Drives DynamicHomeActivity's feed under Robolectric against StubServer. It covers topic tabs
 * from the server or the fixed two-tab fallback, paging by load-more, filtering by game chip,
 * likes from a feed row, and the tag links on a row. Each page is a Fragment taken from the
 * NoScrollViewPager's adapter through instantiateItem, and its R.id.recycle list holds an
 * OpenBlackAdapter. The static helpers at the end are package-visible, and DynamicDetailJobsTest
 * calls them to reach the 点评 page. The server is reset before every test, and the ButterKnife tap
 * flag is re-enabled.
 */
package com.pelvador.pt.model.dynamic.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.model.details.ZuhaoShopDetialActivity;
import com.pelvador.pt.model.dynamic.adapter.OpenBlackAdapter;
import com.pelvador.pt.model.transbuy.ui.NewGameSFSYListAllActivity;
import com.pelvador.pt.model.login.PwdQQLoginActivity;
import com.pelvador.pt.weight.NoScrollViewPager;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

import static com.pelvador.pt.TestApp.awaitStarted;
import static com.pelvador.pt.TestApp.find;
import static com.pelvador.pt.TestApp.nextStarted;
import static com.pelvador.pt.TestApp.row;
import static com.pelvador.pt.TestApp.settle;
import static com.pelvador.pt.TestApp.signIn;
import static com.pelvador.pt.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The post feed: DynamicHomeActivity's topic tabs, each tab's paged feed with game chips, likes
 * from the feed, and the feed's tag links, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DynamicJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        // Restores the seeded topics and likes, so counts such as the 10 rows on page 0 or the
        // single like on topic 50101 hold in every test.
        StubServer.reset();
        // ButterKnife takes taps again once its re-enabling post has run; a test ending before
        // that would leave later tests' taps ignored
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void topicTabs_fromServer_switchPages() throws Exception {
        DynamicHomeActivity home = openHome();
        View decor = home.getWindow().getDecorView();
        // Page 0 is the 租号 tab; its first rental post appearing shows that the tabs and the first
        // page have loaded.
        waitFor(() -> find(decor, "星海远征 租号第1单：满级战舰，按小时出租", true) != null);
        assertNotNull(find(decor, "租号", true));
        NoScrollViewPager pager = home.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());

        click(find(decor, "点评", true));
        // Tapping 点评 moves the pager to item 1 out of the two pages.
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> feedAdapter(home, 1).getData().size() == 5);
        assertEquals("星海远征 新赛季实况视频", feedAdapter(home, 1).getData().get(0).getTopicInfo().getContent());
        assertNotNull(find(rowAt(home, 1, 0), "星海远征 新赛季实况视频", true));
    }

    @Test
    public void topicTabs_serverFailing_fallBackToTwoFixedTabs() throws Exception {
        // the tab call fails on the server (500)
        StubServer.state().section("community").addProperty("defaultIndex", "x");
        DynamicHomeActivity home = openHome();
        View decor = home.getWindow().getDecorView();
        // queryType 31 (租号) then 28 (点评), without game chips
        waitFor(() -> find(decor, "星海远征 租号第1单：满级战舰，按小时出租", true) != null);
        assertNotNull(find(decor, "点评", true));
        // The fallback tabs have no game chips, so the chip text 幻境传说 appears nowhere on screen.
        assertNull(find(decor, "幻境传说", true));
        // Page 0 still loads its first ten posts in the fallback.
        assertEquals(10, feedAdapter(home, 0).getData().size());
        click(find(decor, "点评", true));
        waitFor(() -> feedAdapter(home, 1).getData().size() == 5);
        assertNotNull(find(rowAt(home, 1, 1), "幻境传说 三张截图晒一下", true));
    }

    @Test
    public void pagedFeed_pagesByCursor_andFiltersByGameChip() throws Exception {
        DynamicHomeActivity home = openHome();
        View decor = home.getWindow().getDecorView();
        waitFor(() -> find(decor, "星海远征 租号第1单：满级战舰，按小时出租", true) != null);
        settle();
        OpenBlackAdapter adapter = feedAdapter(home, 0);
        assertEquals(10, adapter.getData().size());
        // the order card and the three-view rows use the adapter's types 0 and 2 only
        assertEquals(0, adapter.getItemViewType(0));

        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) currentPage(home).getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> adapter.getData().size() == 12);
        assertEquals("星海远征 日常第12条", adapter.getData().get(11).getTopicInfo().getContent());

        // Tapping the 幻境传说 chip replaces the data rather than appending to it: 2 rows remain, and
        // the first 星海远征 rental is gone from the screen.
        click(find(decor, "幻境传说", true));
        waitFor(() -> find(decor, "幻境传说 租号：风起服大号", true) != null);
        assertEquals(2, adapter.getData().size());
        assertNull(find(decor, "星海远征 租号第1单：满级战舰，按小时出租", true));

        click(find(decor, "点评", true));
        OpenBlackAdapter review = feedAdapter(home, 1);
        waitFor(() -> review.getData().size() == 5);
        // Every row on the 点评 page must be type 0 or 2, and exactly one of the five is type 2, the
        // order card.
        int orders = 0;
        for (int i = 0; i < review.getData().size(); i++) {
            int type = review.getItemViewType(i);
            assertTrue(type == 0 || type == 2);
            orders += type == 2 ? 1 : 0;
        }
        assertEquals(1, orders);
        assertNotNull(find(rowAt(home, 1, 4), "星海远征 QQ区 满级战舰", false));
    }

    @Test
    public void likeFromFeed_redrawsTheRow_andUnlikeTakesItBack() throws Exception {
        signIn("13800000001");
        // the shown page loads on start and again on resume; a load answered after the like would
        // put the old row back, so the tap waits until every request is answered and delivered
        AtomicInteger pending = new AtomicInteger();
        RxJavaPlugins.setScheduleHandler(run -> {
            pending.incrementAndGet();
            return () -> {
                try {
                    run.run();
                } finally {
                    pending.decrementAndGet();
                }
            };
        });
        try {
            likeAndUnlike(pending);
        } finally {
            // The handler is global to RxJava, so it is cleared even if the test fails; otherwise
            // later tests would keep the counting wrapper.
            RxJavaPlugins.setScheduleHandler(null);
        }
    }

    private static void likeAndUnlike(AtomicInteger pending) throws InterruptedException {
        DynamicHomeActivity home = openHome();
        View decor = home.getWindow().getDecorView();
        // Both conditions are needed: the row can show before the resume's reload has run, and
        // that late reload would undo the like.
        waitFor(() -> find(decor, "星海远征 租号第1单：满级战舰，按小时出租", true) != null && pending.get() == 0);
        View row = row(find(decor, "星海远征 租号第1单：满级战舰，按小时出租", true));
        TextView like = row.findViewById(R.id.tv_like_count);
        assertEquals("1", like.getText().toString());

        like.performClick();
        // The row is looked up again by its text after each tap, not reused, so the check follows
        // the post if the redraw binds it to another view.
        waitFor(() -> "2".equals(((TextView) row(find(decor, "星海远征 租号第1单：满级战舰，按小时出租", true))
                .findViewById(R.id.tv_like_count)).getText().toString()));
        // The seeded like plus this one make two uids. After the unlike only "20002" is left, so
        // the tap removes just the signed-in user's uid.
        assertEquals(2, favUids("50101").size());

        ((TextView) row(find(decor, "星海远征 租号第1单：满级战舰，按小时出租", true)).findViewById(R.id.tv_like_count)).performClick();
        waitFor(() -> "1".equals(((TextView) row(find(decor, "星海远征 租号第1单：满级战舰，按小时出租", true))
                .findViewById(R.id.tv_like_count)).getText().toString()));
        assertEquals("[\"20002\"]", favUids("50101").toString());
    }

    @Test
    public void likeFromFeed_signedOut_opensLogin_andLikesNothing() throws Exception {
        DynamicHomeActivity home = openHome();
        View decor = home.getWindow().getDecorView();
        waitFor(() -> find(decor, "星海远征 租号第1单：满级战舰，按小时出租", true) != null);
        // No one is signed in, so the like tap starts PwdQQLoginActivity.
        row(find(decor, "星海远征 租号第1单：满级战舰，按小时出租", true)).findViewById(R.id.tv_like_count).performClick();
        Intent login = nextStarted();
        assertEquals(PwdQQLoginActivity.class.getName(), login.getComponent().getClassName());
        settle();
        // The stored likes stay at the seeded one, and no "/forum/topic/update" call appears in
        // the server log.
        assertEquals(1, favUids("50101").size());
        assertFalse(StubServer.calls().toString().contains("/forum/topic/update"));
    }

    @Test
    public void tagLinks_goToGameHomeShopAndListing() throws Exception {
        signIn("13800000001");
        DynamicHomeActivity home = openHome();
        View decor = home.getWindow().getDecorView();
        waitFor(() -> find(decor, "星海远征 租号第1单：满级战舰，按小时出租", true) != null);
        View rental = row(find(decor, "星海远征 租号第1单：满级战舰，按小时出租", true));

        // a rental post's game tag goes to the shop detail of its listing
        TextView tag4 = rental.findViewById(R.id.tv_tag4);
        assertEquals("#星海远征", tag4.getText().toString());
        tag4.performClick();
        // nextStarted takes the intent the tap recorded. Later checks use awaitStarted, because
        // those starts come after a server lookup.
        Intent shop = nextStarted();
        assertEquals(ZuhaoShopDetialActivity.class.getName(), shop.getComponent().getClassName());

        // the link tag finds the game by name and opens all its goods
        rental.findViewById(R.id.tv_tag2).performClick();
        Intent game = awaitStarted(NewGameSFSYListAllActivity.class);
        assertTrue(game.getExtras().toString(), game.getExtras().toString().contains("星海远征"));

        // a review post's game tag asks for the listing (".0" dropped) and opens its detail
        View review = rowAt(home, 0, 1);
        assertNotNull(find(review, "星海远征 账号评测第2篇：战舰与皮肤", true));
        review.findViewById(R.id.tv_tag4).performClick();
        Intent detail = awaitStarted(com.pelvador.pt.model.details.GameDetailActivity.class);
        // The listing id must reach GameDetailActivity's extras as "10002".
        assertTrue(detail.getExtras().toString(), detail.getExtras().toString().contains("10002"));
    }

    // ---------------------------------------------------------------- helpers

    static DynamicHomeActivity openHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicHomeActivity.class);
        return TestApp.open(DynamicHomeActivity.class, intent);
    }

    static Fragment currentPage(DynamicHomeActivity home) {
        NoScrollViewPager pager = home.findViewById(R.id.viewpager);
        // Returns the fragment behind the pager's current item, as instantiateItem gives it for
        // that position.
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    static OpenBlackAdapter feedAdapter(DynamicHomeActivity home, int page) {
        NoScrollViewPager pager = home.findViewById(R.id.viewpager);
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        // The page fragment must already have its view, or getView() is null here.
        return (OpenBlackAdapter) ((RecyclerView) fragment.getView().findViewById(R.id.recycle)).getAdapter();
    }

    /**
     * The row of a feed page at an adapter position, scrolled into view.
     */
    static View rowAt(DynamicHomeActivity home, int page, int position) throws InterruptedException {
        NoScrollViewPager pager = home.findViewById(R.id.viewpager);
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        RecyclerView list = fragment.getView().findViewById(R.id.recycle);
        list.scrollToPosition(position);
        // The scroll is laid out on the looper, so the holder exists only after waiting.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A tap on a list row that shows the text view (title tabs and chips take taps on the row).
     */
    static void click(View view) {
        // Title tabs and chips take taps on their row, so row(view) is clicked, not the text view.
        row(view).performClick();
    }

    static JsonArray favUids(String tid) {
        // Reads the topic's favUids array straight from server state; the tid must exist among the
        // seeded topics.
        JsonObject topic = StubServer.state().find("topics", "tid", tid);
        return topic.getAsJsonArray("favUids");
    }
}
