/*
 * Checks the requests the app sends to the push server: device registration at start, the user id
 * and tags after the page calls LoggedIn, and the report of an opened notification along with the
 * URL it then loads. Requests are matched by path through TestSupport.bodies, which skips other
 * paths, so each test waits only for the requests it checks.
 */
package com.bralevo.wpl.wplwrapper;

import static com.bralevo.wpl.wplwrapper.TestSupport.bodies;
import static com.bralevo.wpl.wplwrapper.TestSupport.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;

import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The push server is up before each test's app starts, so every start registers the device.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Push API paths the app posts to. Tests look requests up by these exact strings, so a path
     * the app changes must change here too.
     */
    private static final String REGISTER_DEVICE = "/pt.openapi.push.devreg/registerDevice/1.0";
    private static final String UPDATE_USER_ID = "/pt.openapi.push.devreg/updateUserId";
    private static final String UPDATE_TAGS = "/pt.openapi.push.devreg/updateTags";
    private static final String NOTIFICATION_OPENED = "/pt.openapi.push/notificationOpened/1.0";
    /**
     * Action of the intent that a notification opens the app with.
     */
    private static final String PUSH_OPEN = "com.bralevo.wpl.wplwrapper.PUSH_OPEN";

    /**
     * One server serves the whole class, so requests a test leaves unread, such as each start's
     * registration, stay queued for later tests. bodies skips any path it was not asked for.
     */
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer("");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void appStartRegistersTheDevice() throws Exception {
        // The 10-second limit allows for registration happening in the background after start.
        Map<?, ?> request = json(bodies(server, 10_000, REGISTER_DEVICE).get(REGISTER_DEVICE));

        // _id is a nested object whose application field must match the configured application id.
        assertEquals("wplwrapper-local", ((Map<?, ?>) request.get("_id")).get("application"));
        assertFalse(((String) request.get("pushToken")).isEmpty());
        assertEquals(Locale.getDefault().getLanguage(), request.get("language"));
        // Moshi reads every JSON number into a Map as a Double, so the platform value 2 comes back
        // as 2.0.
        assertEquals(2.0, request.get("platform"));
    }

    @Test
    public void loggedInSendsTheUserIdAndEachNonEmptyFieldAsATag() throws Exception {
        // zip is empty, so it gets no tag. Each of the other three fields gives one key=value tag.
        page().LoggedIn("{\"username\":\"jane\",\"firstName\":\"Jane\",\"custom03\":\"gold\",\"zip\":\"\"}");

        Map<String, String> bodies = bodies(server, 10_000, UPDATE_USER_ID, UPDATE_TAGS);
        assertEquals("jane", json(bodies.get(UPDATE_USER_ID)).get("userIdentity"));
        Set<String> tags = new HashSet<>();
        // Tags arrive as a list of key and value objects. Collecting them into a set makes the
        // check independent of order.
        for (Object tag : (List<?>) json(bodies.get(UPDATE_TAGS)).get("tags")) {
            tags.add(((Map<?, ?>) tag).get("key") + "=" + ((Map<?, ?>) tag).get("value"));
        }
        assertEquals(new HashSet<>(Arrays.asList("username=jane", "firstName=Jane", "custom03=gold")), tags);
    }

    @Test
    public void loggedInWithBadJsonSendsNothingAndWithoutUserNameOnlyTags() throws Exception {
        JSInterface page = page();
        // Truncated JSON fails to parse, so neither request is sent. The check is one second of
        // waiting with nothing arriving.
        page.LoggedIn("{\"username\":");
        assertTrue(bodies(server, 1_000, UPDATE_USER_ID, UPDATE_TAGS).isEmpty());

        // With no username only the tags request is sent, and there is no user id update.
        page.LoggedIn("{\"email\":\"jane@example.com\"}");
        Map<String, String> bodies = bodies(server, 1_000, UPDATE_USER_ID, UPDATE_TAGS);
        assertEquals(Collections.singleton(UPDATE_TAGS), bodies.keySet());
    }

    @Test
    public void openedNotificationIsReportedAndItsUrlLoaded() throws Exception {
        Intent open = new Intent(PUSH_OPEN)
                .putExtra("notification_id", "n1")
                .putExtra("notification_url", "http://localhost:8089/news");
        // Starting with the open intent both reports the notification and loads its URL with
        // wrapper=true appended.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, open).setup();

        assertEquals("n1", json(bodies(server, 10_000, NOTIFICATION_OPENED).get(NOTIFICATION_OPENED)).get("notificationId"));
        assertEquals("http://localhost:8089/news?wrapper=true", shadowOf(webView(controller.get())).getLastLoadedUrl());
    }

    @Test
    public void laterNotificationLoadsItsUrlOnlyWhenTheActivityIsStopped() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        // While the activity is running, a new open intent is reported but the page does not
        // change.
        controller.newIntent(new Intent(PUSH_OPEN).putExtra("notification_id", "n2")
                .putExtra("notification_url", "http://localhost:8089/offer"));
        assertEquals("n2", json(bodies(server, 10_000, NOTIFICATION_OPENED).get(NOTIFICATION_OPENED)).get("notificationId"));
        assertEquals("http://localhost:8089/?wrapper=true", shadowOf(webView(controller.get())).getLastLoadedUrl());

        // Once the activity is stopped, a new intent loads its URL. It has no notification_id, so
        // nothing is reported.
        controller.pause().stop();
        controller.newIntent(new Intent(PUSH_OPEN).putExtra("notification_url", "http://localhost:8089/offer"));
        assertEquals("http://localhost:8089/offer?wrapper=true", shadowOf(webView(controller.get())).getLastLoadedUrl());
        assertTrue(bodies(server, 1_000, NOTIFICATION_OPENED).isEmpty());
    }

    @Test
    @Config(application = PushOffApplication.class)
    public void withPushTurnedOffTheAppStartsAndSendsNothing() throws Exception {
        page().LoggedIn("{\"username\":\"jane\"}");
        assertTrue(bodies(server, 1_000, UPDATE_USER_ID, UPDATE_TAGS).isEmpty());
    }

    /**
     * The app with ezpush_enabled set to false.
     */
    public static class PushOffApplication extends WrapperApplication {
        @Override
        public Resources getResources() {
            Resources resources = super.getResources();
            return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
                @Override
                public boolean getBoolean(int id) {
                    // Only ezpush_enabled is forced to false. Every other boolean resource comes
                    // from the real resources.
                    return id != R.bool.ezpush_enabled && super.getBoolean(id);
                }
            };
        }
    }

    /**
     * Starting an activity here also registers the device, a request that bodies skips.
     */
    private static JSInterface page() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (JSInterface) shadowOf(webView(activity)).getJavascriptInterface("WPLWrapper");
    }

    private static Map<?, ?> json(String body) throws Exception {
        // Parses into Maps, Lists, Strings and Doubles, so callers cast nested objects to Map.
        return new Moshi.Builder().build().adapter(Map.class).fromJson(body);
    }

}
