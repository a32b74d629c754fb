/*
 * Exercises GameListActivity's accounts-for-sale list and GameDetailActivity under Robolectric
 * against StubServer: the tabs and their keyword tags, the channel and system popups, opening a
 * listing's web page, copying the share link, going to sell, the adapter's safety line and the
 * native detail screen. Screens are started through their static starters and then built from the
 * intent that was started, by openList or nextStarted. The list's contents are read from the
 * activity's private dataBeanList field through titles(), and most list tests wait on that list
 * changing rather than on its views. The server is started once per class and reset before each
 * test, and ButterKnife's click flag is turned back on so taps are not dropped.
 */
package com.pelvador.pt.modules.game.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.pelvador.pt.AgentWebActivity;
import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.model.transbuy.bean.GameListBean;
import com.pelvador.pt.modules.consignment.activity.ConsignmentActivity;
import com.pelvador.pt.modules.game.adapter.GameListAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static com.pelvador.pt.TestApp.find;
import static com.pelvador.pt.TestApp.nextStarted;
import static com.pelvador.pt.TestApp.settle;
import static com.pelvador.pt.TestApp.signIn;
import static com.pelvador.pt.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older line's list of accounts for sale of one game (GameListActivity): tabs, channel and
 * system popups, opening a listing, copying the share link, going to sell.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GameJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class; resetServer brings it back to its seeded state before
        // each test.
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        // Restores the seeded listings and clears the call log and short-URL records that later
        // assertions read.
        StubServer.reset();
        // ButterKnife takes taps again once its re-enabling post has run; a test ending before
        // that would leave later tests' taps ignored
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void accountsForSale_tabsAndChannelFilterTheList() throws Exception {
        // Signing in puts a short token into the app's prefs; the listing and share tests compare
        // URLs against it.
        signIn("13800000001");
        // openList fails the test at once if the static starter opened anything other than
        // GameListActivity.
        GameListActivity list = openList("星海远征");
        // Waits on the private data list rather than the views, since the list arrives
        // asynchronously from the server.
        waitFor(() -> titles(list).size() == 2);
        // The order of the titles is the order the server returned them in, so this also checks no
        // re-sorting happens.
        assertEquals(Arrays.asList("星海远征 微信区 新手好号 首充双倍", "星海远征 QQ区 满级战舰 全皮肤"), titles(list));
        TabLayout tabs = list.findViewById(R.id.tabLayout);
        // Three tabs come from the server's account-type list; the custom view's tv_txt holds each
        // tab's label.
        assertEquals(3, tabs.getTabCount());
        // getCustomView() is non-null here only because the screen inflates custom tab views; a
        // plain tab would throw.
        assertEquals("满级号", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_txt)).getText().toString());

        // a tab's preset keyword filters the list and shows as a removable tag
        tabs.getTabAt(1).select();
        // Selecting tab 1 applies its preset keyword, so the list shrinks to the one title that
        // matches it.
        waitFor(() -> titles(list).equals(Arrays.asList("星海远征 QQ区 满级战舰 全皮肤")));
        // The last argument of find is true here and in the other tag lookups, matching the tag's
        // text as shown.
        assertNotNull(find(list.getWindow().getDecorView(), "满级 X", true));

        // removing the tag drops the keyword; then a channel from the popup
        settle();
        // A second tap right after the tab change could be swallowed by ButterKnife's debounce;
        // settle lets pending posts run first.
        find(list.getWindow().getDecorView(), "满级 X", true).performClick();
        // Removing the tag clears the keyword, so both listings return before the channel filter
        // is applied.
        waitFor(() -> titles(list).size() == 2);
        list.findViewById(R.id.second_relayout).performClick();
        // The channel choices open in a PopupWindow, so they are reached through the application's
        // shadow rather than the activity's views.
        PopupWindow channels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(channels.isShowing());
        RecyclerView choices = channels.getContentView().findViewById(R.id.recyclerView);
        // The popup is never attached to a real window here, so its RecyclerView has no child rows
        // until it is measured and laid out by hand; 1080 by 1000 is just large enough to lay out
        // every choice.
        choices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 1080, 1000);
        // text() walks the laid-out row views depth first and returns the first TextView whose
        // text is exactly this choice.
        TextView firstClass = text(choices, "首充号");
        firstClass.performClick();
        // Choosing 首充号 leaves only the listing whose title carries that channel.
        waitFor(() -> titles(list).equals(Arrays.asList("星海远征 微信区 新手好号 首充双倍")));
        // The chosen channel's name replaces the label on the channel button.
        assertEquals("首充号", ((TextView) list.findViewById(R.id.second_text)).getText().toString());
        // the system popup's own 全部 stays chosen
        List<?> systems = ReflectionHelpers.getField(list, "systemList");
        // Entry 0 is 全部 and stays selected, showing the channel choice did not touch the system
        // filter.
        assertEquals("全部", ReflectionHelpers.callInstanceMethod(systems.get(0), "getContent"));
        assertTrue(ReflectionHelpers.<Boolean>callInstanceMethod(systems.get(0), "isSelect"));
        assertEquals(Arrays.asList("全部", "安卓", "苹果"), contents(systems));
    }

    @Test
    public void accountsForSale_titleRequestFailing_stillLoadsTheList() throws Exception {
        // An empty object in accountTypes makes the server fail the tab request; the list request
        // is separate and still succeeds.
        StubServer.state().list("accountTypes").add(new JsonObject()); // the tab call fails (500)
        GameListActivity list = openList("星海远征");
        waitFor(() -> titles(list).size() == 2);
        // With the tab request failed, no tabs are added, but the two listings still load.
        assertEquals(0, ((TabLayout) list.findViewById(R.id.tabLayout)).getTabCount());
    }

    @Test
    public void openListing_endsInItsWebPageWithToken() throws Exception {
        signIn("13800000001");
        // Read right after sign-in; the same value must appear in the listing page's URL.
        String token = TestApp.prefs().getString("short_token", "");
        GameListActivity list = openList("星海远征");
        waitFor(() -> titles(list).size() == 2);
        RecyclerView cards = list.findViewById(R.id.recyclerView);
        // The RecyclerView creates views only for visible positions, so it is scrolled to position
        // 1 and given time until a holder exists.
        cards.scrollToPosition(1);
        waitFor(() -> cards.findViewHolderForAdapterPosition(1) != null);
        View card = cards.findViewHolderForAdapterPosition(1).itemView;
        // The tap goes on the cardView inside the row, which is the view that opens the listing.
        card.findViewById(R.id.cardView).performClick();
        Intent page = nextStarted();
        assertEquals(AgentWebActivity.class.getName(), page.getComponent().getClassName());
        // Building and setting up the web activity is what fills the static mUrl read on the next
        // line.
        AgentWebActivity web = Robolectric.buildActivity(AgentWebActivity.class, page).setup().get();
        String url = AgentWebActivity.mUrl;
        // The page URL starts with the portal address, the signed-in token and the app type, in
        // this order.
        assertTrue(url, url.startsWith("http://www.portal.example/app/index.html?type=1&token=" + token + "&appType=tanxinzhu"));
        // The hash route carries the listing's commId 10001, type 1, the game name and an empty
        // search keyword.
        assertTrue(url, url.endsWith("#/pigDetail?commId=10001&type=1&gamename=星海远征&keySearch="));
        assertNotNull(web);
    }

    @Test
    public void shareLink_copiedToClipboard_andSellOpensConsignment() throws Exception {
        signIn("13800000001");
        GameListActivity list = openList("星海远征");
        waitFor(() -> titles(list).size() == 2);
        list.findViewById(R.id.share_image).performClick();
        // The share tap shortens the link through the server and shows this toast once the text is
        // on the clipboard.
        waitFor(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The server records each shortened URL; the last one is the one this share created.
        JsonObject kept = lastShortUrl();
        // The copied text is the server's short link /s/ plus the recorded code, followed directly
        // by the platform blurb.
        assertTrue(copied, copied.startsWith(StubServer.url() + "/s/" + kept.get("code").getAsString() + "示例网合作安全交易平台"));
        // The long target the short code points at ends with the list route and the game name in
        // its percent-encoded form.
        assertTrue(kept.get("target").getAsString().endsWith("#/pigResList?name=%E6%98%9F%E6%B5%B7%E8%BF%9C%E5%BE%81"));

        // Lets ButterKnife's re-enabling post run so the sell tap is not ignored as a double tap.
        settle();
        list.findViewById(R.id.sell_image).performClick();
        Intent sell = nextStarted();
        assertEquals(ConsignmentActivity.class.getName(), sell.getComponent().getClassName());
        // The sell screen is ConsignmentActivity opened with the 我要卖 title extra.
        assertEquals("我要卖", sell.getStringExtra("title"));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void recycledCard_showsItsSafetyLineAgain() {
        // Row 0 has no accountGuarantee, row 1 has two entries, so the same holder sees both
        // cases.
        List<GameListBean.DataBean> rows = new ArrayList<>();
        rows.add(new com.google.gson.Gson().fromJson("{\"title\":\"甲\"}", GameListBean.DataBean.class));
        rows.add(new com.google.gson.Gson().fromJson("{\"title\":\"乙\",\"accountGuarantee\":[\"找回包赔\",\"平台担保\"]}", GameListBean.DataBean.class));
        Context context = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Raw types let the test call onCreateViewHolder and onBindViewHolder without naming the
        // adapter's holder class.
        RecyclerView.Adapter adapter = new GameListAdapter(context, rows);
        FrameLayout parent = new FrameLayout(context);
        // One holder is bound to row 0 and then to row 1, as a RecyclerView does when it recycles
        // a view.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        TextView line = holder.itemView.findViewById(R.id.game_detail);
        // With no guarantees, the safety line is hidden.
        assertEquals(View.GONE, line.getVisibility());
        adapter.onBindViewHolder(holder, 1);
        // Binding a row that has guarantees must make the line visible again after the previous
        // bind hid it.
        assertEquals(View.VISIBLE, line.getVisibility());
        // Each guarantee is followed by one space, so two entries end in a trailing space after
        // the prefix.
        assertEquals("安全信息：找回包赔 平台担保 ", line.getText().toString());
    }

    @Test
    public void nativeListingDetail_tabsShareBuyAndGameList() throws Exception {
        signIn("13800000001");
        String token = TestApp.prefs().getString("short_token", "");
        // The static starter launches from the application context; nextStarted returns the intent
        // it produced.
        GameDetailActivity.startActivity("10001", "1", "星海远征");
        Intent intent = nextStarted();
        assertEquals(GameDetailActivity.class.getName(), intent.getComponent().getClassName());
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        // The layout view stays hidden until the listing's details have loaded.
        waitFor(() -> detail.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        assertEquals("星海远征 QQ区 满级战舰 全皮肤", TestApp.text(detail, R.id.game_title));
        // The price is shown with a yuan sign and two decimals.
        assertEquals("¥888.00", TestApp.text(detail, R.id.game_price));
        assertEquals("平台担保.", TestApp.text(detail, R.id.game_security));
        // The product number shown is the commId passed to the starter.
        assertEquals("10001", TestApp.text(detail, R.id.game_product_num));
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        // Four pages sit under the tabs; the fourth is the recommended listings.
        assertEquals(4, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(3).getText().toString());

        // the recommended listings of the same game come from the server's list
        androidx.viewpager.widget.ViewPager pages = detail.findViewById(R.id.viewpager);
        // instantiateItem makes the pager hand back the fragment for page 3 even if that page has
        // not been shown.
        androidx.fragment.app.Fragment recommend = (androidx.fragment.app.Fragment) pages.getAdapter().instantiateItem(pages, 3);
        RecyclerView recommended = recommend.getView().findViewById(R.id.recyclerView);
        // The recommended list fills asynchronously; at least the two listings of the same game
        // must arrive.
        waitFor(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() >= 2);
        androidx.fragment.app.Fragment des = (androidx.fragment.app.Fragment) pages.getAdapter().instantiateItem(pages, 1);
        // Page 1's list must already have rows from the loaded details.
        assertTrue(((RecyclerView) des.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);

        detail.findViewById(R.id.share_image).performClick();
        waitFor(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));
        // Sharing from the detail screen also goes through the server's short-URL store, so the
        // last record is this share's target.
        String kept = lastShortUrl().get("target").getAsString();
        // The shared link carries an empty token parameter and never the signed-in token, and ends
        // with this listing's detail route.
        assertTrue(kept, kept.contains("?token=&") && !kept.contains(token) && kept.endsWith("#/pigDetail?commId=10001&type=1&gamename=%E6%98%9F%E6%B5%B7%E8%BF%9C%E5%BE%81"));

        detail.findViewById(R.id.buy).performClick();
        Intent buy = nextStarted();
        // The buy button leads to SecurityServiceActivity with the listing's commId, the signed-in
        // token and platform 1.
        assertEquals(com.pelvador.pt.modules.nowbuy.avtivity.SecurityServiceActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("10001", buy.getStringExtra("commId"));
        assertEquals(token, buy.getStringExtra("token"));
        assertEquals("1", buy.getStringExtra("platform"));

        // The game icon area opens the list of accounts for that game, named by the gamename
        // extra.
        detail.findViewById(R.id.game_icon_layout).performClick();
        Intent games = nextStarted();
        assertEquals(GameListActivity.class.getName(), games.getComponent().getClassName());
        assertEquals("星海远征", games.getStringExtra("gamename"));
    }

    @Test
    public void nativeListingDetail_listingGone_showsNothing() throws Exception {
        // Listing 99999 is not in the server's seed, and no one is signed in for this test.
        GameDetailActivity.startActivity("99999", "1", "铁甲战线");
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, nextStarted()).setup().get();
        // The server's refusal surfaces as this toast.
        waitFor(() -> ShadowToast.showedToast("商品不存在"));
        // The content layout never becomes visible when the listing is missing.
        assertEquals(View.GONE, detail.findViewById(R.id.layout).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject lastShortUrl() {
        // The server keeps every shortened URL in this array, oldest first.
        com.google.gson.JsonArray kept = StubServer.state().list("shortUrls");
        // Takes the newest record; an empty array makes this throw IndexOutOfBoundsException
        // rather than return null.
        return kept.get(kept.size() - 1).getAsJsonObject();
    }

    /**
     * Starts the list the way the app's web bridge and game grid do, and opens the started screen.
     */
    static GameListActivity openList(String game) {
        // Mirrors the app's own start path, so the intent's extras are exactly those the starter
        // writes.
        GameListActivity.startActivity(game);
        Intent intent = nextStarted();
        // Fails early if the starter opened a different screen.
        assertEquals(GameListActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, which sends the list
        // request.
        return Robolectric.buildActivity(GameListActivity.class, intent).setup().get();
    }

    static List<String> titles(GameListActivity list) {
        // Reads the activity's private row list; a null field here would make the loop throw.
        List<GameListBean.DataBean> rows = ReflectionHelpers.getField(list, "dataBeanList");
        List<String> titles = new ArrayList<>();
        // Titles come out in the list's current order, so callers can compare whole lists.
        for (GameListBean.DataBean row : rows) {
            titles.add(row.getTitle());
        }
        return titles;
    }

    /**
     * The TextView showing the text in a popup's content.
     */
    private static TextView text(View view, String text) {
        // Compares the full displayed text exactly; a partial match does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // Any non-TextView that is a ViewGroup is searched child by child, depth first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    // The first match in depth-first order wins; later duplicates are never seen.
                    return found;
                }
            }
        }
        // Null when no view in the subtree shows exactly this text.
        return null;
    }

    private static List<String> contents(List<?> beans) {
        List<String> contents = new ArrayList<>();
        for (Object bean : beans) {
            // Each bean's getContent is called by reflection, keeping the list in the beans'
            // order.
            contents.add(ReflectionHelpers.callInstanceMethod(bean, "getContent"));
        }
        return contents;
    }

    @Test
    public void systemFilter_apple_leavesOutTheAndroidListing() throws Exception {
        // No sign-in is needed to browse the list.
        GameListActivity list = openList("星海远征");
        waitFor(() -> titles(list).size() == 2);
        // The first filter button opens the system popup.
        list.findViewById(R.id.first_relayout).performClick();
        RecyclerView systems = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        // The popup's three choices are 全部, 安卓 and 苹果; waiting on the count ensures its adapter
        // has them.
        waitFor(() -> systems.getAdapter().getItemCount() == 3);
        // The tap goes on the row's relayout, the view that takes the choice.
        TestApp.row(systems, "苹果").findViewById(R.id.relayout).performClick();
        // Picking 苹果 leaves only the listing not marked for Android.
        waitFor(() -> titles(list).equals(Arrays.asList("星海远征 微信区 新手好号 首充双倍")));
    }
}
