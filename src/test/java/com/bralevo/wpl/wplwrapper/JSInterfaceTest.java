/*
 * Calls the JavaScript bridge registered under the name WPLWrapper directly, as page script would,
 * and checks its effects on the activity's window and on toasts.
 */
package com.bralevo.wpl.wplwrapper;

import static com.bralevo.wpl.wplwrapper.TestSupport.webView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JSInterfaceTest {

    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Field initializers run for each test instance, so every test gets a fresh activity and
     * bridge.
     */
    private final JSInterface page = (JSInterface) shadowOf(webView(activity)).getJavascriptInterface("WPLWrapper");

    @Test
    public void statusBarTakesThePageColourAt80PercentAndIgnoresBadNumbers() {
        page.setStatusBarColor("100", "200", "250");
        // Each channel is scaled to 80 percent: 100, 200, 250 become 80, 160, 200.
        assertEquals(Color.rgb(80, 160, 200), activity.getWindow().getStatusBarColor());

        // A channel that is not a number is ignored without throwing, and the earlier colour
        // stays.
        page.setStatusBarColor("x", "0", "0");
        assertEquals(Color.rgb(80, 160, 200), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void toastAndInterfaceVersionAreShown() {
        page.showToast("Welcome back");
        assertEquals("Welcome back", ShadowToast.getTextOfLatestToast());

        page.showInterfaceVersion("2-cdn");
        assertEquals("2-cdn", ShadowToast.getTextOfLatestToast());
    }

}
