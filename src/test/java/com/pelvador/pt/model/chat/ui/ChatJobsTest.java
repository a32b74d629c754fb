/*
 * Robolectric tests open the consult chat through ChatZXActivity.startActivity, as the customer
 * account or as the staff account. They check the rows shown, the messages StubServer stores and
 * the web or detail screens that taps start. Each test works on server state reset by
 * StubServer.reset() and uses waitFor until loads and polls have shown up. The static helpers
 * below are shared with ChatDeskJobsTest: find scrolls message lists to reach rows not yet bound,
 * and last and countOf read the server's chatMsgs list. pick plays a gallery result back to a
 * screen, and click and rowOf turn a matched text into the view that takes the tap.
 */
package com.pelvador.pt.model.chat.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.model.details.GameDetailActivity;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import stubserver.StubServer;

import static com.pelvador.pt.TestApp.nextStarted;
import static com.pelvador.pt.TestApp.settle;
import static com.pelvador.pt.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The consult chat (ChatZXActivity) as a customer and as staff, against the stand-in server: reading and polling,
 * sending, cards, the staff's quote and tools.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChatJobsTest {

    /**
     * User id on the other side of the customer's consult: messages the customer sends are stored
     * with to = SERVICE, and addMessage(SERVICE, ...) posts from it.
     */
    static final String SERVICE = "7964548";

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class, before any test.
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        // Resets server state before each test so message counts start from the same content.
        StubServer.reset();
    }

    @Test
    public void consultChat_showsTheMessagesAndPollsForNewOnes() throws Exception {
        ChatZXActivity chat = openConsult("13800000001", "客服咨询", SERVICE);
        View decor = chat.getWindow().getDecorView();
        // Both expected texts must be shown before the header is checked, since they come from the
        // first load.
        waitFor(() -> find(decor, "您好，请问有什么可以帮您？", true) != null && find(decor, "猜你想问", true) != null);
        assertEquals("客服咨询", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_top_view).getVisibility());
        // tv_xt_num is filled after a load, so it is waited for; the staff-only layout_zhuanchu
        // stays GONE for a customer.
        waitFor(() -> "1".equals(((TextView) chat.findViewById(R.id.tv_xt_num)).getText().toString()));
        assertEquals(View.GONE, chat.findViewById(R.id.layout_zhuanchu).getVisibility());

        addMessage(SERVICE, "20001", "您的订单已发货");
        // The new server message reaches the open screen only by polling, so waitFor covers that
        // round.
        waitFor(() -> find(decor, "您的订单已发货", true) != null);

        // The self-service entry answers with a toast, after which the server holds two messages
        // of type 480001 from SERVICE to "20001" and the list reaches 6 rows.
        TestApp.tap(decor, "自助服务");
        waitFor(() -> "自助服务请求成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, countOf("20001", SERVICE, 480001));
        waitFor(() -> adapterSize(chat) == 6);

        // The result is dropped, so the next nextStarted() returns the intent the ll_lt_num tap
        // starts.
        nextStarted();
        chat.findViewById(R.id.ll_lt_num).performClick();
        assertEquals(AgentWebActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("http://www.shop-portal.example/txz/index.html#/msgReset?t=1", AgentWebActivity.mUrl);
    }

    @Test
    public void consultChat_sendsTextPhotoVideoAndVoice() throws Exception {
        // RECORD_AUDIO is granted along with storage because this test also records a voice
        // message.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ChatZXActivity chat = openConsult("13800000001", "客服咨询", SERVICE);
        View decor = chat.getWindow().getDecorView();
        waitFor(() -> find(decor, "猜你想问", true) != null);

        ((EditText) chat.findViewById(R.id.et_chat_message)).setText("我想买星海远征的号");
        chat.findViewById(R.id.tv_btn_send).performClick();
        waitFor(() -> find(decor, "我想买星海远征的号", true) != null);
        // A sent text is stored with to = SERVICE and from = "20001".
        assertEquals("我想买星海远征的号", last(SERVICE).get("msgContent").getAsString());
        assertEquals("20001", last(SERVICE).get("from").getAsString());

        pick(chat, file("shot1.png", 2000));
        // Each pick sends once; waiting on the count before the next pick keeps the uploads apart.
        waitFor(() -> countOf(SERVICE, "20001", 3) == 1);
        assertTrue(last(SERVICE).get("msgContent").getAsString().endsWith("shot1.png"));
        pick(chat, file("shot2.png", 2000));
        waitFor(() -> countOf(SERVICE, "20001", 3) == 2);
        // An extra settle gives a late duplicate time to arrive before the count is checked again.
        settle();
        assertEquals("each pick sends only its own photos", 2, countOf(SERVICE, "20001", 3));

        pick(chat, file("clip.mp4", 5000));
        waitFor(() -> countOf(SERVICE, "20001", 43) == 1);
        // A video message carries a videoImgUrl starting with http besides its content.
        assertTrue(last(SERVICE).get("videoImgUrl").getAsString().startsWith("http"));
        pick(chat, file("shot3.png", 2000));
        // A photo picked after the video still goes out, making three.
        waitFor(() -> countOf(SERVICE, "20001", 3) == 3);

        View record = chat.findViewById(R.id.btn_audio_record);
        // ACTION_DOWN starts the record button, whose private mAudioFile is then read by
        // reflection.
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        File audio = ReflectionHelpers.getField(record, "mAudioFile");
        // 3000 zero bytes are written into that file so the upload has content.
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write(new byte[3000]);
        }
        // A 1100 ms sleep between down and up makes the press last over one second.
        Thread.sleep(1100);
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // Releasing sends one message of type 34, and no toast at all may follow.
        waitFor(() -> countOf(SERVICE, "20001", 34) == 1);
        settle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void consultChat_cardsAnswerOpenTheFormTheGoodAndTheOrder() throws Exception {
        ChatZXActivity chat = openConsult("13800000001", "客服咨询", SERVICE);
        View decor = chat.getWindow().getDecorView();
        waitFor(() -> find(decor, "如何购买账号？", true) != null);

        // Tapping a suggested question shows its answer text in the list.
        click(find(decor, "如何购买账号？", true));
        waitFor(() -> find(decor, "选好商品后点击购买，付款后客服会为您换绑账号。", true) != null);

        // Drops earlier starts so each later nextStarted() pairs with the tap just before it.
        nextStarted();
        click(find(decor, "我要选号", true));
        assertEquals(SubYiXiangActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(find(decor, "交易须知", true));
        assertEquals(AgentWebActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("http://www.shop-portal.example/help/rules.html", AgentWebActivity.mUrl);

        click(find(decor, "星海远征 QQ区 满级战舰 全皮肤", true));
        Intent detail = nextStarted();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The good's id 10001 is only checked as text inside the extras, whatever key holds it.
        assertTrue(detail.getExtras().toString(), detail.getExtras().toString().contains("10001"));

        // rowOf finds ll_root in the quote card's row; tapping it opens evaluate.html with the
        // card's id Q1001.
        rowOf(chat, R.id.ll_root, "估价申请：星海远征 QQ区 满级账号").performClick();
        assertEquals(AgentWebActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("http://www.shop-portal.example/evaluate.html?id=Q1001", AgentWebActivity.mUrl);

        View order = rowOf(chat, R.id.ll_root, "订单通知");
        order.performClick();
        assertEquals(AgentWebActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The expected order URL embeds the short_token read from prefs, with an empty string when
        // none is stored.
        String token = TestApp.prefs().getString("short_token", "");
        assertEquals("https://www.shop-portal.example/login.gsp?method=doLoginWithPage&token=" + token
                + "&fromType=TANXINZHU&page=/jsp/mobile/buy/orderDetail.jsp?orderNum=O20240501001$aid=0", AgentWebActivity.mUrl);
    }

    @Test
    public void staff_quotesAPriceOnTheCustomersCard() throws Exception {
        // Opened as the staff account toward user "20001", the chat shows that customer's quote
        // card with its tv_btn.
        ChatZXActivity chat = openConsult("13700000005", "寻宝玩家", "20001");
        View decor = chat.getWindow().getDecorView();
        waitFor(() -> find(decor, "估价申请：星海远征 QQ区 满级账号", true) != null);
        View button = rowOf(chat, R.id.tv_btn, "估价申请：星海远征 QQ区 满级账号");
        button.performClick();
        // The quote dialog is the latest dialog Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_gu_price)).setText("1200");
        ((EditText) dialog.findViewById(R.id.et_recive_num)).setText("900.5");
        ((EditText) dialog.findViewById(R.id.et_jianyi_price)).setText("1500");
        dialog.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The quote is stored with the card's id Q1001, the received price 900.5 as a number and
        // toUserid "20001".
        JsonObject quote = StubServer.state().list("quotes").get(0).getAsJsonObject();
        assertEquals("Q1001", quote.get("id").getAsString());
        assertEquals(900.5, quote.get("shouhaoPrice").getAsDouble(), 0.001);
        assertEquals("20001", quote.get("toUserid").getAsString());
        // The three entered values come back in one chat text in the order 1200, 900.5, 1500.
        waitFor(() -> find(decor, "估价结果：市场估价1200元，收号价900.5元，代售建议价1500元", true) != null);
    }

    @Test
    public void staff_useTheFiveToolsOfTheChat() throws Exception {
        ChatZXActivity chat = openConsult("13700000005", "寻宝玩家", "20001");
        View decor = chat.getWindow().getDecorView();
        // The staff tools show after loading; the customer-side self-service text is absent.
        waitFor(() -> chat.findViewById(R.id.layout_zhuanchu).getVisibility() == View.VISIBLE);
        assertNull(find(decor, "自助服务", true));

        chat.findViewById(R.id.layout_zhuanchu).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog staff = ShadowDialog.getLatestDialog();
        // Submitting with no target chosen gives a toast; picking a staff name then moves the
        // consult, stored with staffName kf_ajie.
        staff.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择转移会话的目标", ShadowToast.getTextOfLatestToast());
        click(find(staff.getWindow().getDecorView(), "客服阿杰", true));
        staff.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "转移成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("kf_ajie", StubServer.state().find("consults", "userid", "20001").get("staffName").getAsString());

        chat.findViewById(R.id.layout_xuanhao).performClick();
        // Waited for because the URL is set asynchronously; it carries shopAccountId 30001 and
        // userId 20001.
        waitFor(() -> "http://www.shop-portal.example/txz/index.html#/shopPreview?shopAccountId=30001&userId=20001".equals(AgentWebActivity.mUrl));

        // layout_zrht's dialog takes an order id and then posts a chat message naming that order.
        chat.findViewById(R.id.layout_zrht).performClick();
        Dialog contract = ShadowDialog.getLatestDialog();
        assertNotNull(find(contract.getWindow().getDecorView(), "订单ID", true));
        ((EditText) contract.findViewById(R.id.et_id)).setText("O20240501001");
        contract.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> find(decor, "请查看订单O20240501001的转让合同，确认后签署。", true) != null);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        chat.findViewById(R.id.layout_bpcl).performClick();
        Dialog papers = ShadowDialog.getLatestDialog();
        assertNotNull(find(papers.getWindow().getDecorView(), "商品ID", true));
        ((EditText) papers.findViewById(R.id.et_id)).setText("99999");
        // An unknown good id 99999 fails with a toast; the dialog is opened again for 10001, which
        // posts a message found by partial text.
        papers.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        chat.findViewById(R.id.layout_bpcl).performClick();
        papers = ShadowDialog.getLatestDialog();
        ((EditText) papers.findViewById(R.id.et_id)).setText("10001");
        papers.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> find(decor, "包赔材料", false) != null);

        // The last tool confirms with a toast; the tools used here leave three staffRecords
        // entries in all.
        chat.findViewById(R.id.layout_dlxx).performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, StubServer.state().list("staffRecords").size());
    }

    @Test
    public void pullingDown_bringsTheOlderPageOnce() throws Exception {
        // 24 extra messages from SERVICE make the history longer than the first page of 20.
        for (int i = 1; i <= 24; i++) {
            addMessage(SERVICE, "20001", "历史消息" + i);
        }
        ChatZXActivity chat = openConsult("13800000001", "客服咨询", SERVICE);
        waitFor(() -> adapterSize(chat) == 20);
        SmartRefreshLayout refresh = chat.findViewById(R.id.pull_to_refresh_layout);
        refresh.autoRefresh();
        // The older page brings the count from 20 to 28; one more settle confirms it is not loaded
        // twice.
        waitFor(() -> adapterSize(chat) == 28);
        settle();
        assertEquals(28, adapterSize(chat));
    }

    @Test
    public void videoOverTenMegabytes_isRefusedAndPhotosStillGo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatZXActivity chat = openConsult("13800000001", "客服咨询", SERVICE);
        waitFor(() -> adapterSize(chat) > 0);
        // 11 * 1024 * 1024 = 11,534,336 bytes, above the limit; the refusal comes before any
        // upload, so the toast is read at once.
        pick(chat, file("big.mp4", 11 * 1024 * 1024));
        assertEquals("此视频文件大小超过分享限制,请选择小于10M的文件", ShadowToast.getTextOfLatestToast());
        settle();
        // No server call so far contains "upload".
        assertFalse(StubServer.calls().toString().contains("upload"));
        // A photo picked after the refused video still sends.
        pick(chat, file("after.png", 2000));
        waitFor(() -> countOf(SERVICE, "20001", 3) == 1);

        // Calls made before the empty send are skipped by index, so only later calls are searched
        // for sendMsg.
        int sent = StubServer.calls().size();
        ((EditText) chat.findViewById(R.id.et_chat_message)).setText("");
        // Sending an empty text makes no sendMsg call.
        chat.findViewById(R.id.tv_btn_send).performClick();
        settle();
        assertFalse(StubServer.calls().subList(sent, StubServer.calls().size()).toString().contains("sendMsg"));
    }

    @Test
    public void consultChat_keepsShowingNewMessagesAfterAnEarlierChatScreenCloses() throws Exception {
        TestApp.signIn("13800000001");
        TestApp.prefs().edit().putString("user_nickname", "我").putString("user_avatar", "R.drawable.app_logo_main").commit();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatZXActivity.startActivity(host, "客服咨询", SERVICE);
        // The earlier screen is set up first and stays open while openConsult opens a second one
        // toward the same user.
        ActivityController<ChatZXActivity> earlier = Robolectric.buildActivity(ChatZXActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        ChatZXActivity chat = openConsult("13800000001", "客服咨询", SERVICE);
        View decor = chat.getWindow().getDecorView();
        waitFor(() -> find(decor, "猜你想问", true) != null);
        // Destroyed only after the second screen has loaded; the new message must still reach the
        // second one.
        earlier.pause().stop().destroy();

        addMessage(SERVICE, "20001", "您的订单已发货");
        waitFor(() -> find(decor, "您的订单已发货", true) != null);
    }

    // ---------------------------------------------------------------- helpers

    /**
     * The shown TextView with the text (or, not exact, containing it) in the activity, scrolling its message list
     * through the rows; null if none.
     */
    static TextView find(View root, String text, boolean exact) {
        // First pass over the views currently built.
        TextView found = TestApp.find(root, text, exact);
        androidx.recyclerview.widget.RecyclerView list = root.findViewById(R.id.rcv_msg_list);
        if (list == null) {
            list = root.findViewById(R.id.rcv_msg_fishpond_list);
        }
        // Returns at once when already found, or when there is no message list or adapter to
        // scroll.
        if (found != null || list == null || list.getAdapter() == null) {
            return found;
        }
        // RecyclerView builds views only for rows near the screen, so each position is scrolled to
        // and the tree searched again, stopping at the first hit and giving null after the last
        // row.
        for (int i = 0; found == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // idle(10) lets the scroll lay out the new rows before the search.
            TestApp.idle(10);
            found = TestApp.find(root, text, exact);
        }
        return found;
    }

    /**
     * Signs in and opens the consult chat the way the app's callers do (ChatZXActivity.startActivity).
     */
    static ChatZXActivity openConsult(String phone, String chatName, String toUserid) {
        TestApp.signIn(phone);
        // The same nickname and avatar prefs that the other open helpers set.
        TestApp.prefs().edit().putString("user_nickname", "我").putString("user_avatar", "R.drawable.app_logo_main").commit();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatZXActivity.startActivity(host, chatName, toUserid);
        return TestApp.open(ChatZXActivity.class, shadowOf(host).getNextStartedActivity());
    }

    static void addMessage(String from, String to, String text) throws Exception {
        // stubserver.ChatApi.add is looked up by name and called with (from, to, 1, text, null);
        // the constant 1 and the null JsonObject are passed as they stand.
        ReflectionHelpers.callStaticMethod(Class.forName("stubserver.ChatApi"), "add",
                ReflectionHelpers.ClassParameter.from(String.class, from), ReflectionHelpers.ClassParameter.from(String.class, to),
                ReflectionHelpers.ClassParameter.from(int.class, 1), ReflectionHelpers.ClassParameter.from(String.class, text),
                ReflectionHelpers.ClassParameter.from(JsonObject.class, null));
    }

    /** The newest message sent to userid. */
    static JsonObject last(String to) {
        // Scans chatMsgs in stored order and keeps overwriting, so the match nearest the end wins;
        // null when no message goes to that id.
        JsonObject last = null;
        for (int i = 0; i < StubServer.state().list("chatMsgs").size(); i++) {
            JsonObject message = StubServer.state().list("chatMsgs").get(i).getAsJsonObject();
            if (message.get("to").getAsString().equals(to)) {
                last = message;
            }
        }
        return last;
    }

    static int countOf(String to, String from, int msgType) {
        // Counts messages that match to, from and msgType together; a message missing one of those
        // fields makes get return null and the call throw.
        int count = 0;
        for (int i = 0; i < StubServer.state().list("chatMsgs").size(); i++) {
            JsonObject message = StubServer.state().list("chatMsgs").get(i).getAsJsonObject();
            if (message.get("to").getAsString().equals(to) && message.get("from").getAsString().equals(from)
                    && message.get("msgType").getAsInt() == msgType) {
                count++;
            }
        }
        return count;
    }

    static int adapterSize(Activity chat) {
        androidx.recyclerview.widget.RecyclerView list = chat.findViewById(R.id.rcv_msg_list);
        // -1 before the list has an adapter, so waits on a count stay false until it is set.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static File file(String name, int size) throws IOException {
        // The file goes in the app cache dir; an existing file of that name is cut or extended to
        // size.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength sets the length without writing content; only the name and size are chosen
            // here.
            out.setLength(size);
        }
        return file;
    }

    /** Taps the gallery entry and hands the screen the picked file as the picker would. */
    static void pick(Activity chat, File file) throws Exception {
        // Drains start-for-result records from earlier picks so the one found below belongs to
        // this tap.
        while (shadowOf(chat).getNextStartedActivityForResult() != null) {
            // earlier requests
        }
        chat.findViewById(R.id.layout_image).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = null;
        // The picker may start after other work, so the record is polled up to 100 times with 20
        // ms sleeps and looper idling, 2000 ms of sleep at most.
        for (int i = 0; i < 100 && request == null; i++) {
            Thread.sleep(20);
            TestApp.idle(20);
            request = shadowOf(chat).getNextStartedActivityForResult();
        }
        assertNotNull("the picker was not started", request);
        Intent data = new Intent();
        data.setData(Uri.fromFile(file));
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    /** Clicks the text, or the first parent that takes clicks. */
    static void click(View view) {
        assertNotNull(view);
        // Climbs until a view with a click listener or the top of the View tree; performClick then
        // runs on whichever view it stops at.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The view with that id in the message row that shows the text. */
    static View rowOf(Activity chat, int id, String text) {
        // The text is found with scrolling; TestApp.row then gives the row holding it, and the id
        // is looked up only inside that row.
        View view = find(chat.getWindow().getDecorView(), text, true);
        assertNotNull(text, view);
        View found = TestApp.row(view).findViewById(id);
        assertNotNull(found);
        return found;
    }
}
