/*
 * Robolectric tests drive the help desk screen, the staff consult inbox, the private chat, the
 * report form, the purchase-intention form and a chat video message. They check both the views
 * shown and what StubServer recorded. Tests sign in with a phone number, start the screen from a
 * throwaway host activity and use waitFor until the expected text shows. The private-chat tests
 * first move OkHttp's dispatcher onto the main looper through callbacksOnMainLooper;
 * restoreCallbacks puts the saved executor back after every test, with the static
 * dispatcherExecutor field linking the two. Shared helpers such as find, click, last and countOf
 * come from ChatJobsTest.
 */
package com.pelvador.pt.model.chat.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.HttpManager;

import org.junit.After;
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

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.StubServer;

import static com.pelvador.pt.model.chat.ui.ChatJobsTest.click;
import static com.pelvador.pt.model.chat.ui.ChatJobsTest.countOf;
import static com.pelvador.pt.model.chat.ui.ChatJobsTest.find;
import static com.pelvador.pt.model.chat.ui.ChatJobsTest.last;
import static com.pelvador.pt.TestApp.settle;
import static com.pelvador.pt.TestApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The help desk (ChatTXZActivity), the staff inbox, private chat with block and report, the purchase intention and
 * the chat video, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChatDeskJobsTest {

    /**
     * User id that help desk messages are addressed to: last(DESK) reads what the signed-in user
     * sent from the desk, and addMessage(DESK, "20001", ...) posts a desk message to that user.
     */
    static final String DESK = "7042078";

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class; if it throws, JUnit fails every test here.
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        // Resets server state before each test; the get(0) reads further down rely on each list
        // starting with this test's entry.
        StubServer.reset();
    }

    /**
     * OkHttp's own executor, held while callbacksOnMainLooper has it swapped out; null means
     * nothing is swapped, which restoreCallbacks checks.
     */
    private static Object dispatcherExecutor;

    /**
     * Retrofit delivers a Call's callback on Android's main thread; under the JVM it picks its plain platform and calls
     * back on OkHttp's thread. The private chat polls with a Call, so here its requests run from the main looper.
     */
    static void callbacksOnMainLooper() {
        // The client is taken from Retrofit's call factory, so the cast holds only while
        // HttpManager builds Retrofit on an OkHttpClient.
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) HttpManager.getInstance().getRetrofit().callFactory();
        // Saved before the swap for restoreCallbacks; a second call before a restore would save
        // the replacement instead, so it runs once per test through openPrivate.
        dispatcherExecutor = ReflectionHelpers.getField(client.dispatcher(), "executorService");
        ReflectionHelpers.setField(client.dispatcher(), "executorService", new java.util.concurrent.AbstractExecutorService() {
            @Override
            public void execute(Runnable command) {
                // Each queued call becomes a main-looper message, so the call and its callback run
                // only when the test lets the main looper process messages.
                new Handler(Looper.getMainLooper()).post(command);
            }

            // The lifecycle methods stop nothing and report an executor that is never shut down or
            // terminated, so the dispatcher keeps handing calls to it.
            @Override
            public void shutdown() {
            }

            @Override
            public java.util.List<Runnable> shutdownNow() {
                return new java.util.ArrayList<>();
            }

            @Override
            public boolean isShutdown() {
                return false;
            }

            @Override
            public boolean isTerminated() {
                return false;
            }

            @Override
            public boolean awaitTermination(long timeout, java.util.concurrent.TimeUnit unit) {
                return false;
            }
        });
    }

    @After
    public void restoreCallbacks() {
        // Only tests that went through openPrivate swapped the executor; for the rest the field is
        // null and nothing happens.
        if (dispatcherExecutor != null) {
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) HttpManager.getInstance().getRetrofit().callFactory();
            ReflectionHelpers.setField(client.dispatcher(), "executorService", dispatcherExecutor);
            // Cleared so the next test's check sees no swap in place.
            dispatcherExecutor = null;
        }
    }

    @Test
    public void helpDesk_readsSendsAndAnswersItsHelpItems() throws Exception {
        // Later assertions expect this account to send messages as "20001".
        TestApp.signIn("13800000001");
        TestApp.prefs().edit().putString("user_nickname", "我").putString("user_avatar", "R.drawable.app_logo_main").commit();
        Activity host = host();
        ChatTXZActivity.startActivity(host);
        ChatTXZActivity desk = TestApp.open(ChatTXZActivity.class, shadowOf(host).getNextStartedActivity());
        View decor = desk.getWindow().getDecorView();
        // waitFor repeats the check until the desk's first message is shown, which covers the
        // screen's first load from the server.
        waitFor(() -> find(decor, "欢迎来到官方客服，请描述您的问题。", true) != null);

        ((EditText) desk.findViewById(R.id.et_chat_message)).setText("账号被找回了怎么办");
        desk.findViewById(R.id.tv_btn_send).performClick();
        waitFor(() -> find(decor, "账号被找回了怎么办", true) != null);
        // The typed text is stored as a message to DESK sent from "20001".
        assertEquals("20001", last(DESK).get("from").getAsString());

        // Tapping a help item shows its answer text in the list.
        click(find(decor, "如何寄售账号？", true));
        waitFor(() -> find(decor, "在寄售页面填写账号信息，审核通过后即可上架。", true) != null);

        // The result is dropped, so the next nextStarted() returns the intent the link tap starts.
        TestApp.nextStarted();
        click(find(decor, "交易须知", true));
        assertEquals(AgentWebActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        // AgentWebActivity.mUrl is static, so it holds the URL of the latest web screen opened.
        assertEquals("http://www.shop-portal.example/help/rules.html", AgentWebActivity.mUrl);

        // One self-service tap adds exactly one serviceRequests entry on the server.
        desk.findViewById(R.id.ll_zzfw).performClick();
        waitFor(() -> find(decor, "已收到您的自助服务请求，请稍候。", true) != null);
        assertEquals(1, StubServer.state().list("serviceRequests").size());
    }

    @Test
    public void staffInbox_listsAllTheConsultsAndSwitchesOnlineStatus() throws Exception {
        // Signs in as the staff account whose inbox holds 11 consults.
        TestApp.signIn("13700000005");
        Activity host = host();
        ChatZiXunListActivity.startActivity(host);
        ChatZiXunListActivity inbox = TestApp.open(ChatZiXunListActivity.class, shadowOf(host).getNextStartedActivity());
        RecyclerView rows = inbox.findViewById(R.id.recycle);
        // Holds until the adapter exists and has all 11 rows, not only the first ones bound.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 11);
        TextView status = inbox.findViewById(R.id.tv_line_stauts);
        waitFor(() -> "在线".equals(status.getText().toString()));

        // TestApp.find searches the inbox rows, and click climbs from the matched text to its
        // clickable parent.
        click(TestApp.find(rows, "寻宝玩家", true));
        Intent consult = TestApp.nextStarted();
        assertEquals(ChatZXActivity.class.getName(), consult.getComponent().getClassName());
        // The tapped consult opens ChatZXActivity aimed at user "20001".
        assertEquals("20001", consult.getStringExtra("toUserid"));

        inbox.findViewById(R.id.ll_line).performClick();
        // ll_line shows a PopupWindow, read back as the latest popup Robolectric recorded for the
        // application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView options = popup.getContentView().findViewById(R.id.recycler_line);
        // The popup's list is measured and laid out by hand, 1000 px wide and at most 1000 px
        // tall, so its rows exist as child views that TestApp.find can reach.
        options.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 1000, 1000);
        click(TestApp.find(options, "离线", true));
        // The label changes only after the server round trip, so it is waited for; the server then
        // holds onlineStatus "0" for this phone's user.
        waitFor(() -> "离线".equals(status.getText().toString()));
        assertEquals("0", StubServer.state().userByPhone("13700000005").get("onlineStatus").getAsString());
    }

    @Test
    public void privateChat_sendsAnswersHelpAndBlocksThenUnblocks() throws Exception {
        // openPrivate reroutes OkHttp to the main looper and opens the chat with user 20002,
        // titled from its start argument.
        ChatPrivateAcitivity chat = openPrivate();
        View decor = chat.getWindow().getDecorView();
        waitFor(() -> find(decor, "你好，这个号还在吗？", true) != null);
        assertEquals("星海号铺", ((TextView) chat.findViewById(R.id.tv_title_tv)).getText().toString());

        ((EditText) chat.findViewById(R.id.et_chat_message)).setText("今晚可以交易");
        chat.findViewById(R.id.tv_btn_send).performClick();
        waitFor(() -> find(decor, "今晚可以交易", true) != null);

        // A help item here is sent as a message to "20002" from "20001", checked through
        // last("20002").
        click(find(decor, "这个号包赔吗？", true));
        waitFor(() -> "这个号包赔吗？".equals(last("20002").get("msgContent").getAsString()));
        assertEquals("the help reply goes to the chat's user", "20001", last("20002").get("from").getAsString());

        // rl_more opens the more menu and ll_lahei toggles blocking; this first pair of taps
        // blocks.
        chat.findViewById(R.id.rl_more).performClick();
        chat.findViewById(R.id.ll_lahei).performClick();
        waitFor(() -> "已拉黑".equals(ShadowToast.getTextOfLatestToast()));
        // While blocked, rl_lahei_view is shown and a send is refused with a toast instead of a
        // message.
        waitFor(() -> chat.findViewById(R.id.rl_lahei_view).getVisibility() == View.VISIBLE);
        ((EditText) chat.findViewById(R.id.et_chat_message)).setText("还在吗");
        chat.findViewById(R.id.tv_btn_send).performClick();
        waitFor(() -> "您已拉黑该用户，如需交流请先解除拉黑".equals(ShadowToast.getTextOfLatestToast()));

        // The same two taps again undo the block and leave the server's blacklist empty.
        chat.findViewById(R.id.rl_more).performClick();
        chat.findViewById(R.id.ll_lahei).performClick();
        waitFor(() -> "已取消拉黑".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, StubServer.state().list("blacklist").size());
    }

    @Test
    public void reportUser_fromThePrivateChat() throws Exception {
        ChatPrivateAcitivity chat = openPrivate();
        // Waiting for the title makes sure the chat has loaded before its menu is used.
        waitFor(() -> "星海号铺".equals(((TextView) chat.findViewById(R.id.tv_title_tv)).getText().toString()));
        chat.findViewById(R.id.rl_more).performClick();
        // Drops whatever was started so far, so the next read is the report screen that ll_jubao
        // starts.
        TestApp.nextStarted();
        chat.findViewById(R.id.ll_jubao).performClick();
        Intent intent = TestApp.nextStarted();
        // The report screen receives the other user as the int extra userId, 20002, while the chat
        // was opened with the string "20002".
        assertEquals(20002, intent.getIntExtra("userId", 0));
        JuBaoActivity report = TestApp.open(JuBaoActivity.class, intent);

        report.findViewById(R.id.tv_submit).performClick();
        // Empty content is refused on the spot with a toast, so no wait is needed.
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_content)).setText("发布虚假账号信息");
        report.findViewById(R.id.tv_submit).performClick();
        // With content but no type, the server answers code 400, read from StubServer.calls(), and
        // the completion view stays GONE.
        waitFor(() -> StubServer.calls().contains("POST /pwAction.do?method=reportUser -> code 400"));
        assertEquals("a report without a type stays on the form", View.GONE, report.findViewById(R.id.ll_wangcheng_view).getVisibility());

        // ll_3 selects a type; the stored report then carries it as a one-element JSON array in
        // tags, with the other user and the content.
        report.findViewById(R.id.ll_3).performClick();
        report.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> report.findViewById(R.id.ll_wangcheng_view).getVisibility() == View.VISIBLE);
        JsonObject stored = StubServer.state().list("reports").get(0).getAsJsonObject();
        assertEquals("20002", stored.get("reportUserId").getAsString());
        assertEquals("[\"虚假欺骗\"]", stored.get("tags").toString());
        assertEquals("发布虚假账号信息", stored.get("content").getAsString());
        // Submitting again from the completion view closes the screen.
        report.findViewById(R.id.tv_submit).performClick();
        assertTrue(report.isFinishing());
    }

    @Test
    public void purchaseIntention_picksGameClientZoneAndSubmits() throws Exception {
        TestApp.signIn("13800000001");
        Activity host = host();
        SubYiXiangActivity.startActivity(host);
        SubYiXiangActivity form = TestApp.open(SubYiXiangActivity.class, shadowOf(host).getNextStartedActivity());

        // The form checks the game first: submit and the zone field both refuse with toasts until
        // a game is picked.
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择游戏!", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tv_zone).performClick();
        assertEquals("请先选择游戏!", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.tv_game_name).performClick();
        // The game dialog may show after loading, so it is waited for before TestApp.find searches
        // its window.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog games = ShadowDialog.getLatestDialog();
        click(TestApp.find(games.getWindow().getDecorView(), "星海远征", true));
        games.findViewById(R.id.tv_sure).performClick();
        assertEquals("星海远征", ((TextView) form.findViewById(R.id.tv_game_name)).getText().toString());

        form.findViewById(R.id.tv_kehuduan).performClick();
        Dialog clients = ShadowDialog.getLatestDialog();
        // Finishing the client dialog with no pick keeps its preselected entry, which the field
        // then shows.
        clients.findViewById(R.id.tv_finish).performClick();
        assertEquals("苹果版", ((TextView) form.findViewById(R.id.tv_kehuduan)).getText().toString());

        form.findViewById(R.id.tv_zone).performClick();
        // The zone dialog is a new one, so the wait compares against the client dialog until a
        // different showing dialog is latest.
        waitFor(() -> ShadowDialog.getLatestDialog() != clients && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        assertEquals("星辰一区", ((TextView) form.findViewById(R.id.tv_zone)).getText().toString());

        ((EditText) form.findViewById(R.id.et_price)).setText("500");
        form.findViewById(R.id.tv_submit).performClick();
        // With a price but no description the form refuses again.
        assertEquals("请填写描述!", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_desc)).setText("想要满级战舰号");
        form.findViewById(R.id.tv_submit).performClick();
        // On success the form finishes itself; the stored intention carries the user id, client,
        // zone and the sender "20001".
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = StubServer.state().list("purchaseIntentions").get(0).getAsJsonObject();
        assertEquals("7964548", stored.get("userid").getAsString());
        assertEquals("苹果版", stored.get("os").getAsString());
        assertEquals("星辰一区", stored.get("server").getAsString());
        assertEquals("20001", stored.get("from").getAsString());
    }

    @Test
    public void chatVideo_opensThePlayerWithItsUrl() throws Exception {
        // Adds a message from SERVICE's id to "20001", then rewrites it through the object last
        // returns into msgType 43 with a server-relative path, all before the chat opens and loads
        // it.
        ChatJobsTest.addMessage("7964548", "20001", "看视频");
        JsonObject video = last("20001");
        video.addProperty("msgType", 43);
        video.addProperty("msgContent", "/files/seed/clip.mp4");
        ChatZXActivity chat = ChatJobsTest.openConsult("13800000001", "客服咨询", "7964548");
        RecyclerView list = chat.findViewById(R.id.rcv_msg_list);
        // The video row exists only once the list binds it; fl_video is the view tapped.
        waitFor(() -> list.getChildCount() > 0 && list.findViewById(R.id.fl_video) != null);
        // Dropped so the next read is the intent the video tap starts.
        TestApp.nextStarted();
        click(list.findViewById(R.id.fl_video));
        Intent play = TestApp.nextStarted();
        assertEquals(ViedoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the relative path prefixed with the server's base URL.
        assertEquals(StubServer.url() + "/files/seed/clip.mp4", play.getStringExtra("playUrl"));
        ViedoPlayActivity player = TestApp.open(ViedoPlayActivity.class, play);
        assertNotNull(player.getWindow().getDecorView());
        // Exactly one such message remains after playing, so nothing was sent again.
        assertEquals(1, countOf("20001", "7964548", 43));
    }

    @Test
    public void helpDesk_pullingDownBringsTheOlderPageOnce() throws Exception {
        // 24 extra desk messages make the history longer than the first page.
        for (int i = 1; i <= 24; i++) {
            ChatJobsTest.addMessage(DESK, "20001", "客服消息" + i);
        }
        TestApp.signIn("13800000001");
        TestApp.prefs().edit().putString("user_nickname", "我").putString("user_avatar", "R.drawable.app_logo_main").commit();
        Activity host = host();
        ChatTXZActivity.startActivity(host);
        ChatTXZActivity desk = TestApp.open(ChatTXZActivity.class, shadowOf(host).getNextStartedActivity());
        // The first load shows 20 rows.
        waitFor(() -> ChatJobsTest.adapterSize(desk) == 20);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) desk.findViewById(R.id.pull_to_refresh_layout)).autoRefresh();
        waitFor(() -> ChatJobsTest.adapterSize(desk) == 26);
        ChatJobsTest.addMessage(DESK, "20001", "新的客服消息");
        // A new desk message arrives by polling, making 27.
        waitFor(() -> ChatJobsTest.adapterSize(desk) == 27);
        // settleLong gives polling many rounds; the count staying at 27 shows the older page was
        // not added a second time.
        settleLong();
        assertEquals("no page comes twice", 27, ChatJobsTest.adapterSize(desk));
    }

    @Test
    public void privateChat_sendsAPhotoAfterItsUpload() throws Exception {
        // Storage permissions are granted so the pick reaches the upload.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatPrivateAcitivity chat = openPrivate();
        waitFor(() -> find(chat.getWindow().getDecorView(), "你好，这个号还在吗？", true) != null);
        // file makes a 3000-byte deal.png in the cache dir, and pick hands it back as the gallery
        // result.
        ChatJobsTest.pick(chat, ChatJobsTest.file("deal.png", 3000));
        // One message of type 3 from "20001" to "20002" appears once the upload is done, its
        // content ending in the file name.
        waitFor(() -> countOf("20002", "20001", 3) == 1);
        assertTrue(last("20002").get("msgContent").getAsString().endsWith("deal.png"));
    }

    @Test
    public void helpDesk_keepsShowingNewMessagesAfterAnEarlierDeskCloses() throws Exception {
        TestApp.signIn("13800000001");
        TestApp.prefs().edit().putString("user_nickname", "我").putString("user_avatar", "R.drawable.app_logo_main").commit();
        Activity host = host();
        ChatTXZActivity.startActivity(host);
        // The earlier desk is built with a controller so the test can drive its lifecycle; two
        // desks run at once from two start intents.
        ActivityController<ChatTXZActivity> earlier = Robolectric.buildActivity(ChatTXZActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        ChatTXZActivity.startActivity(host);
        ChatTXZActivity desk = TestApp.open(ChatTXZActivity.class, shadowOf(host).getNextStartedActivity());
        View decor = desk.getWindow().getDecorView();
        waitFor(() -> find(decor, "欢迎来到官方客服，请描述您的问题。", true) != null);
        // The earlier desk is destroyed only after the later one has loaded; the new message must
        // still reach the later one.
        earlier.pause().stop().destroy();

        ChatJobsTest.addMessage(DESK, "20001", "您的工单已处理");
        waitFor(() -> find(decor, "您的工单已处理", true) != null);
    }

    @Test
    public void privateChat_sendingAPhotoLeavesTheUsersFileAsItWas() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatPrivateAcitivity chat = openPrivate();
        waitFor(() -> find(chat.getWindow().getDecorView(), "你好，这个号还在吗？", true) != null);
        // A real PNG from the app's resources is copied to album.png so the picked file has image
        // content; the path is relative to the directory the tests run in.
        byte[] photo = Files.readAllBytes(Paths.get("src/main/res/drawable/icon_head_img.png"));
        File album = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        Files.write(album.toPath(), photo);
        ChatJobsTest.pick(chat, album);
        waitFor(() -> countOf("20002", "20001", 3) == 1);
        // After the send, the picked file still holds the same bytes that were written to it.
        assertArrayEquals(photo, Files.readAllBytes(album.toPath()));
    }

    /** Five seconds of polling. */
    static void settleLong() throws InterruptedException {
        // Eleven settle rounds; what each round waits for is up to TestApp.settle.
        for (int i = 0; i < 11; i++) {
            settle();
        }
    }

    static Activity host() {
        // A plain Activity, fully set up, from which the start methods launch; each launch is read
        // back with shadowOf(host).getNextStartedActivity().
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The private chat with user 20002, opened by its start method (nothing in the app opens it). */
    static ChatPrivateAcitivity openPrivate() {
        // Swapped first so even the chat's first poll runs on the main looper; restoreCallbacks
        // undoes it after the test.
        callbacksOnMainLooper();
        TestApp.signIn("13800000001");
        TestApp.prefs().edit().putString("user_nickname", "我").putString("user_avatar", "R.drawable.app_logo_main").commit();
        Activity host = host();
        ChatPrivateAcitivity.startActivity(host, "星海号铺", "20002");
        return TestApp.open(ChatPrivateAcitivity.class, shadowOf(host).getNextStartedActivity());
    }
}
