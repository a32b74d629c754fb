/*
 * Drives the message screens through Robolectric against StubServer: the message centre, private
 * chats, followed games with their sell messages, and system notifications. Before each test the
 * server is reset and ButterKnife's static debounce flag is re-enabled. A test then signs in,
 * opens a fragment through BaseFragmentActivity or an activity's start helper, and polls with
 * waitFor until server data shows up. Assertions cover the UI (row visibility, text, started
 * intents) as well as server state such as read flags and recorded calls. The helpers come from
 * TestApp and PersonJobsTest; tallLists forces a tall layout so every row is bound.
 */
package com.pelvador.pt.model.msg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.model.base.BaseFragmentActivity;
import com.pelvador.pt.model.chat.ui.ChatTXZActivity;
import com.pelvador.pt.model.chat.ui.ChatZXActivity;
import com.pelvador.pt.model.msg.fragment.MainMyFragment;
import com.pelvador.pt.model.msg.fragment.ShouMaiFragment;
import com.pelvador.pt.model.msg.ui.GameGuanZhuActivity;
import com.pelvador.pt.model.msg.ui.SystemNotifiActivity;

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

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

import static com.pelvador.pt.TestApp.find;
import static com.pelvador.pt.TestApp.nextStarted;
import static com.pelvador.pt.TestApp.open;
import static com.pelvador.pt.TestApp.prefs;
import static com.pelvador.pt.TestApp.row;
import static com.pelvador.pt.TestApp.settle;
import static com.pelvador.pt.TestApp.signIn;
import static com.pelvador.pt.TestApp.tap;
import static com.pelvador.pt.TestApp.text;
import static com.pelvador.pt.TestApp.waitFor;
import static com.pelvador.pt.TestApp.webUrl;
import static com.pelvador.pt.model.personcenter.fragment.PersonJobsTest.assertPage;
import static com.pelvador.pt.model.personcenter.fragment.PersonJobsTest.drain;
import static com.pelvador.pt.model.personcenter.fragment.PersonJobsTest.openMyTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre, private chats, followed games with their sell messages, and system
 * notifications, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MsgJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        StubServer.reset();
        // The flag is static, so a value left false by an earlier ButterKnife click would swallow
        // the first tap of the next test; forcing it to true makes every test start able to click.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void j7_messageCentreShowsTagsClearsDotsAndOpensEach() throws Exception {
        signIn("13800000001");
        View me = openMyTab();
        // Drains earlier intents, so the next intent read is the one the message row opens.
        drain();
        tap(me.findViewById(R.id.rl_message));
        View centre = open(BaseFragmentActivity.class, nextStarted()).getWindow().getDecorView();
        // Waits for the newest preview of each category to load.
        waitFor(() -> find(centre, "您收藏的商品已降价", true) != null);
        assertNotNull(find(centre, "欢迎来到账号交易平台", true));
        assertNotNull(find(centre, "今天下单有优惠", true));
        View trade = row(find(centre, "交易通知", true));
        // tv_xs_big is the unread dot on the trade row.
        assertEquals(View.VISIBLE, trade.findViewById(R.id.tv_xs_big).getVisibility());

        tap(trade.findViewById(R.id.rl_root));
        // Tapping the trade row opens a web page at /msg/trade.html on StubServer.
        assertPage(webUrl(nextStarted()), StubServer.url() + "/msg/trade.html");
        // The dot disappears only after the read call returns. The server then marks msgId 2 read
        // and leaves msgId 1 unread, so only the tapped category is cleared.
        waitFor(() -> trade.findViewById(R.id.tv_xs_big).getVisibility() == View.GONE);
        assertTrue(StubServer.state().find("messages", "msgId", "2").get("read").getAsBoolean());
        assertFalse(StubServer.state().find("messages", "msgId", "1").get("read").getAsBoolean());

        // a tap on the row's title, as a user taps it
        tap(centre, "私人消息");
        Intent chats = nextStarted();
        assertEquals(BaseFragmentActivity.class.getName(), chats.getComponent().getClassName());
        // The chats screen is a BaseFragmentActivity, identified by the fragment class carried in
        // its fragment_class extra.
        assertEquals(MainMyFragment.class.getName(), chats.getStringExtra("fragment_class"));
        tap(centre.findViewById(R.id.iv_kefu));
        assertEquals(ChatTXZActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void j7_signedOutShowsTheEmptyPanel_noChatsSaysNoNewMessage() throws Exception {
        BaseFragmentActivity.startActivity(RuntimeEnvironment.getApplication(), com.pelvador.pt.model.msg.fragment.MsgListFragment.class);
        View signedOut = open(BaseFragmentActivity.class, nextStarted()).getWindow().getDecorView();
        // Signed out, the list request is answered with 401. The screen shows the empty panel and
        // hides the list.
        waitFor(() -> StubServer.calls().toString().contains("lastMsgList -> code 401"));
        settle();
        assertEquals(View.VISIBLE, signedOut.findViewById(R.id.rl_empty_view).getVisibility());
        assertEquals(View.GONE, signedOut.findViewById(R.id.recycle).getVisibility());

        signIn("13900000002");
        // Walks the list backwards so removing by index does not skip the element that follows. It
        // drops every chat to or from user 20002, leaving that seller with no chats.
        for (int i = StubServer.state().list("chatMsgs").size() - 1; i >= 0; i--) {
            com.google.gson.JsonObject message = StubServer.state().list("chatMsgs").get(i).getAsJsonObject();
            if ("20002".equals(message.get("from").getAsString()) || "20002".equals(message.get("to").getAsString())) {
                StubServer.state().list("chatMsgs").remove(i); // a seller nobody has written to
            }
        }
        BaseFragmentActivity.startActivity(RuntimeEnvironment.getApplication(), com.pelvador.pt.model.msg.fragment.MsgListFragment.class);
        View seller = open(BaseFragmentActivity.class, nextStarted()).getWindow().getDecorView();
        waitFor(() -> find(seller, "还没有新消息哦~", true) != null);
        // With no chats, the system notice row shows no unread dot.
        assertEquals(View.GONE, row(find(seller, "系统通知", true)).findViewById(R.id.tv_xs_big).getVisibility());
    }

    @Test
    public void j8_privateChatsPinMarkReadDeleteAndOpen() throws Exception {
        signIn("13800000001");
        BaseFragmentActivity.startActivity(RuntimeEnvironment.getApplication(), MainMyFragment.class);
        View chats = open(BaseFragmentActivity.class, nextStarted()).getWindow().getDecorView();
        // unread: all that the shop sent (chatMsgs is shared: the chat area seeds this chat too)
        int unread = 0;
        // Counts the seeded messages from 20002 to 20001; the shop row's preview shows that number
        // as "[n 条]" and in its badge.
        for (com.google.gson.JsonElement message : StubServer.state().list("chatMsgs")) {
            if ("20002".equals(message.getAsJsonObject().get("from").getAsString()) && "20001".equals(message.getAsJsonObject().get("to").getAsString())) {
                unread++;
            }
        }
        String unreadText = String.valueOf(unread);
        waitFor(() -> find(chats, "[" + unreadText + " 条]  今天下单有优惠", true) != null);
        RecyclerView list = chats.findViewById(R.id.recycle);
        View shop = row(find(chats, "星海号铺", true));
        View friend = row(find(chats, "队友(老玩家)", true));
        // The shop row starts first in the list.
        assertEquals(0, list.indexOfChild(shop));
        assertEquals(unreadText, text(shop, R.id.tv_big));
        assertEquals(View.VISIBLE, friend.findViewById(R.id.iv_mdr).getVisibility());

        // tv_zd pins the chat. On success the friend row moves to index 0 and its label switches
        // to the unpin text.
        tap(friend.findViewById(R.id.tv_zd));
        waitFor(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> list.indexOfChild(row(find(chats, "队友(老玩家)", true))) == 0);
        assertEquals("取消置顶", text(row(find(chats, "队友(老玩家)", true)), R.id.tv_zd));

        // tv_read marks the shop chat read, which hides its tv_big unread badge.
        tap(row(find(chats, "星海号铺", true)).findViewById(R.id.tv_read));
        waitFor(() -> find(chats, "今天下单有优惠", true) != null);
        assertEquals(View.GONE, row(find(chats, "星海号铺", true)).findViewById(R.id.tv_big).getVisibility());

        tap(chats, "星海号铺");
        Intent chat = nextStarted();
        assertEquals(ChatZXActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("20002", chat.getStringExtra("toUserid"));
        tap(row(find(chats, "队友(老玩家)", true)).findViewById(R.id.rl_root));
        // The friend chat opens a web page whose URL carries userId 30009 and the friend's name.
        assertPage(webUrl(nextStarted()), "http://www.chat-host.example/app/index.html#/chat1v1Pw?userId=30009&name=老玩家&VNK=VNK_PLACEHOLDER");

        // The count is taken before deleting, because the list also holds this user's other chats;
        // the test then checks that exactly one row went away.
        int shown = list.getAdapter().getItemCount(); // also the chat area's consult chats of this user
        // tv_right_read asks for confirmation in a dialog, and tv_commit confirms the delete.
        tap(row(find(chats, "队友(老玩家)", true)).findViewById(R.id.tv_right_read));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, "确定删除吗?", true));
        tap(dialog.findViewById(R.id.tv_commit));
        waitFor(() -> find(chats, "队友(老玩家)", true) == null);
        assertEquals(shown - 1, list.getAdapter().getItemCount());
    }

    @Test
    public void j11_followGamesAndSeeTheirSellMessages() throws Exception {
        signIn("13800000001");
        BaseFragmentActivity.startActivity(RuntimeEnvironment.getApplication(), ShouMaiFragment.class);
        View screen = open(BaseFragmentActivity.class, nextStarted()).getWindow().getDecorView();
        waitFor(() -> find(screen, "幻境传说", true) != null && find(screen, "星海远征 QQ区 满级战舰 全皮肤", false) != null);
        // The sell message of an unfollowed game must not appear yet.
        assertNull(find(screen, "幻境传说 安卓官服", false));
        assertEquals("取消关注", text(row(find(screen, "星海远征", true)), R.id.tv_state));

        // Following the game posts likeGame, flips the label to unfollow, and makes that game's
        // sell message appear.
        tap(row(find(screen, "幻境传说", true)).findViewById(R.id.tv_state));
        waitFor(() -> "取消关注".equals(text(row(find(screen, "幻境传说", true)), R.id.tv_state)));
        assertTrue(StubServer.calls().contains("POST /appMsg.gsp?method=likeGame -> ec 200"));
        waitFor(() -> find(screen, "幻境传说 安卓官服", false) != null);

        drain();
        tap(screen.findViewById(R.id.tv_more));
        Intent more = nextStarted();
        assertEquals("游戏列表", more.getStringExtra("title"));
        GameGuanZhuActivity games = open(GameGuanZhuActivity.class, more);
        View list = games.getWindow().getDecorView();
        // waitFor repeats tallLists on every poll, so rows bound after later data loads are laid
        // out too; tallLists always returns true, so the find calls decide the result.
        tallLists(games.findViewById(R.id.first_recyclerView), games.findViewById(R.id.second_recyclerView));
        waitFor(() -> tallLists(games.findViewById(R.id.first_recyclerView), games.findViewById(R.id.second_recyclerView))
                && find(list, "云梦仙途", true) != null);
        assertEquals("取消关注", text(row(find(list, "幻境传说", true)), R.id.game_like_state));
        // Tapping the row titled X narrows the second list so that 幻境传说 is no longer shown.
        tap(row(find(list, "X", true)).findViewById(R.id.title_relayout));
        waitFor(() -> tallLists(games.findViewById(R.id.second_recyclerView)) && find(list, "幻境传说", true) == null);
        assertEquals("取消关注", text(row(find(list, "星海远征", true)), R.id.game_like_state));
        // Unfollowing 星海远征 turns its label back to "关注".
        tap(row(find(list, "星海远征", true)).findViewById(R.id.game_like_state));
        waitFor(() -> "关注".equals(text(row(find(list, "星海远征", true)), R.id.game_like_state)));

        ((EditText) games.findViewById(R.id.search_edit)).setText("云梦");
        // The search keeps only games matching "云梦", so 星海远征 disappears and 云梦仙途 stays.
        tap(games.findViewById(R.id.search));
        waitFor(() -> tallLists(games.findViewById(R.id.second_recyclerView)) && find(list, "星海远征", true) == null && find(list, "云梦仙途", true) != null);
    }

    @Test
    public void j12_systemNotifications() throws Exception {
        signIn("13800000001");
        SystemNotifiActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        View screen = open(SystemNotifiActivity.class, nextStarted()).getWindow().getDecorView();
        waitFor(() -> find(screen, "欢迎来到账号交易平台", true) != null);
        assertNotNull(find(screen, "平台通知", true));
        // The system notification screen lists platform notices only, not the price-drop notice
        // seen in the message centre.
        assertNull(find(screen, "您收藏的商品已降价", true));
    }

    @Test
    public void j12_systemNotificationsSignedOut_sayTheLoadFailed() throws Exception {
        SystemNotifiActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        open(SystemNotifiActivity.class, nextStarted());
        // Signed out, the screen's load fails and it shows a failure toast.
        waitFor(() -> "加载失败".equals(TestApp.toast()));
    }

    /**
     * Lays the lists out tall enough for all their rows to be bound (a short screen binds only the first).
     */
    static boolean tallLists(View... lists) {
        // Measures each view at exactly 1000 by 20000 pixels and lays it out at that size. It
        // always returns true, so it can be chained inside waitFor conditions.
        for (View list : lists) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 20000);
        }
        return true;
    }

    @Test
    public void serviceChatOpensInTheApp_staffOpenTheirInbox() throws Exception {
        signIn("13800000001");
        BaseFragmentActivity.startActivity(RuntimeEnvironment.getApplication(), MainMyFragment.class);
        View chats = open(BaseFragmentActivity.class, nextStarted()).getWindow().getDecorView();
        waitFor(() -> find(chats, "客服咨询", true) != null);
        tap(row(find(chats, "客服咨询", true)).findViewById(R.id.rl_root));
        Intent chat = nextStarted();
        assertEquals(ChatZXActivity.class.getName(), chat.getComponent().getClassName());
        // The customer service row opens the in-app chat with user 7964548 rather than a web page.
        assertEquals("7964548", chat.getStringExtra("toUserid"));

        // a staff user's message centre has the 买号咨询 row, which opens the staff inbox
        signIn("13700000005");
        // A staff user's message centre gets an extra row that opens ChatZiXunListActivity.
        BaseFragmentActivity.startActivity(RuntimeEnvironment.getApplication(), com.pelvador.pt.model.msg.fragment.MsgListFragment.class);
        View centre = open(BaseFragmentActivity.class, nextStarted()).getWindow().getDecorView();
        waitFor(() -> find(centre, "买号咨询", true) != null);
        tap(row(find(centre, "买号咨询", true)).findViewById(R.id.rl_root));
        assertEquals(com.pelvador.pt.model.chat.ui.ChatZiXunListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
