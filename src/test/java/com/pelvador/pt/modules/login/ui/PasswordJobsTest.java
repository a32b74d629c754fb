/*
 * Opens SettingPassWordActivity directly with a phone number in INTENT_KEY and checks the password
 * rules the screen applies before calling the server, then the server's answer. Too short a
 * password makes no request and no toast, a mismatch shows a toast, and matching passwords set the
 * password on the server, log that user in and close the screen. The server is started once for
 * the class and reset before each test, and ButterKnife's click flag is turned back on so taps are
 * not dropped.
 */
package com.pelvador.pt.modules.login.ui;

import android.content.Intent;
import android.widget.EditText;

import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.pelvador.pt.TestApp.settle;
import static com.pelvador.pt.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The older line's password setting (SettingPassWordActivity, which nothing in the app starts:
 * opened through the manifest with the phone its INTENT_KEY names), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PasswordJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class and shared by its tests.
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        // Clears the call log, so the zero-calls check below counts only this test.
        StubServer.reset();
        // Turns ButterKnife's click debounce back on in case an earlier test left it off.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void setPassword_inputRules_thenTheServersAnswer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingPassWordActivity.class);
        // The screen takes the phone from this extra; it names the account whose password is set.
        intent.putExtra(SettingPassWordActivity.INTENT_KEY, "13800000001");
        SettingPassWordActivity screen = TestApp.open(SettingPassWordActivity.class, intent);
        EditText first = screen.findViewById(R.id.edt_pwd_set);
        EditText second = screen.findViewById(R.id.et_pass2);

        // shorter than 8: the button does nothing
        first.setText("short1");
        // Six characters, below the eight the button needs before it acts.
        second.setText("short1");
        screen.findViewById(R.id.btn_confirm).performClick();
        settle();
        // Neither a toast nor a request results; the screen ignores the tap.
        assertNull(ShadowToast.getLatestToast());
        // Shows the length check happens before any call to the server.
        assertEquals(0, StubServer.calls().size());

        first.setText("newpass123");
        // The second entry differs by its last character, so only the mismatch rule can reject it.
        second.setText("newpass124");
        screen.findViewById(R.id.btn_confirm).performClick();
        // Read without waiting: the mismatch toast is shown synchronously on the tap.
        assertEquals("两次密码输入的不一致", ShadowToast.getTextOfLatestToast());
        // Lets ButterKnife's re-enabling post run, so the next tap on the same button is not
        // dropped.
        settle();

        // matching: the password is set (this screen sends no code) and the user is logged in
        second.setText("newpass123");
        screen.findViewById(R.id.btn_confirm).performClick();
        // The screen finishes only after the server has accepted the password and the login.
        waitFor(screen::isFinishing);
        // The server's user for this phone now holds the new password.
        assertEquals("newpass123", StubServer.state().userByPhone("13800000001").get("password").getAsString());
        String token = TestApp.prefs().getString("short_token", "");
        // The short token saved in prefs belongs to user 20001, proving the screen logged that
        // user in.
        assertEquals("20001", StubServer.state().userByToken(token).get("userid").getAsString());
    }
}
