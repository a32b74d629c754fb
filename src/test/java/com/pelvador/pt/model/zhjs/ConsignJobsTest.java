/*
 * Walks the consignment flow reached from the main screen's centre menu, under Robolectric against
 * the stub server. The flow runs from the game list through the type, channel and server screens
 * to the listing form, with its checks and saved draft, and then to the screenshot page that
 * submits and opens the deposit page. Most tests sign in as one seller and build each screen from
 * the intent the previous tap started. They wait on views or toasts because the screens fill from
 * server replies that arrive later. The hooks reset the server, keep ButterKnife's click debouncer
 * open and empty the activity stack, so taps register and later classes start clean.
 */
package com.pelvador.pt.model.zhjs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.model.home.ui.MainActivity;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.model.zhjs.bean.RequestTxBean;
import com.pelvador.pt.modules.order.OrderJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

import static com.pelvador.pt.TestApp.awaitStarted;
import static com.pelvador.pt.TestApp.find;
import static com.pelvador.pt.TestApp.root;
import static com.pelvador.pt.TestApp.row;
import static com.pelvador.pt.TestApp.tap;
import static com.pelvador.pt.TestApp.text;
import static com.pelvador.pt.TestApp.waitFor;
import static com.pelvador.pt.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Consigning an account from the main screen's centre menu (J16-J18 of the area note): the
 * category chain, the listing form and its draft, screenshots, submit and the deposit page,
 * against the stand-in server, as the seller 13900000002.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ConsignJobsTest {

    /**
     * The seller's phone is both the login and the contact phone the form is expected to fill in.
     */
    private static final String SELLER = "13900000002";

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves the whole class; resetServer restores its data before each test.
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        StubServer.reset();
        // While ButterKnife's static enabled flag is false its listeners ignore clicks, and a
        // click leaves it false until the main looper runs. Setting it true lets the first tap of
        // each test count.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void openButterKnifeAgain() throws Exception {
        // leaves ButterKnife taking taps, and no screen of these tests on top (blankj's top
        // activity, where later classes' dialogs show), for the classes that run after these
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Besides finishing every activity, the private activity list inside the utility's
        // lifecycle singleton is emptied by reflection, so its idea of the top activity also
        // starts out empty.
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        ((java.util.List<?>) ReflectionHelpers.getField(ReflectionHelpers.getStaticField(
                com.blankj.utilcode.util.ActivityUtils.class.getClassLoader().loadClass("com.blankj.utilcode.util.UtilsActivityLifecycleImpl"),
                "INSTANCE"), "mActivityList")).clear();
    }

    @Test
    public void j16_centreMenuConsignment_categoryChainToListingForm() throws Exception {
        TestApp.signIn(SELLER);
        // The menu item ll_zhjs has to start ZhjsActivity with type 0; fromCentreMenu asserts that
        // before the screen is built.
        ZhjsActivity games = TestApp.open(ZhjsActivity.class, fromCentreMenu(R.id.ll_zhjs, 0));
        View list = games.findViewById(R.id.second_recyclerView);
        // OrderJobsTest.shown looks for a row of the game list by its text; the wait ends once the
        // server's games are bound to the list.
        waitFor(() -> OrderJobsTest.shown(list, "云梦仙途") != null);
        assertEquals("账号寄售", text(games, R.id.title));
        assertNotNull(OrderJobsTest.shown(list, "铁甲战线"));
        assertNull(OrderJobsTest.shown(list, "极速狂飙")); // a game no publisher consigns

        // Tapping a game's Android button starts the type screen. Each level of the chain is
        // another ConsignmentTypeActivity, opened from the intent the previous tap started.
        tap(OrderJobsTest.shown(list, "云梦仙途").findViewById(R.id.game_android));
        ConsignmentTypeActivity types = TestApp.open(ConsignmentTypeActivity.class, awaitStarted(ConsignmentTypeActivity.class));
        waitFor(() -> find(root(types), "账号", true) != null);
        assertEquals("选择类型", text(types, R.id.title));
        tap(root(types), "账号");
        ConsignmentTypeActivity channels = TestApp.open(ConsignmentTypeActivity.class, awaitStarted(ConsignmentTypeActivity.class));
        waitFor(() -> find(root(channels), "安卓官服", true) != null);
        assertEquals("选择渠道", text(channels, R.id.title));
        tap(root(channels), "安卓官服");
        ConsignmentTypeActivity servers = TestApp.open(ConsignmentTypeActivity.class, awaitStarted(ConsignmentTypeActivity.class));
        waitFor(() -> find(root(servers), "紫霄", true) != null);
        assertNotNull(find(root(servers), "青云", true));
        // Picking the server ends the chain, so this tap starts the listing form instead of a
        // fourth level.
        tap(root(servers), "紫霄");

        // The form gets the game 402 and type id 12, and each chosen level as a one-entry JSON map
        // of id to name.
        Intent form = awaitStarted(Information1Activity.class);
        assertEquals(12, form.getIntExtra("typeId", 0));
        assertEquals("402", form.getStringExtra("aid"));
        assertEquals("{\"12\":\"账号\"}", form.getStringExtra("topGroup"));
        assertEquals("{\"23\":\"安卓官服\"}", form.getStringExtra("secondGroup"));
        assertEquals("{\"35\":\"紫霄\"}", form.getStringExtra("thirdGroup"));
    }

    @Test
    public void j16_centreMenuConsignForOthers_opensTheWebChain() throws Exception {
        TestApp.signIn(SELLER);
        // The other menu item, ll_ptds, opens the same game screen with type 1, where a game tap
        // leads to a web page instead of the native chain.
        ZhjsActivity games = TestApp.open(ZhjsActivity.class, fromCentreMenu(R.id.ll_ptds, 1));
        waitFor(() -> find(root(games), "云梦仙途", true) != null);
        assertEquals("代寄售", text(games, R.id.title));
        tap(row(find(root(games), "云梦仙途", true)).findViewById(R.id.game_android));
        awaitStarted(AgentWebActivity.class);
        // The expected address carries the game id 402 of the tapped row and the fields the screen
        // adds for the web chain.
        assertEquals("https://www.consign.example/app/index.html#/postSfDjSelectServer?aid=402&name=安卓&level=4&VNK=ed4029f7",
                AgentWebActivity.mUrl);
    }

    @Test
    public void j17_listingForm_checksInputSavesDraftWithAttributes() throws Exception {
        TestApp.signIn(SELLER);
        Information1Activity form = TestApp.open(Information1Activity.class, formIntent());
        View root = root(form);
        // The form is ready once three things have loaded: the template's 境界 attribute row, the
        // banner with the full chain, and the contact phone filled from the signed-in seller.
        waitFor(() -> find(root, "境界：", true) != null && text(form, R.id.banner_title).contains("云梦仙途 > 账号 > 安卓官服 > 紫霄")
                && SELLER.equals(text(form, R.id.contact_phone)));
        // The trading hours show 08:00-22:00 before the user changes anything.
        assertEquals("08:00-22:00", text(form, R.id.tv_change_time));

        ((EditText) form.findViewById(R.id.commodity_title)).setText("云梦仙途 紫霄 仙尊号");
        ((EditText) form.findViewById(R.id.product_description)).setText("坐骑全，仙尊境界");
        ((EditText) form.findViewById(R.id.price)).setText("5");
        ((EditText) form.findViewById(R.id.contact_qq)).setText("12");
        // Checks run in order and stop at the first failure: a two-digit QQ fails before the price
        // of 5 is looked at.
        tap(form.findViewById(R.id.tv_next));
        assertEquals("请输入正确的qq号", toast());
        ((EditText) form.findViewById(R.id.contact_qq)).setText("10086123");
        tap(form.findViewById(R.id.tv_next));
        // With the QQ corrected, the price of 5 fails the 10 yuan minimum.
        assertEquals("出售价格不能低于10元", toast());
        ((EditText) form.findViewById(R.id.price)).setText("188");
        ((EditText) row(find(root, "境界：", true)).findViewById(R.id.valid_edit)).setText("仙尊");
        // With price 188 and the required 境界 attribute filled in, next saves a draft on the server
        // and starts the screenshot page.
        tap(form.findViewById(R.id.tv_next));

        Intent next = awaitStarted(Information3Activity.class);
        RequestTxBean listing = (RequestTxBean) next.getSerializableExtra("jsonData");
        assertEquals("云梦仙途 紫霄 仙尊号", listing.getRbTitle());
        // postPeriod comes back as 14 although this test never set one, so it is the form's
        // default.
        assertEquals("14", listing.getPostPeriod());
        assertTrue(listing.getRbPros(), listing.getRbPros().contains("仙尊"));
        // The first stored draft's data object holds the title as name and the attributes as a
        // JSON string keyed by their English names, such as jingjie.
        JsonObject draft = StubServer.state().list("postDrafts").get(0).getAsJsonObject().getAsJsonObject("data");
        assertEquals("云梦仙途 紫霄 仙尊号", draft.get("name").getAsString());
        assertTrue(draft.get("props").getAsString().contains("jingjie"));

        // the draft comes back when the form opens again
        Information1Activity again = TestApp.open(Information1Activity.class, formIntent());
        // The draft loads from the server after the form opens, so the wait is on the title text.
        waitFor(() -> "云梦仙途 紫霄 仙尊号".equals(text(again, R.id.commodity_title)));
        assertEquals("坐骑全，仙尊境界", text(again, R.id.product_description));
    }

    @Test
    public void j18_screenshotsSubmitAndDepositPage() throws Exception {
        TestApp.signIn(SELLER);
        // The page is built straight from a bean made by listing(), without going through the
        // form.
        Information3Activity upload = TestApp.open(Information3Activity.class, new Intent().putExtra("jsonData", listing()));
        View root = root(upload);
        // The page is ready once the template's screenshot kinds and the price label have loaded.
        waitFor(() -> find(root, "背包截图", true) != null && "￥10.00元".equals(text(upload, R.id.tv_price)));
        assertNotNull(find(root, "角色截图", true));

        // Submit checks run in order: the agreement box first, then the role level, then at least
        // one picture, and each failure stops at its toast.
        tap(upload.findViewById(R.id.submit));
        assertEquals("请仔细阅读用户协议并勾选", toast());
        ((CheckBox) upload.findViewById(R.id.checkbox_tongyi)).setChecked(true);
        tap(upload.findViewById(R.id.submit));
        assertEquals("请输入角色等级", toast());
        ((EditText) upload.findViewById(R.id.character_level_edit)).setText("95");
        ((EditText) upload.findViewById(R.id.character_nickname_edit)).setText("紫霄仙尊");
        tap(upload.findViewById(R.id.submit));
        assertEquals("请上传图片", toast());

        // a screenshot for the first kind, from the picker
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(row(find(root, "角色截图", true)).findViewById(R.id.iv_add));
        ShadowActivity shadow = shadowOf(upload);
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        // A pick caught by an earlier poll is kept, so the lambda does not read the next started
        // activity a second time.
        waitFor(() -> pick[0] != null || (pick[0] = shadow.getNextStartedActivityForResult()) != null);
        // 188 is the request code the page uses for the picker result.
        assertEquals(188, pick[0].requestCode);
        assertEquals(pick[0].intent.getAction(), TestApp.nextStarted().getAction()); // the picker, seen by the app too
        // The result names a 32x32 PNG file; the page uploads it and adds the returned URL to the
        // first kind's list.
        shadow.receiveResult(pick[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(screenshot())));
        // uploaded counts the first kind's image list, so a count of 1 means the upload has
        // finished.
        waitFor(() -> uploaded(upload) == 1);

        // Submit now passes every check: the post is stored, the deposit page is started, a
        // success toast shows and the page finishes.
        tap(upload.findViewById(R.id.submit));
        awaitStarted(AgentWebActivity.class);
        assertEquals("寄售成功", toast());
        assertTrue(upload.isFinishing());
        JsonArray posts = StubServer.state().list("consignPosts");
        assertEquals(1, posts.size());
        JsonObject post = posts.get(0).getAsJsonObject();
        assertEquals("14", post.get("postPeriod").getAsString());
        assertEquals("紫霄仙尊", post.get("roleName").getAsString());
        assertEquals(1, post.getAsJsonArray("images").size());
        // The deposit page address is built from the new post's id, 50001.
        assertEquals(StubServer.state().url("/pay/bzj.html?postId=50001"), AgentWebActivity.mUrl);
    }

    @Test
    public void j18_screenshotTemplateRefused_saysTheLoadFailed() throws Exception {
        // There is no signIn here: the stored token is not one the server issued, so the template
        // request is refused and the page answers with 加载失败.
        TestApp.prefs().edit().putString("short_token", "expired").commit();
        TestApp.open(Information3Activity.class, new Intent().putExtra("jsonData", listing()));
        waitFor(() -> "加载失败".equals(toast()));
    }

    @Test
    public void j18_refusedSubmit_staysWithTheServersMessage() throws Exception {
        TestApp.signIn(SELLER);
        RequestTxBean untitled = listing();
        // The title is emptied so that the submit reaches the server and is refused there.
        untitled.setRbTitle("");
        Information3Activity upload = TestApp.open(Information3Activity.class, new Intent().putExtra("jsonData", untitled));
        View root = root(upload);
        waitFor(() -> find(root, "角色截图", true) != null);
        // the screenshot list of the template, filled as an upload would
        ((com.pelvador.pt.model.zhjs.adapter.UploadPGImg2Adapter) ((androidx.recyclerview.widget.RecyclerView) upload.findViewById(R.id.recycle))
                .getAdapter()).getData().get(0).getImageList().add(StubServer.state().url("/files/seed/comm-10005-1.png"));
        ((CheckBox) upload.findViewById(R.id.checkbox_tongyi)).setChecked(true);
        ((EditText) upload.findViewById(R.id.character_level_edit)).setText("95");
        ((EditText) upload.findViewById(R.id.character_nickname_edit)).setText("紫霄仙尊");
        tap(upload.findViewById(R.id.submit));
        // The refusal shows the server's message, starts no screen, stores no post and leaves the
        // page open.
        waitFor(() -> "请完善寄售信息".equals(toast()));
        assertNull(TestApp.nextStarted());
        assertEquals(0, StubServer.state().list("consignPosts").size());
        assertTrue(!upload.isFinishing());
    }

    /** The main screen's centre menu, then one of its items: the screen that item starts. */
    private static Intent fromCentreMenu(int item, int type) throws Exception {
        // rule_dd is set before the main screen is built, as openMain does in the web tests.
        TestApp.prefs().edit().putBoolean("rule_dd", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView tab = find(root(main), "选号", true);
        ViewGroup bar = (ViewGroup) tab.getParent();
        // The centre button is the sibling just after the 选号 tab in the bottom bar.
        bar.getChildAt(bar.indexOfChild(tab) + 1).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(item).performClick();
        Intent started = awaitStarted(ZhjsActivity.class);
        // The started intent must carry the expected type before it is handed back to the test.
        assertEquals(type, started.getIntExtra("type", -1));
        return started;
    }

    private static Intent formIntent() {
        // These are the extras the server pick in j16 produces (type 12, game 402, 账号, 安卓官服, 紫霄),
        // plus rentSell 0.
        return new Intent().putExtra("typeId", 12).putExtra("aid", "402").putExtra("topGroup", "{\"12\":\"账号\"}")
                .putExtra("secondGroup", "{\"23\":\"安卓官服\"}").putExtra("thirdGroup", "{\"35\":\"紫霄\"}").putExtra("rentSell", 0);
    }

    /** What the listing form hands on once its draft is saved. */
    private static RequestTxBean listing() {
        RequestTxBean bean = new RequestTxBean();
        bean.setTypeId(12);
        bean.setAid("402");
        bean.setTopGroup("{\"12\":\"账号\"}");
        bean.setSecondGroup("{\"23\":\"安卓官服\"}");
        bean.setThirdGroup("{\"35\":\"紫霄\"}");
        bean.setRbTitle("云梦仙途 紫霄 仙尊号");
        bean.setRbDesc("坐骑全，仙尊境界");
        bean.setRbPrice("188");
        // Attributes are a JSON array of cname, ename and value entries, the shape the form builds
        // for 境界.
        bean.setRbPros("[{\"cname\":\"境界\",\"ename\":\"jingjie\",\"value\":\"仙尊\"}]");
        bean.setPostType(1);
        bean.setAccountFromType("1");
        bean.setAccountbinding("1");
        bean.setPreventAddiction("1");
        bean.setOtherInfo_phone(SELLER);
        bean.setOtherInfo_qq("10086123");
        bean.setXzStartTime("8");
        bean.setXzEndTime("22");
        bean.setPostPeriod("14");
        return bean;
    }

    private static int uploaded(Information3Activity activity) {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recycle);
        // Only the first screenshot kind's image list is counted; other kinds are ignored.
        return ((com.pelvador.pt.model.zhjs.adapter.UploadPGImg2Adapter) list.getAdapter()).getData().get(0).getImageList().size();
    }

    private static File screenshot() throws Exception {
        // The same cache file name is used on every call, so each call overwrites the last
        // picture; a real PNG is written so the picked Uri names a readable image.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "role.png");
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
