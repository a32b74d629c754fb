/*
 * Drives SplashActivity and MainActivity under Robolectric against StubServer. On a first launch
 * the splash shows a RuleDialog that cannot be cancelled. Confirm only works after iv_agree is
 * tapped; it then stores "rule_dd", and MainActivity starts after the fade, while refusing kills
 * the process. A later launch, with "rule_dd" already stored, skips the dialog. launchMain follows
 * that path to reach MainActivity, whose tabs, menu, back handling and start-up calls are then
 * checked, and greyed inspects the window's layer paint for the grey theme.
 */
package com.pelvador.pt.model.home.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Process;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.home.dialog.RuleDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import stubserver.StubServer;

import static com.pelvador.pt.TestApp.find;
import static com.pelvador.pt.TestApp.idle;
import static com.pelvador.pt.TestApp.nextStarted;
import static com.pelvador.pt.TestApp.prefs;
import static com.pelvador.pt.TestApp.settle;
import static com.pelvador.pt.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launch: SplashActivity -> RuleDialog -> MainActivity, and MainActivity's start-up calls,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LaunchFlowTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The value StubServer.start returns is stored in the "pt.server" system property.
        System.setProperty("pt.server", StubServer.start(0));
    }

    @Before
    public void resetServer() {
        StubServer.reset();
    }

    @Test
    public void firstLaunch_agreementGatesTheApp() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RuleDialog && dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.findViewById(R.id.dialog_message_btn_confim).performClick();
        // idle(2100) moves past the 2000 ms fade. Without iv_agree, confirm only shows a toast:
        // the dialog stays and nothing starts.
        idle(2100);
        assertEquals("请先阅读本APP的用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(nextStarted());

        dialog.findViewById(R.id.iv_agree).performClick();
        dialog.findViewById(R.id.dialog_message_btn_confim).performClick();
        // Agreeing then confirming stores rule_dd true and closes the dialog; the next idle starts
        // MainActivity and finishes the splash.
        assertTrue(prefs().getBoolean("rule_dd", false));
        assertFalse(dialog.isShowing());
        idle(2100);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void firstLaunch_refusingEndsTheProcess() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_btn_cancel).performClick();
        // Cancel kills the process without storing rule_dd or starting any screen.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(prefs().contains("rule_dd"));
        assertNull(nextStarted());
    }

    @Test
    public void laterLaunch_goesToMainAfterTheFade() {
        // commit writes synchronously, so the splash built next already reads the stored
        // agreement.
        prefs().edit().putBoolean("rule_dd", true).commit();
        long start = SystemClock.uptimeMillis();
        // Robolectric runs the animation frames as the looper idles, moving its clock on
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Robolectric's clock must have advanced at least 2000 ms before MainActivity was started,
        // so the fade ran its full length.
        assertTrue(SystemClock.uptimeMillis() - start >= 2000);
    }

    @Test
    public void launchOverRunningApp_splashJustFinishes() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        // Set before setup, so the splash sees during creation that it is not the task root and
        // only finishes.
        shadowOf(splash.get()).setIsTaskRoot(false);
        splash.setup();
        assertTrue(splash.get().isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(nextStarted());
    }

    @Test
    public void mainScreen_tabsHomeFromServerMenuAndBack() throws Exception {
        MainActivity main = launchMain();
        View decor = main.getWindow().getDecorView();
        for (String tab : new String[]{"交易", "选号", "会员", "我"}) {
            assertNotNull(tab, find(decor, tab, true));
        }
        waitFor(() -> find(decor, "星海远征 微信区 新手好号 首充双倍", true) != null);
        assertNotNull(find(decor, "交易安全提醒：请勿私下交易", true));
        assertNotNull(find(decor, "星海远征", true));
        settle();
        // No toast, and no "no route" in the server log, means every start-up request matched a
        // route.
        assertNull(ShadowToast.getLatestToast());
        assertFalse(StubServer.calls().toString(), StubServer.calls().toString().contains("no route"));

        TextView tab = find(decor, "选号", true);
        ViewGroup bar = (ViewGroup) tab.getParent();
        // The view right after the "选号" tab in its parent opens the PopupWindow menu that holds
        // ll_zhjs.
        bar.getChildAt(bar.indexOfChild(tab) + 1).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        assertNotNull(menu.getContentView().findViewById(R.id.ll_zhjs));

        menu.dismiss();
        // The first back press only shows the exit toast; a second one finishes MainActivity.
        main.onBackPressed();
        assertEquals("再点击一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void startUpCalls_updatePromptAndGreyThemeFollowTheServer() throws Exception {
        MainActivity plain = launchMain();
        waitFor(() -> StubServer.calls().toString().contains("checkAndDownApp"));
        settle();
        assertNull(ShadowDialog.getLatestDialog());
        // With the default release and no grey flag, no update dialog shows and the window is not
        // greyed.
        assertFalse(greyed(plain));

        // A newer release with 0 as the second argument gives a prompt whose negative button is
        // visible. The grey flag makes the new launch draw without colour.
        StubServer.state().setRelease("1.1.0", 0, null);
        StubServer.state().setGrayTheme(true);
        MainActivity newer = launchMain();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && greyed(newer));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", ((ShadowAlertDialog) Shadow.extract(prompt)).getTitle().toString());
        assertEquals(View.VISIBLE, prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void forcedUpdate_ofALongerVersion_cannotBeDismissed() throws Exception {
        // "1.0.10" has a longer last part than the current version, and with 1 as the second
        // argument the prompt cannot be cancelled and hides its negative button.
        StubServer.state().setRelease("1.0.10", 1, null);
        launchMain();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(prompt).isCancelable());
        assertEquals(View.GONE, prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void signedIn_startUpCallsCarryTheStoredToken() throws Exception {
        // loginAs returns a token for that account. Stored as "short_token", it is what the
        // start-up calls carry, and the server answers them with that account's data.
        prefs().edit().putString("short_token", StubServer.state().loginAs("13900000002")).commit();
        View decor = launchMain().getWindow().getDecorView();
        waitFor(() -> find(decor, "尊敬的星海号铺", false) != null && find(decor, "当前已入住4个商品", true) != null);
        waitFor(() -> StubServer.calls().contains("POST /perl.do?method=userType -> code 200"));
    }

    /**
     * A later launch as the app runs it: agreement stored, splash, its fade, then the started MainActivity.
     */
    private MainActivity launchMain() {
        // Writes the agreement, then runs the splash past its 2000 ms fade, so the recorded intent
        // must target MainActivity.
        prefs().edit().putBoolean("rule_dd", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(2100);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * The window drawn through a hardware layer whose paint takes all colour out.
     */
    private static boolean greyed(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // mLayerPaint is a private field of View, so it is read by reflection.
        Paint paint = ReflectionHelpers.getField(decor, "mLayerPaint");
        // The window counts as greyed only when it uses a hardware layer whose paint has a
        // ColorMatrixColorFilter; any other setup returns false.
        if (decor.getLayerType() != View.LAYER_TYPE_HARDWARE || paint == null
                || !(paint.getColorFilter() instanceof ColorMatrixColorFilter)) {
            return false;
        }
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) paint.getColorFilter()).getColorMatrix(matrix);
        ColorMatrix grey = new ColorMatrix();
        // setSaturation(0) builds the reference grey matrix, and the filter's matrix must match it
        // element by element.
        grey.setSaturation(0);
        return Arrays.equals(grey.getArray(), matrix.getArray());
    }
}
