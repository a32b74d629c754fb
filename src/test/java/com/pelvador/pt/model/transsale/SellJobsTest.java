/*
 * Drives the account-selling screens under Robolectric against StubServer. Each test signs in a
 * test account through TestApp and opens a screen: either the sale list fragment hosted in a bare
 * FragmentActivity, or an activity given the extras its caller would pass. It then waits for rows
 * from the server, taps, and asserts on the next started activity, a dialog, or the web URL built
 * from the taps. The server starts once for the class and its data is reset before each test.
 * ButterKnife's click guard is reopened before and after each test, and the tracked-activity list
 * is emptied after each one so later classes start without these screens.
 */
package com.pelvador.pt.model.transsale;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.model.home.ui.PhoneLoginActivity;
import com.pelvador.pt.model.personcenter.ui.SettingActivity;
import com.pelvador.pt.model.transsale.fragment.SaleAccountFragment;
import com.pelvador.pt.model.transsale.ui.SaleProcessActivity;
import com.pelvador.pt.model.transsale.ui.ZLQFListActivity;
import com.pelvador.pt.model.web.AgentWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

import static com.pelvador.pt.TestApp.awaitStarted;
import static com.pelvador.pt.TestApp.find;
import static com.pelvador.pt.TestApp.root;
import static com.pelvador.pt.TestApp.row;
import static com.pelvador.pt.TestApp.tap;
import static com.pelvador.pt.TestApp.waitFor;
import static com.pelvador.pt.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Selling an account (J13-J15 of the area note): the game list, the zone after the publisher
 * login, and the type/channel/server chain, against the stand-in server. The seller 13900000002
 * has bound a phone and passed real-name; the buyer 13800000001 has not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SellJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; each test then only resets its data.
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        // Server state changed by one test does not carry into the next.
        StubServer.reset();
        // DebouncingOnClickListener's enabled flag is static; if its re-enabling post died with
        // the previous test's looper, every tap here would be dropped.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void openButterKnifeAgain() throws Exception {
        // leaves ButterKnife taking taps, and no screen of these tests on top (blankj's top
        // activity, where later classes' dialogs show), for the classes that run after these
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Finishes the activities, then empties the list held inside UtilsActivityLifecycleImpl by
        // reflection, so its top activity is none of this class's screens.
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        ((java.util.List<?>) ReflectionHelpers.getField(ReflectionHelpers.getStaticField(
                com.blankj.utilcode.util.ActivityUtils.class.getClassLoader().loadClass("com.blankj.utilcode.util.UtilsActivityLifecycleImpl"),
                "INSTANCE"), "mActivityList")).clear();
    }

    @Test
    public void j13_sellPickGame_lettersSearchAndCertifiedSellerGoesToPublisherLogin() throws Exception {
        // This account has a bound phone and passed real-name, so a platform tap leads to the
        // publisher login rather than the settings prompt.
        TestApp.signIn("13900000002");
        View root = hostSaleList();
        waitFor(() -> find(root, "幻境传说", true) != null);
        assertNotNull(find(root, "星海远征", true));
        assertNull(find(root, "云梦仙途", true)); // a game of the consignment list, not of this publisher

        // The letter H keeps only games under that letter: 星海远征 leaves and 幻境传说 stays, and 全部
        // restores the full list.
        tap(root, "H");
        waitFor(() -> find(root, "星海远征", true) == null);
        assertNotNull(find(root, "幻境传说", true));
        tap(root, "全部");
        waitFor(() -> find(root, "星海远征", true) != null);

        // The keyword is applied only when the search button is tapped; an empty keyword brings
        // the whole list back.
        TextView search = (TextView) root.findViewById(R.id.search_edit);
        search.setText("幻境");
        tap(root.findViewById(R.id.search));
        waitFor(() -> find(root, "星海远征", true) == null && find(root, "幻境传说", true) != null);
        search.setText("");
        tap(root.findViewById(R.id.search));
        waitFor(() -> find(root, "星海远征", true) != null);

        // The row's android button passes the game's aid to PhoneLoginActivity; for 星海远征 that is
        // "102", the aid the zone and type tests use.
        tap(row(find(root, "星海远征", true)).findViewById(R.id.game_android));
        assertEquals("102", awaitStarted(PhoneLoginActivity.class).getStringExtra("aid"));
    }

    @Test
    public void j13_sellerWithoutRealName_isSentToSettings() throws Exception {
        // This account lacks real-name, so the same tap is stopped by a dialog instead of going
        // on.
        TestApp.signIn("13800000001");
        View root = hostSaleList();
        waitFor(() -> find(root, "星海远征", true) != null);
        tap(row(find(root, "星海远征", true)).findViewById(R.id.game_ios));
        // A one-element array lets the lambda store the dialog it finds while waiting, since a
        // local variable cannot be assigned from inside it.
        Dialog[] dialog = new Dialog[1];
        waitFor(() -> (dialog[0] = shown(R.id.tv_dialog_ok)) != null);
        assertEquals("请先绑定手机号和进行实名认证", ((TextView) dialog[0].findViewById(R.id.tv_dialog_msg)).getText().toString());
        tap(dialog[0].findViewById(R.id.tv_dialog_ok));
        awaitStarted(SettingActivity.class);
    }

    @Test
    public void j14_zoneAfterPublisherLogin_searchAndOpenZone() throws Exception {
        TestApp.signIn("13900000002");
        // as PhoneLoginActivity opens it once the publisher account is logged in
        ZLQFListActivity zones = TestApp.open(ZLQFListActivity.class, new Intent().putExtra("aid", "102").putExtra("zlUserId", "880001"));
        View root = root(zones);
        waitFor(() -> find(root, "星辰二区", true) != null);
        assertNotNull(find(root, "星辰一区", true));
        assertNotNull(find(root, "银河一区", true));
        assertNull(find(root, "苹果星辰区", true));

        ((EditText) zones.findViewById(R.id.search_edit)).setText("银河");
        tap(zones.findViewById(R.id.search));
        waitFor(() -> find(root, "星辰一区", true) == null);
        tap(root, "银河一区");
        awaitStarted(AgentWebActivity.class);
        // The URL carries the aid and zlUserId given at open, plus the tapped zone's id, which is
        // 3 for 银河一区.
        assertEquals("https://www.examplemall.example/typeV3.gsp?method=next&aid=102&zoneId=3&zuLongUserId=880001", AgentWebActivity.mUrl);
    }

    @Test
    public void j15_typeChannelServerChain_endsInTheListingPage() throws Exception {
        TestApp.signIn("13900000002");
        // Read after signIn so the expected URL can end with the same token the app sends.
        String token = TestApp.prefs().getString("short_token", "");
        SaleProcessActivity types = TestApp.open(SaleProcessActivity.class, new Intent().putExtra("aid", 102).putExtra("rentSell", 0));
        waitFor(() -> find(root(types), "账号", true) != null);
        // Searching with an empty box is refused with a toast.
        tap(types.findViewById(R.id.search));
        assertEquals("请输入搜索内容", toast());
        tap(root(types), "账号");

        // Each tap starts another SaleProcessActivity for the next level. TestApp.open turns the
        // started intent into a live activity so the chain goes on: types, then channels, then
        // servers.
        SaleProcessActivity channels = TestApp.open(SaleProcessActivity.class, awaitStarted(SaleProcessActivity.class));
        waitFor(() -> find(root(channels), "微信区", true) != null);
        assertNotNull(find(root(channels), "QQ区", true));
        tap(root(channels), "微信区");

        SaleProcessActivity servers = TestApp.open(SaleProcessActivity.class, awaitStarted(SaleProcessActivity.class));
        waitFor(() -> find(root(servers), "银河一区", true) != null);
        // Only servers of the chosen channel are listed.
        assertNull(find(root(servers), "星辰一区", true));
        tap(root(servers), "银河一区");
        awaitStarted(AgentWebActivity.class);
        // Each level's choice goes into the URL as a URI-encoded JSON object mapping id to name (1
        // for 账号, 22 for 微信区, 33 for 银河一区), followed by the token read at the start.
        assertEquals("https://www.examplemall.example/type.fo?method=next&category=game&aid=102&topGroup="
                + Uri.encode("{\"1\":\"账号\"}") + "&secondGroup=" + Uri.encode("{\"22\":\"微信区\"}")
                + "&thirdGroup=" + Uri.encode("{\"33\":\"银河一区\"}") + "&isApp=true&fromType=examplemall&token=" + token,
                AgentWebActivity.mUrl);
    }

    /**
     * Returns the first showing dialog that holds the view id, or null. ShadowDialog also keeps
     * dialogs that were already dismissed, so both checks are needed.
     */
    private static Dialog shown(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static View hostSaleList() {
        // setup takes the host through create, start and resume; commitNow attaches the fragment
        // synchronously so its views exist once the decor view is returned.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SaleAccountFragment()).commitNow();
        return host.getWindow().getDecorView();
    }
}
