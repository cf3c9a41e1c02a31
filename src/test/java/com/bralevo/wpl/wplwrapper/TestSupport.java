package com.bralevo.wpl.wplwrapper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.xwalk.core.XWalkView;

/**
 * A push server and script CDN on the port of the URL settings in res/values/strings.xml, and
 * waiting for work that the app does on other threads.
 */
final class TestSupport {

    static final int PORT = 8089;

    private TestSupport() {
    }

    /**
     * Answers a GET with the script and every POST with an empty 200.
     */
    static MockWebServer startServer(final String script) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return "GET".equals(request.getMethod()) ? new MockResponse().setBody(script) : new MockResponse();
            }
        });
        server.start(InetAddress.getByName("localhost"), PORT);
        return server;
    }

    /**
     * The body of a request to each path, by path, taken until each came or the time is up;
     * requests to other paths are passed over.
     */
    static Map<String, String> bodies(MockWebServer server, long timeoutMillis, String... paths)
            throws InterruptedException {
        Map<String, String> bodies = new HashMap<>();
        long deadline = System.currentTimeMillis() + timeoutMillis;
        RecordedRequest request;
        while (bodies.size() < paths.length
                && (request = server.takeRequest(deadline - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null) {
            for (String path : paths) {
                if (request.getPath().equals(path)) {
                    bodies.put(path, request.getBody().readUtf8());
                }
            }
        }
        return bodies;
    }

    static WebView webView(Activity activity) {
        return (WebView) ((XWalkView) activity.findViewById(R.id.activity_main)).getChildAt(0);
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

}
