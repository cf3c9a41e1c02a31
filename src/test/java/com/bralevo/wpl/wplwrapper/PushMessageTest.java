/*
 * Sends GCM RECEIVE broadcasts through the app's receiver and PushService, then checks the one
 * notification that results. The checks cover its title, text, LED colour, vibration pattern and
 * large icon, and the activity intent it opens with the notification's id, message and URL.
 */
package com.bralevo.wpl.wplwrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import com.bralevo.wpl.wplwrapper.push.PushService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void gcmMessageShowsANotificationThatOpensTheApp() throws Exception {
        // Extras map as follows: nid becomes notification_id in the open intent, android_header
        // becomes the title, android_led becomes the LED colour, and android_force_vibration set
        // to 1 becomes the pattern {0, 500}.
        Notification notification = receive(new Intent()
                .putExtra("nid", "n7")
                .putExtra("message", "Your bonus is ready")
                .putExtra("url", "http://localhost:8089/bonus")
                .putExtra("android_header", "Bonus")
                .putExtra("android_led", "#ff0000")
                .putExtra("android_force_vibration", "1"));

        assertEquals("Bonus", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your bonus is ready", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // #ff0000 parses to Color.RED.
        assertEquals(Color.RED, notification.ledARGB);
        assertArrayEquals(new long[] {0, 500}, notification.vibrate);

        ShadowPendingIntent contentIntent = shadowOf(notification.contentIntent);
        Intent open = contentIntent.getSavedIntent();
        assertTrue(contentIntent.isActivityIntent());
        assertEquals("com.bralevo.wpl.wplwrapper.PUSH_OPEN", open.getAction());
        // Resolving the PUSH_OPEN action through the package manager shows that the manifest
        // routes it to MainActivity.
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        assertEquals("n7", open.getStringExtra("notification_id"));
        assertEquals("Your bonus is ready", open.getStringExtra("notification_message"));
        assertEquals("http://localhost:8089/bonus", open.getStringExtra("notification_url"));
    }

    @Test
    public void withoutHeaderOrReachableIconTheAppsLabelAndIconAreUsed() throws Exception {
        // Nothing listens on port 1 in this test, so the icon download fails. A large icon must
        // still be set, and with no header the title falls back to the app name.
        Notification notification = receive(new Intent()
                .putExtra("message", "Hello")
                .putExtra("android_custom_icon", "http://localhost:1/icon.png"));

        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(notification.getLargeIcon());
    }

    /**
     * GCM's broadcast, as Play services sends it, through the receiver to the service it starts.
     */
    private Notification receive(Intent message) throws InterruptedException {
        // Sent as an ordered broadcast, as GCM delivers it. The from extra carries the sender id,
        // as a real GCM message does.
        app.sendOrderedBroadcast(message.setAction("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "123456789012"), null);
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver only starts the service, and Robolectric records that start instead of
        // running it. So the test builds the service from the recorded intent and runs
        // onStartCommand itself.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(PushService.class, started).create().startCommand(0, 1);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The notification is not posted at once, so the test polls for up to 10 seconds.
        TestSupport.waitUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        // Exactly one notification shows that the message was not posted twice.
        assertEquals(1, notifications.size());
        return notifications.get(0);
    }

}
