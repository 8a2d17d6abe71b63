/*
 * Starts a StubServer before each test and sets stub.server to its URL, which FinalHttp puts in
 * front of every path; after the test it clears the property and stops the server. waitUntil polls
 * while letting main-looper callbacks run, and rows renders a list's rows as text for assertions.
 */
package com.bm.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.app.server.StubServer;
import com.hht.aok.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

/** Starts the server stand-in and points the app at it through the stub.server setting. */
public abstract class ServerTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        // FinalHttp reads the property on every request, so it must be set before the activity
        // under test sends its first one.
        System.setProperty("stub.server", server.url());
    }

    @After
    public void stopServer() {
        // Cleared so later tests in the same JVM that start no server don't send to a stopped one.
        System.clearProperty("stub.server");
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most 5 s. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms give the 5 s limit; on timeout it returns quietly, and the caller's
        // next assertion reports the failure.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Robolectric runs main-thread work only when the looper is idled, so without this the
            // HTTP callbacks posted by FinalHttp would never run.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The rows a list shows, each as its texts joined by a space. */
    protected static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build each row anew.
            View row = adapter.getView(i, null, list);
            TextView title = row.findViewById(R.id.lb_title);
            // Memory rows have lb_title and show its text. Scene and voice rows have none and show
            // explain, a space and the button label, as in "场景3 使用中".
            rows.add(title != null ? title.getText().toString()
                    : ((TextView) row.findViewById(R.id.lb_explain)).getText() + " "
                            + ((TextView) row.findViewById(R.id.btn_buy)).getText());
        }
        return rows;
    }
}
