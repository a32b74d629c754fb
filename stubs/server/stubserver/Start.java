// Stand-in for the app's backend - the start: starts the stand-in server, points the app at it
// (system property "pt.server"), runs StartExample (the app's launcher under Robolectric, which
// plays Android here) and lists the calls the server answered.
// Arguments: [--agreed] stores the agreement first (rule_dd), [--port N] a fixed server port; the
// system property pt.start.taps holds the user's steps (see StartExample and the README).
package stubserver;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Start {

    public static void main(String[] args) throws Exception {
        boolean agreed = false;
        int port = 0;
        for (int i = 0; i < args.length; i++) {
            if ("--agreed".equals(args[i])) {
                agreed = true;
            } else if ("--port".equals(args[i])) {
                port = Integer.parseInt(args[++i]);
            } else {
                System.err.println("usage: Start [--agreed] [--port N]");
                System.exit(2);
            }
        }
        String url = StubServer.start(port);
        System.setProperty("pt.server", url);
        if (agreed) {
            System.setProperty(StartExample.AGREED_PROPERTY, "true");
        }
        System.out.println("stand-in server: " + url);
        Result result = JUnitCore.runClasses(StartExample.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("the start failed: " + failure.getTrace());
        }
        System.out.println("== calls the server answered");
        for (String call : StubServer.calls()) {
            System.out.println("  " + call);
        }
        StubServer.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
