/*
 * Opens EvaluationActivity directly with an explicit intent and checks that, against StubServer,
 * the only request made is the recommended-topic list POST, answered with code 200. The server is
 * started once for the class and reset before each test, so the call log starts empty.
 */
package com.pelvador.pt.modules.evaluation.activity;

import android.content.Intent;

import com.pelvador.pt.TestApp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import static com.pelvador.pt.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * The older line's evaluation list (EvaluationActivity, which nothing in the app starts: opened
 * through the manifest), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EvaluationJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test in the class; the same server then answers every test here.
        TestApp.startServer();
    }

    @Before
    public void resetServer() {
        // Clears the recorded calls and server state, so the size check below counts only this
        // test's requests.
        StubServer.reset();
    }

    @Test
    public void evaluationList_firstPageAsked_andAnswered() throws Exception {
        TestApp.open(EvaluationActivity.class, new Intent(RuntimeEnvironment.getApplication(), EvaluationActivity.class));
        // Polls until the call log holds this exact entry; it must match the log's format of
        // method, path and result.
        waitFor(() -> StubServer.calls().contains("POST /forum/recommend/topic/index/list/v2 -> code 200"));
        // Together with the wait above, this proves the list POST was the one and only request
        // made on opening.
        assertEquals(1, StubServer.calls().size());
    }
}
