package com.pelvador.pt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the stand-in server, a signed-in user, screens opened as the app opens
 * them, and the main looper run while the server answers.
 */
public class TestApp {

    public static final String PREFS = "com.xunbao.txzlink_prefs";

    /**
     * Starts the stand-in server once and points the app at it; call from @BeforeClass.
     */
    public static void startServer() throws Exception {
        System.setProperty("pt.server", StubServer.start(0));
    }

    /**
     * Stores the session of a seeded user as the login does (short token and user id).
     */
    public static void signIn(String phone) {
        String token = StubServer.state().loginAs(phone);
        String userid = StubServer.state().userByPhone(phone).get("userid").getAsString();
        prefs().edit().putString("short_token", token).putString("user_id", userid).commit();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper while the server answers (50 ms steps) until done holds; fails after 15 s,
     * telling the last toast and the calls the server answered.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(50);
        }
        assertTrue("the expected screen state did not come; toast " + toast()
                + "; calls " + StubServer.calls(), done.getAsBoolean());
    }

    /**
     * Lets replies already on their way come and be delivered (half a second).
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle(50);
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The next screen started, which must be of that class.
     */
    public static Intent started(Class<? extends Activity> type) {
        Intent intent = nextStarted();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The next screen started, once one is (starts from a worker thread come a little later), which must be of that class.
     */
    public static Intent awaitStarted(Class<? extends Activity> type) throws InterruptedException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return started(type);
    }

    /**
     * The started screen of that class, the others started before it dropped; null if none.
     */
    public static Intent startedOf(Class<?> type) {
        Intent next;
        while ((next = nextStarted()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Waits until a screen of that class is started; gives its intent (others started meanwhile are dropped).
     */
    public static Intent waitStarted(Class<?> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> found[0] != null || (found[0] = startedOf(type)) != null);
        return found[0];
    }

    /**
     * Opens the started web screen (created only: on resume the page is asked to run its script) and gives the
     * address that the WebView it shows loaded.
     */
    public static String webUrl(Intent started) {
        assertNotNull("no screen started", started);
        assertEquals(AgentWebActivity.class.getName(), started.getComponent().getClassName());
        AgentWebActivity web = Robolectric.buildActivity(AgentWebActivity.class, started).create().get();
        View view = first(web.getWindow().getDecorView(), v -> v instanceof WebView);
        assertNotNull(view);
        return shadowOf((WebView) view).getLastLoadedUrl();
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The text of the latest toast, also of one that shows its text in its own view (blankj ToastUtils). */
    public static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            TextView message = toast.getView().findViewById(android.R.id.message);
            text = message != null ? message.getText().toString() : null;
        }
        return text;
    }

    /**
     * The text of the view with that id in the screen (or under root); null if there is none.
     */
    public static String text(Activity activity, int id) {
        return text(root(activity), id);
    }

    public static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /**
     * A tap on a view that listens to it (or a button that checks), then the main looper's turn (the app's click
     * listeners take one tap per turn).
     */
    public static void tap(View view) {
        assertTrue(view.performClick() || view instanceof CompoundButton);
        idle(10);
    }

    /**
     * Taps the shown text as a user does: the nearest view that listens to clicks takes it; in a
     * list, the row's view that listens to clicks.
     */
    public static void tap(View root, String text) {
        View view = find(root, text, true);
        assertNotNull("not shown: " + text, view);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(first(view, View::hasOnClickListeners));
    }

    /**
     * The view itself or its first descendant, depth first, that the test holds; null if none.
     */
    private static View first(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The first shown TextView whose text is (or, not exact, contains) the text; null if none.
     */
    public static TextView find(View view, String text, boolean exact) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return (TextView) view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The item of the list that shows the text (laid out first, so rows off screen or in a popup
     * count too).
     */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            View item = rowAt(list, i);
            if (item != null && holds(item, text)) {
                return item;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * The item at the adapter position, the list laid out first (wide enough for a strip); null if not bound.
     */
    public static View rowAt(RecyclerView list, int index) {
        int width = list.getLayoutManager().canScrollHorizontally() ? 12000 : 1080;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index);
        return holder == null ? null : holder.itemView;
    }

    /**
     * The list row (a RecyclerView's child) that holds the view.
     */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * The titles the goods list (R.id.recycle: the view or in it) holds, in order, joined by "|".
     */
    public static String titles(View view) {
        RecyclerView list = view.findViewById(R.id.recycle);
        StringBuilder text = new StringBuilder();
        if (list.getAdapter() != null) {
            for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                text.append(text.length() > 0 ? "|" : "").append((String) ReflectionHelpers.callInstanceMethod(row, "getTitle"));
            }
        }
        return text.toString();
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
