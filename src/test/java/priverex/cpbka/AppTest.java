/*
 * Base for the Robolectric tests: before each test a MockWebServer starts and ConfigFetcher is
 * pointed at its /api/ path, so app requests reach a dispatcher that records them and answers from
 * the replies map. Subclasses fill replies through reply, launch MainActivity through main, and
 * check traffic through requested or requests. await drives the main looper until asynchronous
 * work lands.
 */
package priverex.cpbka;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import priverex.cpbka.core.api.ConfigFetcher;
import priverex.cpbka.core.util.PrefsUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs the app against a local backend: replies are set per path, every request is kept.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        // Only WARNING and above from MockWebServer's logger reach the test output; its INFO
        // messages are dropped.
        SERVER_LOG.setLevel(Level.WARNING);
    }

    protected final MockWebServer server = new MockWebServer();
    /**
     * Concurrent collections, because the dispatcher runs on MockWebServer's threads while the
     * tests read them on the test thread.
     */
    protected final Map<String, MockResponse> replies = new ConcurrentHashMap<>();
    protected final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // An exact match on path plus query wins, e.g. /api/goods/list?type=1; otherwise
                // the path alone, /api/goods/list, is looked up; if neither is set the reply is a
                // 404.
                MockResponse reply = replies.getOrDefault(request.getPath(), replies.get(request.getRequestUrl().encodedPath()));
                return reply != null ? reply : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Every ConfigFetcher request made after this points at this server's /api/ path.
        ConfigFetcher.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void stopBackend() throws Exception {
        server.shutdown();
    }

    /** The main screen of a user who agreed to the policy. */
    protected MainActivity main(Intent intent) {
        // Set before the activity is built, so its onCreate already sees the agreement.
        PrefsUtils.put(app, "user_argument", true);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Sets the reply of a path, or of a path and query, e.g. "goods/list?type=1&page=2". */
    protected void reply(String path, String body) {
        replies.put("/api/" + path, new MockResponse().setBody(body));
    }

    /** Whether a request of that path, or of that path and query, was made. */
    protected boolean requested(String path) {
        return requests.stream().anyMatch(r -> r.getPath().equals("/api/" + path) || r.getRequestUrl().encodedPath().equals("/api/" + path));
    }

    /** Lays the list out tall enough for every row to have its view. */
    protected static void layOut(View list) {
        // An exact height of 100000 pixels makes the RecyclerView lay out every row rather than
        // only those fitting a screen, e.g. MyPageTest expects all 8 menu rows as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
    }

    /** Runs the main looper until the condition holds, at most five seconds. */
    protected void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Each pass runs posted main-thread work, then sleeps 10 ms so background network
            // threads can deliver; await(() -> true) thus just idles the looper once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails the test once 5000 ms of wall time pass without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
