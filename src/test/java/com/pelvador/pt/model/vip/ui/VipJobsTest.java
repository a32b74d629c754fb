package com.pelvador.pt.model.vip.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.model.home.ui.MainActivity;
import com.pelvador.pt.model.home.ui.SplashActivity;
import com.pelvador.pt.model.vipperson.ui.EnterVipActivity;
import com.pelvador.pt.model.vipperson.ui.JiHuoVipActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.pelvador.pt.TestApp.find;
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
 * The VIP hub (HomeVipActivity) and its tabs, the slot screens, the hosting offer and the member
 * centre's pages, against the stand-in server, as a signed-in user opens them from the main tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class VipJobsTest {

    private static final String BUYER = "13800000001";
    private static final String BUYER_ID = "20001";

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        StubServer.reset();
    }

    @Test
    public void openHub_fromTheMemberTab_showsFiveTabsAndTheJoinGate() throws Exception {
        TestApp.signIn(BUYER);
        HomeVipActivity hub = openHub();
        View decor = hub.getWindow().getDecorView();
        for (String tab : new String[]{"坑位", "在售", "待售", "寄售", "会员中心"}) {
            assertNotNull(tab, find(decor, tab, true));
        }
        waitFor(() -> calls().contains("appConfig.gsp?method=appConfig -> code 200"));
        // not a member: the slot list stays empty, no slot call is made
        settle();
        assertFalse(calls().contains("phoneStatistic"));

        find(decor, "会员中心", true).performClick();
        waitFor(() -> find(decor, "入会>", true) != null && find(decor, "尊敬的寻宝玩家", false) != null);
        find(decor, "入会>", true).performClick();
        assertEquals(EnterVipActivity.class.getName(), nextStarted().getComponent().getClassName());

        find(decor, "在售", true).performClick();
        waitFor(() -> calls().contains("gv.do?method=listComm -> code 200"));
    }

    @Test
    public void memberCentre_dashboardShowsCoversGroupsAndMember() throws Exception {
        TestApp.signIn(BUYER);
        StubServer.state().setVipStatus(BUYER_ID, 2);
        View decor = centre();
        waitFor(() -> find(decor, "查看>", true) != null && find(decor, "会员ID: " + BUYER_ID, true) != null);
        waitFor(() -> find(decor, "1个正在生成 / 2个已完成", true) != null);
        waitFor(() -> ((ViewGroup) decor.findViewById(R.id.recycle_dinzhi)).getChildCount() == 2);
        assertNotNull(find(decor, "星海选号群", true));
        assertNotNull(find(decor, "幻境选号群", true));
        // status 2 and "查看>": the activated page
        find(decor, "查看>", true).performClick();
        Intent next = nextStarted();
        assertEquals(JiHuoVipActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isJihuo", false));
    }

    @Test
    public void memberCentre_gatesEveryActionUntilActivated() throws Exception {
        TestApp.signIn(BUYER);
        View decor = centre();
        waitFor(() -> find(decor, "入会>", true) != null);
        decor.findViewById(R.id.rl_change_bind_record).performClick();
        assertEquals(EnterVipActivity.class.getName(), nextStarted().getComponent().getClassName());

        StubServer.state().setVipStatus(BUYER_ID, 1);
        hubController.pause().resume();
        waitFor(() -> find(decor, "查看>", true) != null);
        decor.findViewById(R.id.ifv_img_qq).performClick();
        Intent next = nextStarted();
        assertEquals(JiHuoVipActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isJihuo", true));
        settle();
        assertFalse(calls().contains("getAlert"));
    }

    @Test
    public void channelNotice_showsTheServersAlert() throws Exception {
        TestApp.signIn(BUYER);
        StubServer.state().setVipStatus(BUYER_ID, 2);
        View decor = centre();
        waitFor(() -> find(decor, "查看>", true) != null);
        decor.findViewById(R.id.ifv_img_wx).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "托管渠道账号请先在坑位中绑定商品", false));
        assertNotNull(find(dialog.getWindow().getDecorView(), "知道了", true));
    }

    @Test
    public void paymentRecord_opensThePageWithTheToken() throws Exception {
        TestApp.signIn(BUYER);
        StubServer.state().setVipStatus(BUYER_ID, 2);
        View decor = centre();
        waitFor(() -> find(decor, "查看>", true) != null);
        decor.findViewById(R.id.rl_pay_record).performClick();
        String url = loadedUrl(nextStarted());
        assertTrue(url, url.startsWith("https://pay.example/mobile/prizelist.jsp?merchantId=9001&token="
                + TestApp.prefs().getString("short_token", "") + "&"));
    }

    @Test
    public void consignmentTab_showsAndCopiesTheBusinessWeChat() throws Exception {
        TestApp.signIn(BUYER);
        HomeVipActivity hub = openHub();
        View decor = hub.getWindow().getDecorView();
        find(decor, "寄售", true).performClick();
        waitFor(() -> find(decor, "商务微信：pt_business_02", true) != null);
        decor.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("pt_business_02", clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- helpers

    /**
     * A later launch with the agreement stored, then the member tab tapped on the main screen.
     */
    private ActivityController<HomeVipActivity> hubController;

    private HomeVipActivity openHub() {
        TestApp.prefs().edit().putBoolean("rule_dd", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestApp.idle(2100);
        MainActivity main = TestApp.open(MainActivity.class, nextStarted());
        find(main.getWindow().getDecorView(), "会员", true).performClick();
        Intent hub = nextStarted();
        assertEquals(HomeVipActivity.class.getName(), hub.getComponent().getClassName());
        hubController = Robolectric.buildActivity(HomeVipActivity.class, hub).setup();
        return hubController.get();
    }

    private View centre() {
        View decor = openHub().getWindow().getDecorView();
        find(decor, "会员中心", true).performClick();
        return decor;
    }

    /**
     * Opens the web screen that was started and gives the address its WebView was given.
     */
    static String loadedUrl(Intent started) {
        assertEquals(AgentWebActivity.class.getName(), started.getComponent().getClassName());
        // created only: on resume the page's own script is called
        AgentWebActivity web = Robolectric.buildActivity(AgentWebActivity.class, started).create().get();
        WebView view = findWebView(web.getWindow().getDecorView());
        assertNotNull(view);
        return shadowOf(view).getLastLoadedUrl();
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String calls() {
        return StubServer.calls().toString();
    }
}
