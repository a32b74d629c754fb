/*
 * Exercises the older consignment screens under Robolectric against the stub server, with one
 * seller signed in before each test. It covers the game picker with its publisher filter, letter
 * index and search, and the browse mode that links to a game list. It also covers the type,
 * channel and server chain, the information form with its picture, input checks, SMS code and
 * submit, and the result screen. Each screen is started through its static startActivity and built
 * by openNext from the intent queued for it, and data from the server is awaited with
 * TestApp.waitFor. The helpers at the end fill the form, find a labelled attribute row's edit text
 * and read the name from the one-entry JSON maps the chain passes along.
 */
package com.pelvador.pt.modules.consignment.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.modules.order.OrderJobsTest;
import com.pelvador.pt.modules.order.seller.activity.SellerOrderActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.OrderApi;
import stubserver.StubServer;

import static com.pelvador.pt.TestApp.root;
import static com.pelvador.pt.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older line's consignment: pick a game (J1), browse all games (J2), type -> channel -> server
 * (J3), fill in and submit (J4) and the result screen (J5), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ConsignmentJobsTest {

    /**
     * Signed in before every test; the same number passes the form's phone check and is the one
     * the SMS code is read back for.
     */
    private static final String SELLER = "13900000002";

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        StubServer.reset();
        // Signing in after the reset makes the login part of the fresh server state for every
        // test.
        TestApp.signIn(SELLER);

    }

    @Test
    public void pickGameToConsign() throws Exception {
        // The title given here becomes the screen's title, as the assertion below checks.
        ConsignmentActivity.startActivity("我要卖");
        ConsignmentActivity screen = openNext(ConsignmentActivity.class);
        View root = root(screen);
        View games = screen.findViewById(R.id.second_recyclerView);
        // Both lists must be filled first: games in the right-hand list and publishers such as
        // 幻境网络 in the left-hand one.
        TestApp.waitFor(() -> OrderJobsTest.shown(games, "星海远征") != null && TestApp.find(root, "幻境网络", true) != null);
        assertEquals("我要卖", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertNotNull(TestApp.find(screen.findViewById(R.id.first_recyclerView), "全部", true));

        // Picking a publisher narrows the game list: 星海远征 disappears while 云梦仙途 stays.
        tap(root, "幻境网络");
        TestApp.waitFor(() -> OrderJobsTest.shown(games, "星海远征") == null && OrderJobsTest.shown(games, "云梦仙途") != null);
        View row = OrderJobsTest.shown(games, "云梦仙途");
        tap(row.findViewById(R.id.game_android));
        Intent type = TestApp.nextStarted();
        assertEquals(ConsignmentTypeActivity.class.getName(), type.getComponent().getClassName());
        // The Android and iOS buttons of one game start the type screen with different aid values,
        // 402 and 401.
        assertEquals(402, type.getIntExtra("aid", 0));
        tap(row.findViewById(R.id.game_ios));
        assertEquals(401, TestApp.nextStarted().getIntExtra("aid", 0));
    }

    @Test
    public void searchShowsTheRowsOfTheLastRequest() throws Exception {
        ConsignmentActivity.startActivity("我要卖");
        ConsignmentActivity screen = openNext(ConsignmentActivity.class);
        View root = root(screen);
        View games = screen.findViewById(R.id.second_recyclerView);
        TestApp.waitFor(() -> OrderJobsTest.shown(games, "铁甲战线") != null);
        // Tapping the letter Y in the index hides 铁甲战线; settle lets that request finish before the
        // check.
        tap(screen.findViewById(R.id.first_recyclerView), "Y");
        TestApp.settle();
        assertNull(OrderJobsTest.shown(games, "铁甲战线"));
        ((EditText) screen.findViewById(R.id.search_edit)).setText("传说");
        tap(screen.findViewById(R.id.search));
        TestApp.waitFor(() -> OrderJobsTest.shown(games, "幻境传说") != null);
        assertNull(OrderJobsTest.shown(games, "云梦仙途"));
        assertNull(OrderJobsTest.shown(games, "星海远征"));
    }

    @Test
    public void browseAllGames_fromTheWebShellsGameList() throws Exception {
        // The 游戏列表 title switches the rows to browse mode: the Android button is hidden and a
        // detail button is shown.
        ConsignmentActivity.startActivity("游戏列表");
        ConsignmentActivity screen = openNext(ConsignmentActivity.class);
        View root = root(screen);
        TestApp.waitFor(() -> TestApp.find(root, "幻境传说", true) != null);
        View row = OrderJobsTest.row(screen.findViewById(R.id.second_recyclerView), "幻境传说");
        assertEquals(View.GONE, row.findViewById(R.id.game_android).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.game_detail).getVisibility());
        tap(row.findViewById(R.id.game_detail));
        // The detail button starts the game list screen, named by class, with the game name as the
        // gamename extra.
        Intent list = TestApp.nextStarted();
        assertEquals("com.pelvador.pt.modules.game.activity.GameListActivity", list.getComponent().getClassName());
        assertEquals("幻境传说", list.getStringExtra("gamename"));
    }

    @Test
    public void chooseTypeChannelServer() throws Exception {
        // The chain starts directly from game 402; each pick opens another ConsignmentTypeActivity
        // whose title names the level.
        ConsignmentTypeActivity.startActivity(402);
        ConsignmentTypeActivity types = openNext(ConsignmentTypeActivity.class);
        TestApp.waitFor(() -> TestApp.find(root(types), "账号", true) != null);
        assertEquals("选择类型", ((TextView) types.findViewById(R.id.title)).getText().toString());
        tap(types.findViewById(R.id.recyclerView), "账号");

        ConsignmentTypeActivity channels = openNext(ConsignmentTypeActivity.class);
        TestApp.waitFor(() -> TestApp.find(root(channels), "安卓官服", true) != null);
        assertEquals("选择渠道", ((TextView) channels.findViewById(R.id.title)).getText().toString());
        tap(channels.findViewById(R.id.recyclerView), "安卓官服");

        ConsignmentTypeActivity servers = openNext(ConsignmentTypeActivity.class);
        TestApp.waitFor(() -> TestApp.find(root(servers), "紫霄", true) != null);
        assertEquals("选择区服", ((TextView) servers.findViewById(R.id.title)).getText().toString());
        assertNotNull(TestApp.find(root(servers), "青云", true));
        tap(servers.findViewById(R.id.recyclerView), "紫霄");

        // Picking a server ends the chain by starting InformationActivity with type id 12, aid
        // "402" and the three picks; group reads the name out of each one-entry map.
        Intent information = TestApp.nextStarted();
        assertEquals(InformationActivity.class.getName(), information.getComponent().getClassName());
        assertEquals(12, information.getIntExtra("typeId", 0));
        assertEquals("402", information.getStringExtra("aid"));
        assertEquals("账号", group(information.getStringExtra("topGroup")));
        assertEquals("安卓官服", group(information.getStringExtra("secondGroup")));
        assertEquals("紫霄", group(information.getStringExtra("thirdGroup")));
    }

    @Test
    public void fillInAndSubmitAConsignment_thenTheResultScreen() throws Exception {
        InformationActivity form = openForm();
        View root = root(form);
        // The banner shows game > type > channel > server built from openForm's maps, and the 等级
        // row shows that the template has loaded.
        TestApp.waitFor(() -> TestApp.find(root, "云梦仙途 > 账号 > 苹果官服 > 月华", false) != null && TestApp.find(root, "等级", false) != null);
        assertEquals(View.VISIBLE, form.findViewById(R.id.account_card).getVisibility());

        // one picture from the gallery
        clickAddPicture(form);
        // In the dialog the add cell opens, the cream button leads to a picker started for a
        // result.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cream));
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        // The picked file is copied from a seed image held by the stub server, so it is a readable
        // picture.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(StubServer.state().file("/files/seed/game-4.png").bytes);
        }
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Two items mean the uploaded picture plus the add cell, which stays last.
        TestApp.waitFor(() -> ((RecyclerView) form.findViewById(R.id.image_recyclerView)).getAdapter().getItemCount() == 2);

        // fill takes account, password, level, price, title, phone and QQ, in that order.
        fill(form, "12345678", "secret99", "80", "520", "仙尊号 坐骑全", SELLER, "10001");
        tap(form.findViewById(R.id.account_first));
        tap(form.findViewById(R.id.signing_yes));
        tap(form.findViewById(R.id.send_code));
        // The button's countdown label shows the code request succeeded; smsCode then reads back
        // the code the server sent to the seller.
        TestApp.waitFor(() -> ((TextView) form.findViewById(R.id.send_code)).getText().toString().endsWith("s后重新发送"));
        ((EditText) form.findViewById(R.id.verification_code)).setText(StubServer.state().smsCode(SELLER, "15"));
        tap(form.findViewById(R.id.submit));

        TestApp.waitFor(() -> "寄售成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new post is read back from the server under id 10010.
        JsonObject post = OrderApi.post(10010);
        assertNotNull(post);
        assertEquals("仙尊号 坐骑全", post.get("name").getAsString());
        assertEquals(520.0, post.get("price").getAsDouble(), 0.001);
        // The post is stored under the seller's server-side user id, not the phone number.
        assertEquals("20002", post.get("sellerId").getAsString());
        assertEquals("月华", post.get("zoneName").getAsString());
        assertEquals("账号", post.get("typeName").getAsString());
        assertEquals(1, post.getAsJsonArray("images").size());
        // The level 80 typed by fill ends up as an attribute value inside props.
        assertTrue(post.get("props").toString().contains("\"value\":\"80\""));
        assertTrue(form.isFinishing());

        // J5: the result screen, and on to the seller's listings
        InformationDetailActivity result = openNext(InformationDetailActivity.class);
        assertEquals("您已经完成寄售", ((TextView) result.findViewById(R.id.content)).getText().toString());
        assertEquals("继续寄售", ((TextView) result.findViewById(R.id.back_mall)).getText().toString());
        // The listings button opens the seller's orders screen with tag 1.
        tap(result.findViewById(R.id.order_list));
        Intent seller = TestApp.nextStarted();
        assertEquals(SellerOrderActivity.class.getName(), seller.getComponent().getClassName());
        assertEquals(1, seller.getIntExtra("tag", 0));
    }

    @Test
    public void submitChecks_inputRangesAndTheSmsCode() throws Exception {
        InformationActivity form = openForm();
        View root = root(form);
        TestApp.waitFor(() -> TestApp.find(root, "等级", false) != null);
        // Checks fire one at a time in the order below: account source, price, price minimum,
        // phone, contract, level limit, agreement, and last the server's code check.
        tap(form.findViewById(R.id.submit));
        assertEquals("请选择账号来源", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.account_second));
        tap(form.findViewById(R.id.submit));
        assertEquals("请输入出售价格", ShadowToast.getTextOfLatestToast());

        // A price of 9 is below the 10 yuan minimum.
        fill(form, "12345678", "secret99", "80", "9", "标题", SELLER, "10001");
        tap(form.findViewById(R.id.submit));
        assertEquals("出售价格不能低于10元", ShadowToast.getTextOfLatestToast());

        // A ten-digit phone number fails the phone check.
        fill(form, "12345678", "secret99", "80", "100", "标题", "1390000000", "10001");
        tap(form.findViewById(R.id.submit));
        assertEquals("请输入正确的联系电话", ShadowToast.getTextOfLatestToast());

        fill(form, "12345678", "secret99", "80", "100", "标题", SELLER, "10001");
        tap(form.findViewById(R.id.submit));
        assertEquals("请选择签署合同", ShadowToast.getTextOfLatestToast());

        // signing_no also counts as a choice, so the next failure is the level of 300, over the
        // limit of 200.
        tap(form.findViewById(R.id.signing_no));
        fill(form, "12345678", "secret99", "300", "100", "标题", SELLER, "10001");
        tap(form.findViewById(R.id.submit));
        assertEquals("等级不能超过200", ShadowToast.getTextOfLatestToast());

        // The first tap unchecks the agreement to show its toast and the second checks it again.
        tap(form.findViewById(R.id.tongyi_relayout));
        tap(form.findViewById(R.id.submit));
        assertEquals("请仔细阅读用户协议并勾选", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.tongyi_relayout));

        // a wrong SMS code: the server refuses, nothing is listed
        fill(form, "12345678", "secret99", "80", "100", "标题", SELLER, "10001");
        ((EditText) form.findViewById(R.id.verification_code)).setText("000000");
        // The post count is taken before the submit, so the refusal can be shown to add no post.
        int posts = StubServer.state().list("posts").size();
        tap(form.findViewById(R.id.submit));
        TestApp.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(posts, StubServer.state().list("posts").size());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void submit_aPriceWithCentsAndAnEmptiedLevel() throws Exception {
        InformationActivity form = openForm();
        View root = root(form);
        TestApp.waitFor(() -> TestApp.find(root, "等级", false) != null);
        tap(form.findViewById(R.id.account_first));
        tap(form.findViewById(R.id.signing_yes));
        fill(form, "12345678", "secret99", "80", "99.5", "仙尊号", SELLER, "10001");
        // An emptied level fails its own check even though every other field is valid.
        editOfRow(form.findViewById(R.id.recyclerView), "等级").setText("");
        tap(form.findViewById(R.id.submit));
        assertEquals("请输入正确的等级", ShadowToast.getTextOfLatestToast());

        editOfRow(form.findViewById(R.id.recyclerView), "等级").setText("80");
        tap(form.findViewById(R.id.send_code));
        TestApp.waitFor(() -> ((TextView) form.findViewById(R.id.send_code)).getText().toString().endsWith("s后重新发送"));
        ((EditText) form.findViewById(R.id.verification_code)).setText(StubServer.state().smsCode(SELLER, "15"));
        tap(form.findViewById(R.id.submit));
        TestApp.waitFor(() -> "寄售成功".equals(ShadowToast.getTextOfLatestToast()));
        // 99.5 is stored as sent, so the price is not rounded to whole yuan.
        assertEquals(99.5, OrderApi.post(10010).get("price").getAsDouble(), 0.001);
    }

    // ---------------------------------------------------------------- helpers

    private InformationActivity openForm() {
        // the iOS client's chain (type 13 has the default template: account, password, level, sex)
        InformationActivity.startActivity(13, "401", "{\"13\":\"账号\"}", "{\"24\":\"苹果官服\"}", "{\"36\":\"月华\"}");
        return openNext(InformationActivity.class);
    }

    private static void fill(InformationActivity form, String account, String password, String level, String price,
                             String title, String phone, String qq) {
        ((EditText) form.findViewById(R.id.game_account)).setText(account);
        ((EditText) form.findViewById(R.id.game_password)).setText(password);
        // The level lives in a template row and is found by its 等级 label, not by a view id.
        EditText levelEdit = editOfRow(form.findViewById(R.id.recyclerView), "等级");
        // Every call overwrites every field, so a later fill undoes an earlier one, including the
        // level; the description is always 描述.
        levelEdit.setText(level);
        ((EditText) form.findViewById(R.id.price)).setText(price);
        ((EditText) form.findViewById(R.id.commodity_title)).setText(title);
        ((EditText) form.findViewById(R.id.product_description)).setText("描述");
        ((EditText) form.findViewById(R.id.contact_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.contact_qq)).setText(qq);
    }

    private static void clickAddPicture(InformationActivity form) {
        RecyclerView images = form.findViewById(R.id.image_recyclerView);
        // idle(50) lets the image list lay out, so its last child, the add cell, exists to be
        // tapped.
        TestApp.idle(50);
        tap(images.getChildAt(images.getChildCount() - 1).findViewById(R.id.comment_image));
    }

    public static EditText editOfRow(View list, String label) {
        // Returns the first EditText found under the row labelled label; get(0) throws
        // IndexOutOfBoundsException if that row holds none.
        View row = OrderJobsTest.row(list, label);
        List<EditText> edits = new ArrayList<>();
        collect(row, EditText.class, edits);
        return edits.get(0);
    }

    public static <T extends View> void collect(View view, Class<T> type, List<T> into) {
        // The walk is depth-first with each parent before its children, so matches come out in
        // layout order, and the starting view counts when it matches.
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    public static String group(String json) {
        // Returns the value of the first entry, so {"23":"安卓官服"} gives 安卓官服, and an empty object
        // gives null.
        JsonObject object = new JsonParser().parse(json).getAsJsonObject();
        for (java.util.Map.Entry<String, JsonElement> entry : object.entrySet()) {
            return entry.getValue().getAsString();
        }
        return null;
    }

    public static <T extends Activity> T openNext(Class<T> type) {
        // TestApp.started supplies the intent started for type, which TestApp.open then builds
        // into that activity.
        return TestApp.open(type, TestApp.started(type));
    }
}
