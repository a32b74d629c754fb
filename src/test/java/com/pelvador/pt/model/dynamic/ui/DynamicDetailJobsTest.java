/*
 * Runs DynamicDetailActivity under Robolectric against StubServer and checks both the views it
 * draws and the StubServer state each tap changes. A post is opened in one of two ways.
 * openFromFeed taps a row on DynamicHomeActivity's second page, using DynamicJobsTest's helpers,
 * and builds the intent that tap started. openDetail builds an intent with a "tid" extra directly.
 * Both finish through loaded, which waits until tv_content shows the topic's text and the looper
 * settles, so assertions only run on a filled screen. The server starts once per class and is
 * reset before every test, because these tests delete comments and a whole topic and change likes
 * and profiles.
 */
package com.pelvador.pt.model.dynamic.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvador.pt.R;
import com.pelvador.pt.TestApp;
import com.pelvador.pt.dialog.ShareGroupDialog;
import com.pelvador.pt.model.chat.weight.MyJZVideoPlayerStandard2;
import com.pelvador.pt.model.dynamic.adapter.DynamicPinLingListAdapter;
import com.pelvador.pt.model.transbuy.ui.NewGameSFSYListAllActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static com.pelvador.pt.TestApp.find;
import static com.pelvador.pt.TestApp.nextStarted;
import static com.pelvador.pt.TestApp.settle;
import static com.pelvador.pt.TestApp.signIn;
import static com.pelvador.pt.TestApp.text;
import static com.pelvador.pt.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A post's detail (DynamicDetailActivity), opened from the feed: media, likes, comments, deleting
 * a comment or one's post, and the nickname/avatar prompt, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DynamicDetailJobsTest {

    /**
     * Starting the server once per class is enough, since resetServer restores its seeded state
     * before each test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        // Restores the seeded topics, comments and users, so a topic or comment deleted here, or a
        // like added here, is back for the next test.
        StubServer.reset();
        // ButterKnife takes taps again once its re-enabling post has run; a test ending before
        // that would leave later tests' taps ignored
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Feed positions 0, 1 and 2 are a video post, a three-image post and a product post, so one
     * test covers each media layout of the detail.
     */
    @Test
    public void postDetail_opensFromTheFeed_withVideoImagesAndBanner() throws Exception {
        signIn("13800000001");
        DynamicDetailActivity video = openFromFeed(0, "星海远征 新赛季实况视频");
        assertEquals(View.VISIBLE, video.findViewById(R.id.card_video_view).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.recycleimg).getVisibility());
        // The player's data source must point at the topic's video under the server's base URL, so
        // the video URL is built from the stored path.
        assertEquals(StubServer.url() + "/files/seed/video-50301.mp4",
                ((MyJZVideoPlayerStandard2) video.findViewById(R.id.jzplayerview)).jzDataSource.getCurrentUrl().toString());
        assertEquals("星海号铺", text(video, R.id.tv_nikename));
        assertEquals("12", text(video, R.id.tv_liulan_count));
        // The shown browse count is checked against the viewNum the server holds for the topic, so
        // the screen and the stored value agree after the open.
        assertEquals(12, StubServer.state().find("topics", "tid", "50301").get("viewNum").getAsInt());

        DynamicDetailActivity images = openFromFeed(1, "幻境传说 三张截图晒一下");
        RecyclerView grid = images.findViewById(R.id.recycleimg);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, images.findViewById(R.id.card_video_view).getVisibility());

        DynamicDetailActivity product = openFromFeed(2, "星海远征 QQ区满级号出售");
        assertEquals(View.VISIBLE, product.findViewById(R.id.rl_banner).getVisibility());
        assertEquals("￥888.00", text(product, R.id.tv_price));
        assertEquals("【游戏：星海远征】  【区服：星辰一区】", text(product, R.id.tv_zonename));
        cn.bingoogolapple.bgabanner.BGABanner banner = product.findViewById(R.id.banner);
        // The banner's first child is cast to its ViewPager; the count of 2 is the product post's
        // two banner pages.
        androidx.viewpager.widget.ViewPager pages = (androidx.viewpager.widget.ViewPager) banner.getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        // Tapping a banner page is expected to bring up ShareGroupDialog as the latest dialog.
        pages.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareGroupDialog);
    }

    @Test
    public void likeInPost_togglesOnServer_andSyncedPostsCannotBeLiked() throws Exception {
        signIn("13800000001");
        DynamicDetailActivity post = openDetail("50302");
        assertEquals("0", text(post, R.id.tv_like_count));
        // Clearing the static flag before the tap makes the later assertTrue prove that this like
        // set it, not an earlier test or load.
        AllUserDynmicListFragment.needReload = false;
        post.findViewById(R.id.ll_like).performClick();
        waitFor(() -> "1".equals(text(post, R.id.tv_like_count)));
        assertTrue(AllUserDynmicListFragment.needReload); // the feed shows the new count when back
        // favUids stores uid strings; after one like it holds only the signed-in account's uid,
        // and a second tap empties it again.
        assertEquals("[\"20001\"]", StubServer.state().find("topics", "tid", "50302").get("favUids").toString());
        post.findViewById(R.id.ll_like).performClick();
        waitFor(() -> "0".equals(text(post, R.id.tv_like_count)));
        assertEquals(0, StubServer.state().find("topics", "tid", "50302").getAsJsonArray("favUids").size());

        // Topic 50304 shows its stored count of 66 likes, but its like area does not take taps.
        DynamicDetailActivity synced = openDetail("50304");
        assertEquals("66", text(synced, R.id.tv_like_count));
        assertFalse(synced.findViewById(R.id.ll_like).isClickable());
    }

    @Test
    public void comments_readAndPost_emptyInputIsRefused() throws Exception {
        signIn("13900000002");
        DynamicDetailActivity post = openDetail("50301");
        // Comments arrive after the post body, so the test waits for the adapter to hold both
        // seeded comments before counting them.
        waitFor(() -> comments(post).getData().size() == 2);
        assertEquals("2", text(post, R.id.tv_pinlun_count));
        assertTrue(find(post.findViewById(R.id.recycle), "战舰真帅", true) != null);

        EditText input = post.findViewById(R.id.et_content);
        // Input that is only spaces counts as empty: the send tap shows the refusal toast, and the
        // comment list stays at two.
        input.setText("   ");
        post.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入评论内容!", ShadowToast.getTextOfLatestToast());

        // Surrounding spaces are trimmed, so "  新赛季见 " is stored and shown as "新赛季见". The input is
        // cleared and the count goes from 2 to 3.
        input.setText("  新赛季见 ");
        post.findViewById(R.id.tv_send).performClick();
        waitFor(() -> comments(post).getData().size() == 3);
        assertEquals("新赛季见", comments(post).getData().get(2).getContent());
        assertEquals("", input.getText().toString());
        assertEquals("3", text(post, R.id.tv_pinlun_count));
        JsonArray stored = StubServer.state().find("topics", "tid", "50301").getAsJsonArray("comments");
        // The new comment is appended at index 2 with the uid of the account signed in here, which
        // is not the one that owns the topic.
        assertEquals("20002", stored.get(2).getAsJsonObject().get("uid").getAsString());
    }

    @Test
    public void deleteComment_ownOnly_unlessThePostIsMine() throws Exception {
        signIn("13800000001");
        DynamicDetailActivity other = openDetail("50301");
        waitFor(() -> comments(other).getData().size() == 2);
        RecyclerView list = other.findViewById(R.id.recycle);
        // On another user's post, row 0 is the signed-in user's own comment, so only it shows
        // iv_delete; row 1 belongs to someone else and hides it.
        View mine = list.findViewHolderForAdapterPosition(0).itemView;
        View theirs = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_delete).getVisibility());
        assertEquals(View.GONE, theirs.findViewById(R.id.iv_delete).getVisibility());
        mine.findViewById(R.id.iv_delete).performClick();
        // After the delete the list drops from 2 to 1, and the former row 1 ("谢谢支持") moves to
        // position 0.
        waitFor(() -> comments(other).getData().size() == 1);
        assertEquals("删除评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("谢谢支持", comments(other).getData().get(0).getContent());
        assertEquals(1, StubServer.state().find("topics", "tid", "50301").getAsJsonArray("comments").size());

        // on my own post every comment can go, the other user's too
        DynamicDetailActivity own = openDetail("50302");
        waitFor(() -> comments(own).getData().size() == 2);
        // Row 0 of topic 50302 was written by the other user, yet it shows iv_delete, because the
        // signed-in user owns the post.
        View reply = ((RecyclerView) own.findViewById(R.id.recycle)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, reply.findViewById(R.id.iv_delete).getVisibility());
        reply.findViewById(R.id.iv_delete).performClick();
        waitFor(() -> comments(own).getData().size() == 1);
        assertEquals("谢谢", StubServer.state().find("topics", "tid", "50302")
                .getAsJsonArray("comments").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void deleteMyPost_afterConfirm_andTheFeedReloads() throws Exception {
        signIn("13800000001");
        DynamicDetailActivity other = openDetail("50301");
        // iv_delete is read as a field of the activity; it stays hidden on a post the signed-in
        // user does not own.
        assertEquals(View.GONE, other.iv_delete.getVisibility());

        // The home screen is built through a controller, not openHome, so the test can pause and
        // resume it later and make the feed reload.
        org.robolectric.android.controller.ActivityController<DynamicHomeActivity> home =
                Robolectric.buildActivity(DynamicHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), DynamicHomeActivity.class)).setup();
        View decor = home.get().getWindow().getDecorView();
        waitFor(() -> find(decor, "点评", true) != null);
        DynamicJobsTest.click(find(decor, "点评", true));
        waitFor(() -> DynamicJobsTest.feedAdapter(home.get(), 1).getData().size() == 5);
        // Row 1 of the 点评 page is topic 50302, which the signed-in user owns, so its detail offers
        // iv_delete.
        DynamicJobsTest.rowAt(home.get(), 1, 1).findViewById(R.id.ll_dynamic).performClick();
        DynamicDetailActivity mine = loaded(Robolectric.buildActivity(DynamicDetailActivity.class, nextStarted()).setup().get(), "幻境传说 三张截图晒一下");
        assertEquals(View.VISIBLE, mine.iv_delete.getVisibility());
        mine.iv_delete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除这条动态?", ((TextView) confirm.findViewById(R.id.tv_dialog_msg)).getText().toString());
        // Cancelling the confirm dialog must leave the topic on the server; settle lets any queued
        // work run before that is checked.
        confirm.findViewById(R.id.tv_dialog_cancel).performClick();
        settle();
        assertNotNull(StubServer.state().find("topics", "tid", "50302"));

        mine.iv_delete.performClick();
        // Confirming deletes topic 50302, finishes the detail, and sets RESULT_OK with a "delete"
        // extra of true for the screen that opened it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        waitFor(mine::isFinishing);
        assertEquals(null, StubServer.state().find("topics", "tid", "50302"));
        ShadowActivity shadow = shadowOf(mine);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("delete", false));

        // back on the feed, the list no longer shows the post
        home.pause().resume();
        waitFor(() -> DynamicJobsTest.feedAdapter(home.get(), 1).getData().size() == 4);
    }

    @Test
    public void nicknameAvatarPrompt_galleryPickUploaded_thenSaved() throws Exception {
        signIn("13800000001");
        DynamicDetailActivity post = openDetail("50301");
        // Focusing the comment field is what triggers the nickname/avatar check for this user. The
        // prompt opens after a server answer, so the test waits for it to show.
        post.findViewById(R.id.et_content).requestFocus();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        EditText nick = prompt.findViewById(R.id.et_nick);
        // The prompt comes prefilled with the user's current nickname and shows the rl_img2
        // default-avatar choice.
        assertEquals("寻宝玩家", nick.getText().toString());
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.rl_img2).getVisibility());

        // An empty nickname is refused with a toast, and the prompt stays open.
        nick.setText("");
        prompt.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        settle(); // ButterKnife takes the next tap once the looper has run

        // The add-image tap starts an ACTION_GET_CONTENT pick for a result with request code 188;
        // the start can come later, so the test waits for it.
        prompt.findViewById(R.id.ifv_add_img).performClick();
        waitFor(() -> shadowOf(post).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(188, pick.requestCode);
        // A small file named me.png is written to the cache dir to act as the picked image.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // Delivers the pick back to the activity as a RESULT_OK with the file's Uri, as the
        // gallery would.
        shadowOf(post).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // the picked file goes up as a "files" part (ChatApi's upload, no token needed) and its
        // stored URL becomes the avatar the prompt would save
        Object dialog = org.robolectric.util.ReflectionHelpers.getField(post, "updateAvatarNickDialog");
        waitFor(() -> StubServer.state().section("chatFiles").size() == 1);
        // The chatFiles section maps each upload to its stored path. With a single upload, the
        // first entry is that path, and the server base URL plus this path must become currentImg.
        String uploaded = StubServer.state().section("chatFiles").entrySet().iterator().next().getValue().getAsString();
        waitFor(() -> (StubServer.url() + uploaded).equals(org.robolectric.util.ReflectionHelpers.getField(dialog, "currentImg")));
        settle();

        // a default avatar and a new name are saved
        prompt.findViewById(R.id.ifv_img2).performClick();
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.iv_circle_2).getVisibility());
        settle();
        nick.setText("星海新人");
        prompt.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(prompt.isShowing());
        // Profile 20001 is the account signed in for this test; both its name and avatar are
        // checked as stored.
        JsonObject profile = StubServer.state().find("communityUsers", "uid", "20001");
        assertEquals("星海新人", profile.get("nickName").getAsString());
        assertEquals(StubServer.url() + "/files/seed/avatar-20002.png", profile.get("avatar").getAsString());
        // the comments reload with the new name
        waitFor(() -> comments(post).getData().size() == 2 && "星海新人".equals(comments(post).getData().get(0).getUserInfoVO().getNickName()));
    }

    @Test
    public void nicknameAvatarPrompt_notShownOnceSet() throws Exception {
        // This account already has a nickname and avatar set, so the check after focusing should
        // leave no prompt showing.
        signIn("13900000002");
        DynamicDetailActivity post = openDetail("50302");
        post.findViewById(R.id.et_content).requestFocus();
        // The test waits for the logged checkNickNameAvatar answer, then settles, so any dialog
        // that answer could open would already be showing.
        waitFor(() -> StubServer.calls().toString().contains("checkNickNameAvatar -> code 200"));
        settle();
        // Either no dialog was ever created or the latest one is not showing; both mean no prompt.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void gameTagWithoutListing_opensTheGameByName() throws Exception {
        signIn("13800000001");
        DynamicDetailActivity post = openDetail("50301");
        assertEquals("#星海远征", text(post, R.id.tv_tag4));
        post.findViewById(R.id.tv_tag4).performClick();
        // awaitStarted waits for the start. The extras are printed as the failure message, so a
        // miss shows what was actually sent.
        Intent game = TestApp.awaitStarted(NewGameSFSYListAllActivity.class);
        assertTrue(game.getExtras().toString(), game.getExtras().toString().contains("星海远征"));
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Opens the 点评 feed, taps the post at that position as a user does, and opens the screen it
     * starts once the detail has loaded.
     */
    private static DynamicDetailActivity openFromFeed(int position, String content) throws Exception {
        DynamicHomeActivity home = DynamicJobsTest.openHome();
        View decor = home.getWindow().getDecorView();
        waitFor(() -> find(decor, "点评", true) != null);
        DynamicJobsTest.click(find(decor, "点评", true));
        // The 点评 page holds five seeded posts; waiting for all five makes position lookups stable.
        waitFor(() -> DynamicJobsTest.feedAdapter(home, 1).getData().size() == 5);
        View row = DynamicJobsTest.rowAt(home, 1, position);
        assertNotNull(find(row, content, true));
        row.findViewById(R.id.ll_dynamic).performClick();
        // Robolectric records the started intent without running it, so the detail is built by
        // hand from that exact intent, then checked to target DynamicDetailActivity.
        Intent intent = nextStarted();
        assertEquals(DynamicDetailActivity.class.getName(), intent.getComponent().getClassName());
        return loaded(Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get(), content);
    }

    /**
     * The expected body text comes from the server's copy of the topic, so the tid must exist in
     * StubServer's "topics" or this lookup fails.
     */
    private static DynamicDetailActivity openDetail(String tid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class);
        intent.putExtra("tid", tid);
        // "isMe" is passed as false on every direct open; on topic 50302 ownership still shows, as
        // deleteComment_ownOnly_unlessThePostIsMine relies on.
        intent.putExtra("isMe", false);
        String content = StubServer.state().find("topics", "tid", tid).get("content").getAsString();
        return loaded(TestApp.open(DynamicDetailActivity.class, intent), content);
    }

    private static DynamicDetailActivity loaded(DynamicDetailActivity post, String content) throws Exception {
        // The body text appears only once the detail call has answered, so matching it is the
        // signal that the screen is filled; settle then runs anything queued behind it.
        waitFor(() -> content.equals(text(post, R.id.tv_content)));
        settle();
        return post;
    }

    private static DynamicPinLingListAdapter comments(DynamicDetailActivity post) {
        // R.id.recycle on the detail holds the comment list; its adapter is cast so tests can read
        // the comment data directly.
        return (DynamicPinLingListAdapter) ((RecyclerView) post.findViewById(R.id.recycle)).getAdapter();
    }
}
