/*
 * Drives the login-related screens through Robolectric against StubServer, and checks what the
 * user sees (toasts, started intents, finishing activities, dialogs) together with the server's
 * own state. The server is started once per class and reset before each test. A typical test opens
 * an activity through TestApp, fills fields with type, taps a button, then polls with waitFor or
 * waitStarted, because the replies arrive asynchronously. Results are read back from prefs() and
 * StubServer.state(). The helpers openMain, tapConsign and icon find views by their text or
 * position, so each test reads as a sequence of user taps.
 */
package com.pelvador.pt.model.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.dialog.CardVerityDialog;
import com.pelvador.pt.model.home.ui.LogoutAccountActivity;
import com.pelvador.pt.model.home.ui.MainActivity;
import com.pelvador.pt.model.home.ui.PhoneLoginActivity;
import com.pelvador.pt.model.transsale.ui.ZLQFListActivity;
import com.pelvador.pt.model.zhjs.ZhjsActivity;
import com.pelvador.pt.model.base.BaseFragmentActivity;
import com.pelvador.pt.model.home.adapter.HomeTopAdapter;
import com.pelvador.pt.model.home.dialog.SelectSystemDialog;
import com.pelvador.pt.model.transbuy.fragment.TreasureHuntFragment;
import com.pelvador.pt.model.transbuy.ui.NewGameSFSYListAllActivity;
import com.pelvador.pt.model.transbuy.ui.SFSYGameConsignmentActivity;
import com.pelvador.pt.model.web.AgentWebActivity;

import androidx.recyclerview.widget.RecyclerView;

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

import stubserver.StubServer;

import static com.pelvador.pt.TestApp.find;
import static com.pelvador.pt.TestApp.prefs;
import static com.pelvador.pt.TestApp.settle;
import static com.pelvador.pt.TestApp.startedOf;
import static com.pelvador.pt.TestApp.waitFor;
import static com.pelvador.pt.TestApp.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The native login, the password reset, the publisher phone login, cancelling the
 * account, and the real-name and adult check, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LoginJobsTest {

    /**
     * Runs once for the whole class; each test reuses the same server and relies on resetServer
     * for isolation.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    /**
     * Clears users, tokens, SMS codes and the recorded calls before every test. Checks such as
     * StubServer.calls().isEmpty() hold only because of this reset.
     */
    @Before
    public void resetServer() {
        StubServer.reset();
    }

    @Test
    public void job4_phoneAndPasswordLogin_savesTheTokenAndOpensMain() throws Exception {
        // openMain drains the intents started at start-up, so the next intent read is the one
        // caused by the tap below.
        MainActivity main = openMain();
        // The user is signed out here, so tapping the "我" tab must lead to the password login
        // screen instead of the profile.
        find(main.getWindow().getDecorView(), "我", true).performClick();
        Intent opened = TestApp.nextStarted();
        assertEquals(PwdQQLoginActivity.class.getName(), opened.getComponent().getClassName());
        PwdQQLoginActivity login = TestApp.open(PwdQQLoginActivity.class, opened);
        type(login, R.id.edt_admin, "13800000001");
        type(login, R.id.edt_pwd, "pass12345");
        login.findViewById(R.id.btn_login).performClick();

        // Waits for MainActivity to be started, because the login reply is handled asynchronously.
        Intent home = waitStarted(MainActivity.class);
        assertNotNull(home);
        assertTrue(login.isFinishing());
        String token = prefs().getString("short_token", "");
        // Resolves the stored token through the server's state, which proves the app saved the
        // exact token issued for user 20001 and not just any non-empty string.
        JsonObject user = StubServer.state().userByToken(token);
        assertEquals("20001", user.get("userid").getAsString());
        assertEquals("20001", prefs().getString("user_id", ""));
        assertFalse(prefs().getString("long_token", "").isEmpty());
        // The expiry is stored as epoch milliseconds and must lie in the future right after login.
        assertTrue(prefs().getLong("exp_short_token_time", 0) > System.currentTimeMillis());
        assertEquals("0", prefs().getString("newUserFlag", ""));
    }

    @Test
    public void login_checksItsInputAndRefusesAWrongPassword() throws Exception {
        PwdQQLoginActivity login = TestApp.open(PwdQQLoginActivity.class, null);
        // With both fields empty, the request is refused locally before any format check runs.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("手机号或密码不能为空！", ShadowToast.getTextOfLatestToast());
        // The password is well-formed, so only the phone check can produce the expected message
        // for this number.
        type(login, R.id.edt_admin, "12800000001");
        type(login, R.id.edt_pwd, "pass12345");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edt_admin, "13800000001");
        // A password containing non-Latin characters passes the phone check but fails the password
        // format check.
        type(login, R.id.edt_pwd, "密码pass");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("输入的密码格式有误，请检查！", ShadowToast.getTextOfLatestToast());
        // None of the three refusals may reach the server; validation has to happen before any
        // request is sent.
        assertTrue(StubServer.calls().isEmpty());

        // This password is correctly formatted but wrong, so it reaches the server and is refused.
        // The app shows the generic server error, stores no token, starts nothing and stays open.
        type(login, R.id.edt_pwd, "wrong12345");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "服务器异常，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", prefs().getString("short_token", ""));
        assertNull(TestApp.nextStarted());
        assertFalse(login.isFinishing());
    }

    @Test
    public void job5_resetAForgottenPasswordBySmsCode() throws Exception {
        PwdQQLoginActivity login = TestApp.open(PwdQQLoginActivity.class, null);
        login.findViewById(R.id.tv_forget_pwd).performClick();
        Intent next = TestApp.nextStarted();
        assertEquals(ResetPwdActivity.class.getName(), next.getComponent().getClassName());
        ResetPwdActivity reset = TestApp.open(ResetPwdActivity.class, next);

        type(reset, R.id.edt_phone_num, "13800000001");
        Button getCode = reset.findViewById(R.id.btn_get_code);
        getCode.performClick();
        // Once the code request succeeds, the button text becomes a countdown ending in the resend
        // suffix, and the button stays disabled while it counts.
        waitFor(() -> getCode.getText().toString().endsWith("s后重发"));
        assertFalse(getCode.isEnabled());
        // Reads the code the server issued for this phone under the purpose key "2" that the reset
        // screen sends, so the test can type the real code.
        String code = StubServer.state().smsCode("13800000001", "2");
        assertNotNull(code);

        type(reset, R.id.edt_phone_code, code);
        type(reset, R.id.edt_pwd, "newpass2024");
        reset.findViewById(R.id.btn_reset).performClick();
        waitFor(reset::isFinishing);
        assertEquals("密码设置成功！", ShadowToast.getTextOfLatestToast());
        // The new password logs in and the old one no longer does, which proves the server applied
        // the reset, not just that the screen closed.
        assertNotNull(StubServer.state().login("13800000001", "newpass2024"));
        assertNull(StubServer.state().login("13800000001", "pass12345"));
    }

    @Test
    public void reset_checksItsInputAndLetsAFailedCodeRequestBeRetried() throws Exception {
        ResetPwdActivity reset = TestApp.open(ResetPwdActivity.class, null);
        Button getCode = reset.findViewById(R.id.btn_get_code);
        // Asking for a code with no phone number is refused locally, and resetting before any code
        // was requested gets its own message.
        getCode.performClick();
        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());
        reset.findViewById(R.id.btn_reset).performClick();
        assertEquals("请先获取验证码！", ShadowToast.getTextOfLatestToast());

        // a phone nobody registered: the server refuses, the button can be used again
        type(reset, R.id.edt_phone_num, "13511112222");
        // The button is disabled as soon as the request goes out, before any reply arrives.
        getCode.performClick();
        assertFalse(getCode.isEnabled());
        waitFor(() -> "服务器异常，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed reply the button must be enabled again, otherwise the user could never
        // retry.
        assertTrue(getCode.isEnabled());

        type(reset, R.id.edt_phone_num, "13800000001");
        getCode.performClick();
        waitFor(() -> "验证码已成功发送，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        // Types whichever of two codes differs from the issued one, so the code is always wrong:
        // if the server issued 000000 the test types 111111, otherwise 000000.
        type(reset, R.id.edt_phone_code, "000000".equals(StubServer.state().smsCode("13800000001", "2")) ? "111111" : "000000");
        // Six characters is below the 8-to-16 rule, so this is refused locally before the wrong
        // code is ever sent.
        type(reset, R.id.edt_pwd, "short1");
        reset.findViewById(R.id.btn_reset).performClick();
        assertEquals("密码为8到16位的数字、字符组合(不能为纯数字)!", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.edt_pwd, "newpass2024");
        reset.findViewById(R.id.btn_reset).performClick();
        // With a valid password the wrong code does reach the server and is refused. The screen
        // stays open and the old password still works.
        waitFor(() -> "服务器异常，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
        assertNotNull(StubServer.state().login("13800000001", "pass12345"));
    }

    @Test
    public void job7_publisherPhoneLogin_opensTheZoneList() throws Exception {
        // Signs in first. The screen is started with aid 101, which must be carried through to the
        // zone list.
        TestApp.signIn("13800000001");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class).putExtra("aid", "101");
        PhoneLoginActivity phone = TestApp.open(PhoneLoginActivity.class, start);
        phone.findViewById(R.id.btn_login).performClick();
        // Tapping login before any code was requested is refused locally.
        assertEquals("请先获取验证码！", ShadowToast.getTextOfLatestToast());

        type(phone, R.id.edt_admin, "13800000001");
        phone.findViewById(R.id.btn_get_code).performClick();
        waitFor(() -> "验证码已成功发送，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        // Codes for this flow are stored under the "zuLong" key, separately from the reset flow's
        // key "2".
        String code = StubServer.state().smsCode("13800000001", "zuLong");

        // Same choice as in the reset test: the typed code always differs from the issued one, so
        // the server replies with a code error and the screen stays open.
        type(phone, R.id.edt_code, "000000".equals(code) ? "111111" : "000000");
        phone.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.isFinishing());

        type(phone, R.id.edt_code, code);
        phone.findViewById(R.id.btn_login).performClick();
        // aid is copied from the starting intent; zlUserId comes from the server's login reply.
        Intent zones = waitStarted(ZLQFListActivity.class);
        assertEquals("101", zones.getStringExtra("aid"));
        assertEquals("880012345", zones.getStringExtra("zlUserId"));
        assertTrue(phone.isFinishing());
    }

    @Test
    public void publisherPhoneLogin_aCodeAskedForTwiceCountsDownWithoutACrash() throws Exception {
        // Captures any uncaught exception on this thread instead of letting it escape. A
        // one-element array is used so the lambda can write to it.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            TestApp.signIn("13800000001");
            Intent start = new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class).putExtra("aid", "101");
            PhoneLoginActivity phone = TestApp.open(PhoneLoginActivity.class, start);
            type(phone, R.id.edt_admin, "13800000001");
            Button getCode = phone.findViewById(R.id.btn_get_code);
            // Two taps in a row before any reply. The test waits until both sendZlAuthCode
            // requests are recorded, lets pending work run, then expects no crash and a running,
            // disabled countdown.
            getCode.performClick();
            getCode.performClick();
            waitFor(() -> StubServer.calls().stream().filter(c -> c.contains("sendZlAuthCode")).count() == 2);
            settle();
            assertNull(crash[0]);
            assertTrue(getCode.getText().toString().endsWith("s后重发"));
            assertFalse(getCode.isEnabled());
        } finally {
            // Restores the previous handler so later tests on this thread are not affected.
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void job8_applyToCancelTheAccount() throws Exception {
        TestApp.signIn("13800000001");
        LogoutAccountActivity cancel = TestApp.open(LogoutAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LogoutAccountActivity.class));
        // Without the agreement ticked, the apply tap is refused locally and nothing is sent.
        cancel.findViewById(R.id.tv_real_logout).performClick();
        assertEquals("请阅读并勾选用户注销协议", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.calls().isEmpty());

        // After iv_agreement is tapped, the request goes out and the server marks the user with
        // cancelApplied.
        cancel.findViewById(R.id.iv_agreement).performClick();
        cancel.findViewById(R.id.tv_real_logout).performClick();
        waitFor(() -> "已成功申请注销账号，我们将在15个工作日内完成核查与处理".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StubServer.state().userByPhone("13800000001").has("cancelApplied"));
    }

    @Test
    public void realNameAndAdultCheck_gatesConsignment() throws Exception {
        // a real-named adult goes on to the consignment screen
        TestApp.signIn("13800000001");
        // Each case calls openMain again, so the newly signed-in user is picked up on a fresh
        // MainActivity.
        MainActivity main = openMain();
        tapConsign(main);
        assertNotNull(waitStarted(ZhjsActivity.class));

        // a minor is stopped with a notice
        TestApp.signIn("13700000003");
        main = openMain();
        tapConsign(main);
        // The minor's notice is recognised by its text inside the latest dialog's window.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未满18周岁", false) != null);
        // settle lets pending work finish, so a late start of ZhjsActivity would still be caught
        // by the assertion below.
        settle();
        assertNull(startedOf(ZhjsActivity.class));

        // a user without real name is asked to verify
        TestApp.signIn("13600000004");
        main = openMain();
        tapConsign(main);
        // A user without real-name verification gets a CardVerityDialog instead of the consignment
        // screen.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CardVerityDialog);
        settle();
        assertNull(startedOf(ZhjsActivity.class));

        // a session the server no longer knows cannot be checked: the user is told, not let through
        prefs().edit().putString("short_token", "expired").commit();
        main = openMain();
        tapConsign(main);
        waitFor(() -> "服务器异常，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertNull(startedOf(ZhjsActivity.class));

        // a guest goes on to the login page
        prefs().edit().clear().commit();
        main = openMain();
        tapConsign(main);
        assertNotNull(waitStarted(PwdQQLoginActivity.class));
        assertNull(startedOf(ZhjsActivity.class));
    }

    @Test
    public void job20_pickAGameFromTheHomeIconRow() throws Exception {
        // Asks BaseFragmentActivity to host TreasureHuntFragment from a bare Activity; the intent
        // this starts is then opened as the home screen.
        BaseFragmentActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get(), TreasureHuntFragment.class);
        BaseFragmentActivity home = TestApp.open(BaseFragmentActivity.class, TestApp.nextStarted());
        RecyclerView row = home.findViewById(R.id.recyclerView);
        // Waits until the adapter holds 10 items and 10 children are laid out, because icon only
        // searches attached children.
        waitFor(() -> row.getAdapter().getItemCount() == 10 && row.getChildCount() == 10);
        assertTrue(row.getAdapter() instanceof HomeTopAdapter);

        icon(row, "全部").performClick();
        Intent all = startedOf(SFSYGameConsignmentActivity.class);
        // The "全部" icon opens the consignment list with commPropertyType "-1".
        assertEquals("-1", all.getStringExtra("commPropertyType"));

        // a game on two platforms: the platform is picked first
        icon(row, "星海远征").performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        assertTrue(pick instanceof SelectSystemDialog && pick.isShowing());
        // Choosing Android closes the platform dialog and opens a web page whose URL fragment is
        // /gameshoplist.
        pick.findViewById(R.id.android_layout).performClick();
        assertFalse(pick.isShowing());
        assertNotNull(startedOf(AgentWebActivity.class));
        assertEquals("/gameshoplist", android.net.Uri.parse(AgentWebActivity.mUrl).getFragment());

        // a game of type 1 opens all its goods (GoHomeUtils.getGame, as the trade area made it)
        icon(row, "幻境传说").performClick();
        // The game name is passed to the list screen in the gameName extra.
        Intent game = waitStarted(NewGameSFSYListAllActivity.class);
        assertEquals("幻境传说", game.getStringExtra("gameName"));

        // type 2 does nothing
        icon(row, "星际要塞").performClick();
        // settle lets any pending start happen before checking that no intent was started.
        settle();
        assertNull(TestApp.nextStarted());
    }

    /**
     * Scans only the attached children and matches game_title text exactly, then returns the
     * tappable game_layout. Throws AssertionError so a missing icon fails the test and names the
     * title.
     */
    private static View icon(RecyclerView row, String title) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View item = row.getChildAt(i);
            if (title.equals(((TextView) item.findViewById(R.id.game_title)).getText().toString())) {
                return item.findViewById(R.id.game_layout);
            }
        }
        throw new AssertionError("no icon " + title);
    }

    /**
     * Sets the rule_dd preference before start-up, builds MainActivity through setup, then drains
     * every intent it started, so callers only see intents caused by their own taps.
     */
    private static MainActivity openMain() {
        prefs().edit().putBoolean("rule_dd", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        while (TestApp.nextStarted() != null) {
            // drop what the start-up opened
        }
        return main;
    }

    /**
     * Depends on layout order: the tab just after "选号" in the same parent opens a popup, and
     * ll_zhjs in the latest popup window is the consignment entry.
     */
    private static void tapConsign(MainActivity main) {
        TextView tab = find(main.getWindow().getDecorView(), "选号", true);
        ViewGroup bar = (ViewGroup) tab.getParent();
        bar.getChildAt(bar.indexOfChild(tab) + 1).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_zhjs).performClick();
    }

    /**
     * Sets the text directly without key events, which the screens read when their buttons are
     * tapped.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
