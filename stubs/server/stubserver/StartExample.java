// Stand-in for the app's backend - the start's host example (run by Start; not a test, so surefire
// skips it): plays Android's part under Robolectric. It launches the manifest's launcher activity,
// runs the main looper while the server answers, follows the activities started (pausing, stopping,
// resuming and handing back results as the system does), plays the user's taps, typing and held
// presses, the phone's pickers, permission prompts and microphone given in the system property
// "pt.start.taps" (a typed {sms} is the last code the server sent), and prints the screen: the
// activity, the texts of the views on screen, the dialogs shown, the last toast, a shown web page's
// address, the clipboard and the intents started outside the app.
package stubserver;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelvador.pt.TestApp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartExample {

    static final String AGREED_PROPERTY = "pt.start.agreed";
    static final String TAPS_PROPERTY = "pt.start.taps";
    private static final String PREFS = "com.xunbao.txzlink_prefs";

    /** An activity of this app as the system keeps it: who started it, for a result or not. */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final Activity starter;
        boolean stopped;
        boolean destroyed;

        Entry(ActivityController<? extends Activity> controller, Intent intent, Activity starter) {
            this.controller = controller;
            this.intent = intent;
            this.starter = starter;
        }
    }

    /** A step that finds nothing, or more than one thing, on the screen in front. */
    private static class StepFailed extends Exception {
        StepFailed(String message) {
            super(message);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private final List<Intent> outside = new ArrayList<>();
    private final List<Activity> outsideStarters = new ArrayList<>();
    private final Map<WebView, String> pages = new WeakHashMap<>();

    @Test
    public void launch() throws Exception {
        if (Boolean.getBoolean(AGREED_PROPERTY)) {
            app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("rule_dd", true).commit();
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        startActivity(intent, null);
        follow();
        String failed = null;
        String taps = System.getProperty(TAPS_PROPERTY, "");
        for (String step : taps.isEmpty() ? new String[0] : taps.split(";")) {
            System.out.println("== step: " + step);
            try {
                run(step.trim());
            } catch (StepFailed e) {
                failed = "step '" + step + "' " + e.getMessage() + " on " + frontName();
                break;
            }
            follow();
        }
        printScreen();
        if (failed != null) {
            System.out.println("== the run ends: " + failed);
            throw new AssertionError(failed);
        }
    }

    private void run(String step) throws Exception {
        if (step.equals("back")) {
            Object front = front();
            if (front instanceof PopupWindow) {
                ((PopupWindow) front).dismiss();
            } else if (front instanceof Dialog) {
                ((Dialog) front).onBackPressed();
            } else {
                top().onBackPressed();
            }
        } else if (step.equals("enter")) {
            View focused = frontView().findFocus();
            if (!(focused instanceof TextView)) {
                throw new StepFailed("found no field with the keyboard");
            }
            int action = ((TextView) focused).getImeOptions() & EditorInfo.IME_MASK_ACTION;
            ((TextView) focused).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        } else if (step.equals("refresh") || step.equals("more")) {
            View list = list(frontView());
            if (list == null) {
                throw new StepFailed("found no list that refreshes or loads more");
            }
            pull(list, step.equals("refresh"));
        } else if (step.startsWith("pick=")) {
            pick(new File(step.substring("pick=".length())));
        } else if (step.equals("allow")) {
            allow();
        } else if (step.startsWith("hold=@")) {
            int colon = step.lastIndexOf(':');
            hold(withId(step.substring("hold=@".length(), colon)), new File(step.substring(colon + 1)));
        } else if (step.startsWith("@")) {
            int equals = step.indexOf('=');
            View view = withId(step.substring(1, equals < 0 ? step.length() : equals));
            if (equals < 0) {
                tap(view);
            } else if (!(view instanceof TextView)) {
                throw new StepFailed("found " + describe(view) + ", which takes no text");
            } else if (!view.isEnabled() || !view.isFocusable()) {
                throw new StepFailed("found " + describe(view) + ", which a user cannot type in");
            } else {
                view.requestFocus();
                ((TextView) view).setText(withSms(step.substring(equals + 1)));
            }
        } else {
            String text = step.replaceFirst("#\\d+$", "");
            List<View> found = new ArrayList<>();
            collect(frontView(), view -> view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                    || text.contentEquals(String.valueOf(view.getContentDescription())), found);
            List<View> targets = new ArrayList<>();
            for (View view : found) {
                View target = clickable(view);
                if (!targets.contains(target)) {
                    targets.add(target);
                }
            }
            tap(nth(targets, step.substring(text.length()), "found no view with that text"));
        }
    }

    /** The view in front with id R.id.name, "name" or "name#N" (the Nth match). */
    private View withId(String target) throws StepFailed {
        String name = target.replaceFirst("#\\d+$", "");
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        if (id != 0) {
            collect(frontView(), view -> view.getId() == id, found);
        }
        return nth(found, target.substring(name.length()), "no view with id " + name);
    }

    /**
     * Holds the view down while the clock runs on (a few seconds), then lets go. The microphone
     * records the file: its bytes go into the file the hold-to-talk button handed the recorder
     * (mAudioFile, as ChatJobsTest writes it); nothing where no recording started (no permission).
     */
    private void hold(View view, File sound) throws Exception {
        if (!sound.isFile()) {
            throw new StepFailed("names no file: " + sound.getAbsolutePath());
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        File recording = ReflectionHelpers.getField(view, "mAudioFile");
        if (recording != null) {
            Files.copy(sound.toPath(), recording.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Thread.sleep(3000); // the wall clock, which the app reads for a recording's length
        settle();
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * The text with {sms} standing for the last code the server sent to a phone. The server runs
     * outside Robolectric's sandbox, which has its own copy of these classes: its state is read there.
     */
    private static String withSms(String text) throws Exception {
        if (!text.contains("{sms}")) {
            return text;
        }
        Object state = ClassLoader.getSystemClassLoader().loadClass(StubServer.class.getName()).getMethod("state").invoke(null);
        Object code = state.getClass().getMethod("lastSmsCode").invoke(state);
        if (code == null) {
            throw new StepFailed("found no SMS sent");
        }
        return text.replace("{sms}", code.toString());
    }

    /**
     * Answers the last permission request (the system's prompt, started outside the app) as the
     * user's "allow": grants what was asked and hands the result to the activity that asked, which
     * passes it on to the fragment that asked.
     */
    private void allow() throws StepFailed {
        for (int i = outside.size() - 1; i >= 0; i--) {
            Intent request = outside.get(i);
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.getAction())) {
                String[] permissions = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                shadowOf(app).grantPermissions(permissions);
                int[] results = new int[permissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                shadowOf(outsideStarters.get(i)).receiveResult(request, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
                outside.remove(i);
                outsideStarters.remove(i);
                return;
            }
        }
        throw new StepFailed("found no permission request waiting");
    }

    private interface Match {
        boolean test(View view);
    }

    /** The views on screen that match: shown, and inside the window or in a list or page that scrolls to them. */
    private static void collect(View view, Match match, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (match.test(view) && onScreen(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), match, found);
            }
        }
    }

    /** A list wholly below the window scrolls in with its page (not a pager's page beside the one shown). */
    private static boolean onScreen(View view) {
        boolean below = false;
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            boolean scrolls = at instanceof ScrollView || at instanceof NestedScrollView || at instanceof RecyclerView;
            if (at == view || scrolls) {
                if (at.getGlobalVisibleRect(new Rect())) {
                    Rect bounds = new Rect(0, 0, view.getWidth(), view.getHeight());
                    if (below) {
                        ((ViewGroup) at).offsetDescendantRectToMyCoords(view, bounds);
                    }
                    return !below || bounds.right > 0 && bounds.left < at.getWidth();
                }
                below = scrolls;
            }
        }
        return false;
    }

    /** The Nth of the views found (n is "#N", from 1, in screen order), or the only one where n is "". */
    private static View nth(List<View> found, String n, String none) throws StepFailed {
        if (found.isEmpty()) {
            throw new StepFailed(none);
        }
        if (!n.isEmpty()) {
            int index = Integer.parseInt(n.substring(1));
            if (index < 1 || index > found.size()) {
                throw new StepFailed("found " + found.size() + ", no " + n);
            }
            return found.get(index - 1);
        }
        if (found.size() > 1) {
            throw new StepFailed("found more than one: " + describe(found.get(0)) + " and " + describe(found.get(1)));
        }
        return found.get(0);
    }

    /**
     * The text's nearest clickable ancestor (itself where it is clickable), or a clickable view drawn
     * over it (as a finger on it hits), or an item of a list.
     */
    private static View clickable(View view) {
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.isClickable() || at.getParent() instanceof AdapterView) {
                return at;
            }
            View over = over(at);
            if (over != null) {
                return over;
            }
        }
        return view;
    }

    /** A shown, clickable view after this one in its parent whose bounds hold this one's centre. */
    private static View over(View view) {
        if (!(view.getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        Rect own = new Rect();
        view.getHitRect(own);
        for (int i = parent.indexOfChild(view) + 1; i < parent.getChildCount(); i++) {
            View sibling = parent.getChildAt(i);
            Rect bounds = new Rect();
            sibling.getHitRect(bounds);
            if (sibling.isShown() && sibling.isClickable() && bounds.contains(own.centerX(), own.centerY())) {
                return sibling;
            }
        }
        return null;
    }

    /** Scrolls the page until the view is in the window, as a user does, and taps it. */
    private static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        if (!view.isClickable() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    private static String describe(View view) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " @" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        return view.getClass().getSimpleName() + id + text;
    }

    /** The first list on screen that refreshes or loads more. */
    private static View list(View view) {
        if (!view.isShown()) {
            return null;
        }
        if ((view instanceof SmartRefreshLayout || view instanceof XRecyclerView) && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A pull down (refresh), or a scroll to the end and a pull up (more). */
    private static void pull(View list, boolean refresh) {
        if (list instanceof SmartRefreshLayout) {
            if (refresh) {
                ((SmartRefreshLayout) list).autoRefresh();
            } else {
                toEnd(list);
                ((SmartRefreshLayout) list).autoLoadMore();
            }
        } else if (refresh) {
            ((XRecyclerView) list).refresh();
        } else {
            XRecyclerView recycler = (XRecyclerView) list;
            recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
            recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
            recycler.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    /** Scrolls the lists and pages in the view to their ends, as a finger does. */
    private static void toEnd(View view) {
        if (view.canScrollVertically(1)) {
            view.scrollBy(0, Integer.MAX_VALUE / 2);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                toEnd(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Answers the last activity started outside the app for a result with the file: a camera writes
     * it where it was asked to, a picker hands back the address of a copy in the phone's pictures
     * (the app may rewrite a picked image in place).
     */
    private void pick(File file) throws Exception {
        if (!file.isFile()) {
            throw new StepFailed("names no file: " + file.getAbsolutePath());
        }
        for (int i = outside.size() - 1; i >= 0; i--) {
            Intent request = outside.get(i);
            Activity starter = outsideStarters.get(i);
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.getAction())) {
                continue; // a permission prompt: allow answers it
            }
            Intent data = null;
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null) {
                try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                    Files.copy(file.toPath(), out);
                }
            } else {
                File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                pictures.mkdirs();
                File picked = new File(pictures, file.getName());
                Files.copy(file.toPath(), picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
                data = new Intent().setData(Uri.fromFile(picked));
            }
            try {
                shadowOf(starter).receiveResult(request, Activity.RESULT_OK, data);
            } catch (RuntimeException e) {
                continue; // not started for a result
            }
            outside.remove(i);
            outsideStarters.remove(i);
            return;
        }
        throw new StepFailed("found no activity outside the app waiting for a result");
    }

    /** The activity on top, or null. */
    private Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).destroyed) {
                return stack.get(i).controller.get();
            }
        }
        return null;
    }

    /** What is in front: a popup or dialog shown over the top activity, or the top activity. */
    private Object front() {
        Activity top = top();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && activityOf(popup.getContentView().getContext()) == top) {
            return popup;
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            Activity owner = activityOf(dialog.getContext());
            if (dialog.isShowing() && (owner == null || owner == top)) {
                return dialog;
            }
        }
        return top;
    }

    private View frontView() throws StepFailed {
        Object front = front();
        if (front == null) {
            throw new StepFailed("found no screen");
        }
        return front instanceof PopupWindow ? ((PopupWindow) front).getContentView().getRootView()
                : front instanceof Dialog ? ((Dialog) front).getWindow().getDecorView()
                : ((Activity) front).getWindow().getDecorView();
    }

    private String frontName() {
        Object front = front();
        return front == null ? "no screen" : front.getClass().getName();
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Starts an activity of this app over the top one, as the system does: the one below pauses,
     * the new one comes up, the one below stops.
     */
    private void startActivity(Intent intent, Activity starter) throws Exception {
        String name = intent.getComponent().getClassName();
        System.out.println("== start " + name);
        Entry below = null;
        for (int i = stack.size() - 1; i >= 0 && below == null; i--) {
            below = stack.get(i).destroyed ? null : stack.get(i);
        }
        if (below != null && !below.stopped) {
            below.controller.pause();
        }
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        notePages(controller.get().getWindow().getDecorView());
        stack.add(new Entry(controller.start().postCreate(null).resume().visible().topActivityResumed(true), intent, starter));
        if (below != null && !below.stopped) {
            below.stopped = true;
            below.controller.stop();
        }
    }

    /**
     * Settles, ends the activities that finished (handing their result to the one that asked for
     * it, and bringing the one below back), and starts those started, until nothing changes.
     */
    private void follow() throws Exception {
        for (int round = 0; round < 20; round++) {
            settle();
            if (top() != null) {
                notePages(top().getWindow().getDecorView());
            }
            boolean changed = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                Activity activity = entry.controller.get();
                if (!entry.destroyed && activity.isFinishing()) {
                    finish(entry);
                    changed = true;
                }
            }
            Intent intent = nextStarted();
            if (intent != null) {
                startActivity(intent, top());
                changed = true;
            }
            if (!changed) {
                return;
            }
        }
    }

    private void finish(Entry entry) {
        Activity activity = entry.controller.get();
        boolean wasTop = activity == top();
        if (!entry.stopped) {
            entry.controller.pause();
        }
        entry.destroyed = true;
        if (entry.starter != null && !entry.starter.isDestroyed()) {
            try {
                shadowOf(entry.starter).receiveResult(entry.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            } catch (RuntimeException e) {
                // not started for a result
            }
        }
        if (wasTop) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry below = stack.get(i);
                if (!below.destroyed) {
                    if (below.stopped) {
                        below.stopped = false;
                        below.controller.restart().resume();
                    }
                    break;
                }
            }
        }
        if (!entry.stopped) {
            entry.controller.stop();
        }
        entry.controller.destroy();
    }

    /**
     * The next activity of this app that was started; starts of other apps' screens are kept (with
     * the activity on top, which asked for them) and passed over.
     */
    private Intent nextStarted() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                return intent;
            }
            outside.add(intent);
            outsideStarters.add(top());
        }
        return null;
    }

    private void printScreen() {
        Activity screen = top();
        if (screen == null) {
            System.out.println("== no activity on screen");
        } else {
            System.out.println("== on screen: " + screen.getClass().getName());
            View decor = screen.getWindow().getDecorView();
            if (decor.getLayerType() == View.LAYER_TYPE_HARDWARE) {
                System.out.println("   (window greyed)");
            }
            printTexts(decor);
            notePages(decor);
            printPages(decor);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog: " + dialog.getClass().getName());
                printTexts(dialog.getWindow().getDecorView());
            }
        }
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("== popup");
            printTexts(popup.getContentView());
        }
        String toast = TestApp.toast();
        if (toast != null) {
            System.out.println("== last toast: " + toast);
        }
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard.hasPrimaryClip()) {
            System.out.println("== clipboard: " + clipboard.getPrimaryClip().getItemAt(0).coerceToText(app));
        }
        for (Intent intent : outside) {
            StringBuilder line = new StringBuilder("== started outside the app: ").append(intent.getAction());
            if (intent.getData() != null) {
                line.append(" ").append(intent.getData());
            }
            if (intent.getType() != null) {
                line.append(" type ").append(intent.getType());
            }
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    line.append(" ").append(key).append("=").append(value instanceof String[] ? Arrays.toString((String[]) value) : value);
                }
            }
            System.out.println(line);
        }
    }

    /** Keeps the address of the page each web view loaded last (not the scripts run in it). */
    private void notePages(View view) {
        if (view instanceof WebView) {
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            if (url != null && !url.startsWith("javascript:")) {
                pages.put((WebView) view, url);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                notePages(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void printPages(View view) {
        if (view instanceof WebView && view.isShown()) {
            System.out.println("== web page: " + pages.get(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printPages(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Runs the main looper, advancing its clock by 100 ms a round and drawing a frame of the screen
     * (scrolls and animations move when drawn), for at least 3 s of app time (the splash fades for
     * 2 s), until the RxJava and OkHttp threads have been idle for a few rounds (the replies of the
     * server have come and been delivered) and the main looper is idle, nothing due within a frame
     * (the animations have ended); at most 30 s of real time.
     */
    private void settle() throws Exception {
        long simulated = 0;
        int quietRounds = 0;
        boolean animating = false;
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline && (simulated < 3000 || quietRounds < 5 || animating)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            simulated += 100;
            drawFrame();
            Thread.sleep(20);
            quietRounds = backgroundBusy() ? 0 : quietRounds + 1;
            Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
            animating = !next.isZero() && next.toMillis() - SystemClock.uptimeMillis() <= 16;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the top activity and what is shown over it, as the display does at each frame. */
    private void drawFrame() throws StepFailed {
        if (top() == null) {
            return;
        }
        View screen = top().getWindow().getDecorView();
        View front = frontView();
        for (View window : front == screen ? new View[] {screen} : new View[] {screen, front}) {
            if (window.getWidth() > 0 && window.getHeight() > 0) {
                window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    private static boolean backgroundBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if ((name.startsWith("Rx") || name.startsWith("OkHttp")) && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Prints the texts of the views really on screen: shown and inside the window (the pages the
     * tab pager keeps beside the current one are outside).
     */
    private static void printTexts(View view) {
        printTexts(view, new HashSet<>());
    }

    /** Prints each text on screen once; a page that scrolls is scrolled through, as the user would. */
    private static void printTexts(View view, Set<View> printed) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if ((view instanceof ScrollView || view instanceof NestedScrollView) && ((ViewGroup) view).getChildCount() == 1) {
            int was = view.getScrollY();
            int range = ((ViewGroup) view).getChildAt(0).getHeight() - view.getHeight();
            for (int y = 0; ; y += Math.max(1, view.getHeight())) {
                view.scrollTo(0, Math.max(0, Math.min(y, range)));
                printTexts(((ViewGroup) view).getChildAt(0), printed);
                if (y >= range) {
                    break;
                }
            }
            view.scrollTo(0, was);
            return;
        }
        if (view instanceof TextView && printed.add(view)) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("   " + text.toString().replace('\n', ' '));
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                System.out.println("   [" + ((EditText) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), printed);
            }
        }
    }
}
