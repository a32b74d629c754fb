// Stand-in for the app's backend - the start's host example (run by Start; not a test, so surefire
// skips it): launches the manifest's launcher activity under Robolectric, runs the main looper while
// the server answers, follows the activities started, and prints the screen: the activity, the
// texts of the views on screen, the dialogs shown and the last toast.
package stubserver;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartExample {

    static final String AGREED_PROPERTY = "pt.start.agreed";
    private static final String PREFS = "com.xunbao.txzlink_prefs";

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean(AGREED_PROPERTY)) {
            app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("rule_dd", true).commit();
        }
        List<Activity> activities = new ArrayList<>();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        while (intent != null && activities.size() < 10) {
            String name = intent.getComponent().getClassName();
            System.out.println("== start " + name);
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            activities.add(Robolectric.buildActivity(type, intent).setup().get());
            settle();
            intent = nextStarted(app);
        }
        Activity screen = null;
        for (Activity activity : activities) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                screen = activity;
            }
        }
        if (screen == null) {
            System.out.println("== no activity on screen");
        } else {
            System.out.println("== on screen: " + screen.getClass().getName());
            View decor = screen.getWindow().getDecorView();
            if (decor.getLayerType() == View.LAYER_TYPE_HARDWARE) {
                System.out.println("   (window greyed)");
            }
            printTexts(decor);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog: " + dialog.getClass().getName());
                printTexts(dialog.getWindow().getDecorView());
            }
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("== last toast: " + toast);
        }
    }

    /**
     * The next activity of this app that was started; starts of other apps' screens are listed and passed over.
     */
    private static Intent nextStarted(Application app) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                return intent;
            }
            System.out.println("== started outside the app: " + intent);
        }
        return null;
    }

    /**
     * Runs the main looper, advancing its clock by 100 ms a round, for at least 3 s of app time (the
     * splash fades for 2 s) and until the RxJava and OkHttp threads have been idle for a few rounds
     * (the replies of the server have come and been delivered); at most 30 s of real time.
     */
    private static void settle() throws InterruptedException {
        long simulated = 0;
        int quietRounds = 0;
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline && (simulated < 3000 || quietRounds < 5)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            simulated += 100;
            Thread.sleep(20);
            quietRounds = backgroundBusy() ? 0 : quietRounds + 1;
        }
        shadowOf(Looper.getMainLooper()).idle();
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
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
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
                printTexts(group.getChildAt(i));
            }
        }
    }
}
