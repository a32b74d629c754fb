/*
 * Robolectric tests that drive the membership screens against a stub HTTP server. Each test signs
 * a user in through TestApp and sets that user's member status on the server. It then reaches a
 * screen by the app's own path (splash, main screen, hub, member centre, or a web page's JS
 * bridge), taps views and waits for toasts, texts or started intents. Finally it checks both the
 * UI and the state the server recorded. The helpers at the end build these navigation chains and
 * keep activity controllers in fields, so a test can later pause and resume a screen.
 */
package com.pelvador.pt.model.vipperson.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.model.home.ui.MainActivity;
import com.pelvador.pt.model.home.ui.SplashActivity;
import com.pelvador.pt.model.vip.ui.HomeVipActivity;
import com.pelvador.pt.model.web.AgentWebActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

import static com.pelvador.pt.TestApp.awaitStarted;
import static com.pelvador.pt.TestApp.find;
import static com.pelvador.pt.TestApp.nextStarted;
import static com.pelvador.pt.TestApp.tap;
import static com.pelvador.pt.TestApp.waitFor;
import static com.pelvador.pt.TestApp.webUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Joining (EnterVipActivity), the activation page (JiHuoVipActivity), covers, the recycling and
 * listed-goods lists and the member tab (HomeVipFragment), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class VipMemberJobsTest {

    /**
     * The phone the tests sign in with and the user id the stub server keys member status by for
     * that phone; tests pair them, so changing one means changing the other.
     */
    private static final String BUYER = "13800000001";
    private static final String BUYER_ID = "20001";

    /**
     * The server starts once for the whole class; per-test isolation comes from the reset below.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        // Clears what the last test left on the server, so BUYER begins as a non-member, as the
        // tests that never set a status rely on.
        StubServer.reset();
        // ButterKnife's click guard is static: a click whose re-enabling post died with the last
        // test's looper would drop every later click
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void applyForMembership_withAvatarAndSmsCode_waitsForActivation() throws Exception {
        TestApp.signIn(BUYER);
        EnterVipActivity enter = openJoin();
        View decor = enter.getWindow().getDecorView();
        // Waiting for this text shows the join page has loaded its content before any tap.
        waitFor(() -> find(decor, "会员专享：寄售费率减半", false) != null);

        // avatar from the gallery (storage allowed), cropped picture back, uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(decor.findViewById(R.id.ifv_avatar));
        // The dialog's "cream" button is the choice that starts the picker; with storage granted
        // it starts at once, with request code 909.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cream));
        ShadowActivity.IntentForResult picker = shadowOf(enter).getNextStartedActivityForResult();
        assertEquals(909, picker.requestCode);
        // The file only has to be uploadable; its bytes begin like a PNG, and the test checks the
        // upload, not the image.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // Delivers the picker's result to the join page with the file's Uri as data, as a real
        // picker would.
        shadowOf(enter).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The avatar field stays "" until the upload returns; submitting before that would be
        // refused with "请选择头像", as the next test shows.
        waitFor(() -> !"".equals(ReflectionHelpers.getField(enter, "avatar")));

        ((EditText) decor.findViewById(R.id.et_nikename)).setText("星光");
        ((EditText) decor.findViewById(R.id.et_phone)).setText("13712345678");
        // Sending records a code on the server keyed by this phone and the purpose "applyVip",
        // which is read back below.
        tap(decor.findViewById(R.id.tv_send));
        waitFor(() -> "验证吗获取成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        String code = StubServer.state().smsCode("13712345678", "applyVip");
        assertNotNull(code);
        TestApp.idle(3000);
        // The send button counts down; after 3000 ms idle it reads 117s, so changing the
        // countdown's start or step changes this value.
        assertEquals("117s", ((TextView) decor.findViewById(R.id.tv_send)).getText().toString());

        ((EditText) decor.findViewById(R.id.et_verity_number)).setText(code);
        tap(decor.findViewById(R.id.tv_submit));
        waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent next = nextStarted();
        assertEquals(JiHuoVipActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes a missing extra fail, so the page must be started explicitly
        // in its non-activated mode.
        assertFalse(next.getBooleanExtra("isJihuo", true));
        assertTrue(enter.isFinishing());
        // Status 1 is the state the test name calls waiting for activation; the join page itself
        // finishes after the apply.
        assertEquals(1, StubServer.state().vipStatus(BUYER_ID));
        String avatar = StubServer.state().list("vipApplies").get(0).getAsJsonObject().get("avatar").getAsString();
        // The saved avatar is under the server's upload path, so the page sent the uploaded URL
        // and not the local file.
        assertTrue(avatar, avatar.startsWith(StubServer.url() + "/files/upload/"));
    }

    @Test
    public void applyForMembership_refusesMissingOrWrongInput() throws Exception {
        TestApp.signIn(BUYER);
        EnterVipActivity enter = openJoin();
        View decor = enter.getWindow().getDecorView();
        tap(decor.findViewById(R.id.tv_submit));
        // With nothing filled in, the avatar is checked first.
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        ((EditText) decor.findViewById(R.id.et_phone)).setText("1371234");
        tap(decor.findViewById(R.id.tv_send));
        // A seven-digit phone is refused on the device, before any code is requested.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // the camera asks for the camera permission; the gallery does not need it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Drains the intents the navigation started, so the assertNull below sees only what the
        // camera choice starts.
        while (nextStarted() != null) {
            // what was started before
        }
        tap(decor.findViewById(R.id.ifv_avatar));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo));
        assertNull(nextStarted());
        // Only storage was granted, so the camera choice starts nothing and instead shows a dialog
        // asking for the camera permission.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相机权限", false));

        // a wrong code is refused by the server with its message and the user stays out
        ReflectionHelpers.setField(enter, "avatar", StubServer.url() + "/files/seed/avatar-20001.png");
        ((EditText) decor.findViewById(R.id.et_nikename)).setText("星光");
        ((EditText) decor.findViewById(R.id.et_phone)).setText("13712345678");
        tap(decor.findViewById(R.id.tv_send));
        waitFor(() -> "验证吗获取成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) decor.findViewById(R.id.et_verity_number)).setText("000000".equals(StubServer.state().smsCode("13712345678", "applyVip")) ? "111111" : "000000");
        tap(decor.findViewById(R.id.tv_submit));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(enter.isFinishing());
        // A refused apply leaves the server status at 0.
        assertEquals(0, StubServer.state().vipStatus(BUYER_ID));
    }

    @Test
    public void activationPage_showsMemberIdAndCopiesTheAssistantsWeChat() throws Exception {
        TestApp.signIn(BUYER);
        // At status 1 the member centre shows "查看>", which leads to the activation page.
        StubServer.state().setVipStatus(BUYER_ID, 1);
        View centre = centre();
        waitFor(() -> find(centre, "查看>", true) != null);
        tap(find(centre, "查看>", true));
        Intent next = nextStarted();
        assertEquals(JiHuoVipActivity.class.getName(), next.getComponent().getClassName());
        JiHuoVipActivity page = TestApp.open(JiHuoVipActivity.class, next);
        View decor = page.getWindow().getDecorView();
        // Both the assistant's WeChat id and the member id come from the server, so the page is
        // waited on until both appear.
        waitFor(() -> find(decor, "pt_service_01", true) != null && find(decor, BUYER_ID, true) != null);
        assertEquals(View.VISIBLE, decor.findViewById(R.id.ll_view).getVisibility());
        tap(decor.findViewById(R.id.tv_copy_wx));
        assertEquals("pt_service_01", clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void coverCustomisation_opensTheGeneratorForTheGame() throws Exception {
        TestApp.signIn(BUYER);
        // Status 2 is the level at which the centre shows the cover tiles; the server's seed gives
        // two.
        StubServer.state().setVipStatus(BUYER_ID, 2);
        View centre = centre();
        waitFor(() -> find(centre, "查看>", true) != null);
        ViewGroup tiles = centre.findViewById(R.id.recycle_dinzhi);
        waitFor(() -> tiles.getChildCount() == 2);

        tap(tiles.getChildAt(0).findViewById(R.id.ifv_img));
        // Tapping a tile makes a systemCovGames request, and the test waits for it to succeed
        // before looking for the started page.
        waitFor(() -> StubServer.calls().toString().contains("systemCovGames -> code 200"));
        Intent web = awaitStarted(AgentWebActivity.class);
        String url = webUrl(web);
        // The page URL carries the tapped tile's game name, which also pins the tile order: the
        // first tile is 星海远征, the second 幻境传说.
        assertEquals("http://www.covers.example/app/index.html#/generateCoverImage?showBak=1&gameName=星海远征", url);

        tap(tiles.getChildAt(1).findViewById(R.id.ifv_img));
        assertEquals("http://www.covers.example/app/index.html#/generateCoverImage?showBak=1&gameName=幻境传说", webUrl(awaitStarted(AgentWebActivity.class)));
    }

    @Test
    public void myCovers_byGameAndState() throws Exception {
        TestApp.signIn(BUYER);
        StubServer.state().setVipStatus(BUYER_ID, 2);
        View centre = centre();
        // The dashboard's counts come from the seeded covers: one being made and two finished.
        waitFor(() -> find(centre, "查看>", true) != null && find(centre, "1个正在生成 / 2个已完成", true) != null);
        tap(centre.findViewById(R.id.tv_dinzhi_desc));
        Intent next = nextStarted();
        assertEquals(FengMianListActivity.class.getName(), next.getComponent().getClassName());
        View decor = TestApp.open(FengMianListActivity.class, next).getWindow().getDecorView();
        // the first game of the strip, covers being made: none of 星海远征
        waitFor(() -> find(decor, "暂无数据~", true) != null);
        tap(find(decor, "已生成", true));
        // countShown counts only visible texts, so rows in the tab not shown do not count.
        waitFor(() -> countShown(decor, "提交时间：") == 2);
        // the strip's tile and the two covers' names
        assertEquals(3, countShown(decor, "星海远征"));

        showInStrip(decor, "幻境传说");
        // Taps the tile holding the text, not the text view itself.
        tap((View) find(decor, "幻境传说", true).getParent());
        // 幻境传说 has no cover made yet
        waitFor(() -> countShown(decor, "提交时间：") == 0);
        tap(find(decor, "正在生成", true));
        // 幻境传说 has one cover being made and none finished.
        waitFor(() -> countShown(decor, "提交时间：") == 1 && find(decor, "幻境传说", true) != null);
    }

    @Test
    public void memberTab_fromTheWebPagesSwitchTab_showsTheSecondDashboard() throws Exception {
        TestApp.signIn(BUYER);
        StubServer.state().setVipStatus(BUYER_ID, 2);
        View decor = memberTab();
        // These dashboard texts come from the server and arrive in separate loads, so each is
        // waited on.
        waitFor(() -> find(decor, "会员ID: " + BUYER_ID, true) != null && find(decor, "当前已入住0个商品", true) != null);
        waitFor(() -> find(decor, "1个正在生成 / 2个已完成", true) != null && find(decor, "当前已返2单", true) != null);
        waitFor(() -> find(decor.findViewById(R.id.recycle_shop), "幻境传说 安卓官服 双神器 全图鉴", true) != null);
    }

    @Test
    public void memberTab_gatesItsTapsForNonMembers() throws Exception {
        TestApp.signIn(BUYER);
        View decor = memberTab();
        waitFor(() -> find(decor, "会员ID: ", true) != null);
        while (nextStarted() != null) {
            // what was started before
        }
        tap(decor.findViewById(R.id.tv_huishou_more));
        // A non-member tapping the recycling entry is sent to the join page instead of the list.
        assertEquals(EnterVipActivity.class.getName(), nextStarted().getComponent().getClassName());
        StubServer.state().setVipStatus(BUYER_ID, 1);
        // Pausing and resuming the main screen makes the tab load the member data again; only then
        // does the new status 1 show as the member id.
        mainController.pause().resume();
        waitFor(() -> find(decor, "会员ID: " + BUYER_ID, true) != null);
        tap(decor.findViewById(R.id.tv_ruzhu_more));
        Intent next = nextStarted();
        assertEquals(JiHuoVipActivity.class.getName(), next.getComponent().getClassName());
        // At status 1 the listed-goods entry opens the activation page in its non-activated mode.
        assertFalse(next.getBooleanExtra("isJihuo", true));
    }

    @Test
    public void recyclingList_showsThePaidBackOrdersOfEachGame() throws Exception {
        TestApp.signIn(BUYER);
        StubServer.state().setVipStatus(BUYER_ID, 2);
        View tab = memberTab();
        waitFor(() -> find(tab, "会员ID: " + BUYER_ID, true) != null);
        tap(tab.findViewById(R.id.tv_huishou_more));
        Intent next = nextStarted();
        assertEquals(HuiShouListActivity.class.getName(), next.getComponent().getClassName());
        View decor = TestApp.open(HuiShouListActivity.class, next).getWindow().getDecorView();
        // The first game's paid-back order shows 520.00 with 26.00 back; the 300.00 order belongs
        // to another game and must not show yet.
        waitFor(() -> find(decor, "收号金额：￥520.00", true) != null && find(decor, "返现金额：￥26.00", true) != null);
        assertNull(find(decor, "收号金额：￥300.00", true));
        showInStrip(decor, "幻境传说");
        tap((View) find(decor, "幻境传说", true).getParent());
        // After switching game, only the other game's order is listed.
        waitFor(() -> find(decor, "收号金额：￥300.00", true) != null && find(decor, "收号金额：￥520.00", true) == null);
    }

    @Test
    public void recyclingList_withOneGameSaved_showsFourGamesInItsStrip() throws Exception {
        TestApp.signIn(BUYER);
        StubServer.state().setVipStatus(BUYER_ID, 2);
        // one game kept from a pick made while the catalogue did not come
        TestApp.prefs().edit().putString("top_4_game_or", "[{\"name\":\"极速狂飙\",\"gameType\":2,\"gameId\":\"5\"}]").commit();
        HuiShouListActivity list = TestApp.open(HuiShouListActivity.class, new Intent());
        androidx.recyclerview.widget.RecyclerView strip = list.findViewById(R.id.recycle_game);
        // Waiting for at least four and then settling lets any further loads finish, so the exact
        // count below is final.
        waitFor(() -> strip.getAdapter().getItemCount() >= 4);
        TestApp.settle();
        assertEquals(4, strip.getAdapter().getItemCount());
        // The saved list is also filled up to four games, not only the strip on screen.
        assertEquals(4, new com.google.gson.JsonParser().parse(TestApp.prefs().getString("top_4_game_or", "")).getAsJsonArray().size());
    }

    @Test
    public void listedProducts_showTheGoodsOfTheFirstGame() throws Exception {
        TestApp.signIn("13900000002"); // the seller: his own goods
        // The seller's user id, whose own goods the listed-goods page shows.
        StubServer.state().setVipStatus("20002", 2);
        View tab = memberTab();
        waitFor(() -> find(tab, "会员ID: 20002", true) != null);
        tap(tab.findViewById(R.id.tv_ruzhu_more));
        Intent next = nextStarted();
        assertEquals(RuZhuListActivity.class.getName(), next.getComponent().getClassName());
        View decor = TestApp.open(RuZhuListActivity.class, next).getWindow().getDecorView();
        waitFor(() -> find(decor, "星海远征 微信区 新手好号 首充双倍", true) != null && find(decor, "¥99.00", true) != null);
        // The goods come from the listComm request, which must have succeeded.
        assertTrue(StubServer.calls().toString().contains("gv.do?method=listComm -> code 200"));
    }

    // ---------------------------------------------------------------- helpers

    private ActivityController<HomeVipActivity> hubController;

    private HomeVipActivity openHub() {
        // Set before the splash is built, since the splash runs as soon as it is set up.
        TestApp.prefs().edit().putBoolean("rule_dd", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Lets the splash's delay pass so it has started the main screen, which nextStarted then
        // returns.
        TestApp.idle(2100);
        MainActivity main = TestApp.open(MainActivity.class, nextStarted());
        find(main.getWindow().getDecorView(), "会员", true).performClick();
        Intent hub = nextStarted();
        assertEquals(HomeVipActivity.class.getName(), hub.getComponent().getClassName());
        // Kept in a field so the hub activity stays reachable after this method returns.
        hubController = Robolectric.buildActivity(HomeVipActivity.class, hub).setup();
        return hubController.get();
    }

    private View centre() {
        View decor = openHub().getWindow().getDecorView();
        // The centre is shown inside the hub, so the hub's decor view is returned and searched.
        find(decor, "会员中心", true).performClick();
        return decor;
    }

    private ActivityController<MainActivity> mainController;

    /**
     * The member tab as the app shows it: a web page's switchTab(2) through the JS bridge, here on
     * the member centre's payment record page (every page has the bridge), then the main screen
     * that call starts.
     */
    private View memberTab() throws Exception {
        // The payment record entry is only reached through the full-member centre, so status 2 is
        // set just long enough to show it.
        int status = StubServer.state().vipStatus(BUYER_ID);
        StubServer.state().setVipStatus(BUYER_ID, 2);
        View centre = centre();
        waitFor(() -> find(centre, "查看>", true) != null);
        // The caller's status is restored before the main screen is built, so the member tab loads
        // that status and not 2.
        StubServer.state().setVipStatus(BUYER_ID, status);
        tap(centre.findViewById(R.id.rl_pay_record));
        Intent page = nextStarted();
        // Only create() is needed to build the web view and register its JS bridge; no page is
        // loaded.
        AgentWebActivity web = Robolectric.buildActivity(AgentWebActivity.class, page).create().get();
        Object bridge = shadowOf(web.mAgentWeb.getWebCreator().getWebView()).getJavascriptInterface("joybuy");
        // Calls switchTab(2) on the bridge by reflection, since its class is not referenced here,
        // just as the page's script would.
        bridge.getClass().getMethod("switchTab", int.class).invoke(bridge, 2);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Kept so a test can pause and resume the main screen to make the tab reload.
        mainController = Robolectric.buildActivity(MainActivity.class, main).setup();
        return mainController.get().getWindow().getDecorView();
    }

    /**
     * Scrolls the game strip until the game's tile is in view, as a user swipes it.
     */
    static void showInStrip(View root, String game) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView strip = root.findViewById(R.id.recycle_game);
        // The strip fills from the server, so scrolling waits until it has items.
        waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() > 0);
        // Scrolls one position at a time and stops as soon as the game's text is found; the
        // assertion message lists the strip's texts if it never is.
        for (int i = 0; i < strip.getAdapter().getItemCount() && find(root, game, true) == null; i++) {
            strip.scrollToPosition(i);
            TestApp.settle();
        }
        assertNotNull(game + " in " + com.pelvador.pt.model.vip.ui.VipJobsTest.texts(strip), find(root, game, true));
    }

    /**
     * The join page as a non-member reaches it: the member centre's "入会>".
     */
    private EnterVipActivity openJoin() throws InterruptedException {
        View centre = centre();
        waitFor(() -> find(centre, "入会>", true) != null);
        tap(find(centre, "入会>", true));
        Intent next = nextStarted();
        assertEquals(EnterVipActivity.class.getName(), next.getComponent().getClassName());
        return TestApp.open(EnterVipActivity.class, next);
    }

    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the clipboard's current text, which the copy button writes.
        return clipboard.getText().toString();
    }

    static int countShown(View view, String part) {
        int count = 0;
        // A view not shown cuts off its whole subtree, so texts in hidden pages or tabs never
        // count.
        if (!view.isShown()) {
            return 0;
        }
        // Counts each TextView, subclasses included, whose text contains the part; for example, a
        // tile reading 星海远征 and a cover name containing it count as 2.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            count++;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += countShown(((ViewGroup) view).getChildAt(i), part);
            }
        }
        return count;
    }
}
