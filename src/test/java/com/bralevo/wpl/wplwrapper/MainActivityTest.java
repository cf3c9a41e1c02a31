/*
 * Runs MainActivity under Robolectric and checks the start URL, the restore of the visited page
 * after recreation, how a notification URL becomes the page to load, the progress bar, and the
 * load-error dialog. Each test builds its own activity and reads the results through the shadow
 * web view, which records the last loaded URL and the registered clients.
 */
package com.bralevo.wpl.wplwrapper;

import static com.bralevo.wpl.wplwrapper.TestSupport.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The site root with the wrapper=true parameter that every load of the site is expected to
     * carry.
     */
    private static final String WRAPPED_URL = "http://localhost:8089/?wrapper=true";

    /**
     * Starts the app as a phone does: the application that the manifest names (made by the
     * runner), then the launcher activity. The README's start command runs this test.
     */
    @Test
    public void startOpensTheWrappedSite() throws Exception {
        // The launcher class comes from the manifest's launch intent instead of naming
        // MainActivity, so this test also checks that the launch entry leads to the wrapped site.
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();

        ShadowWebView webView = shadowOf(webView(controller.get()));
        // Printed so that a run of this test shows the loaded URL in its output.
        System.out.println("The web view loads " + webView.getLastLoadedUrl());
        assertEquals(WRAPPED_URL, webView.getLastLoadedUrl());
        // Page script reaches the app through this interface name.
        assertTrue(webView.getJavascriptInterface("WPLWrapper") instanceof JSInterface);

        // The user went on to another page: recreation restores it rather than loading anew.
        webView.pushEntryToHistory("http://localhost:8089/next");
        // recreate destroys the activity and builds a new one. The URL is read from the new
        // activity's web view, so a match shows that state was carried over and WRAPPED_URL was
        // not loaded again.
        controller.recreate();
        assertEquals("http://localhost:8089/next", shadowOf(webView(controller.get())).getLastLoadedUrl());
    }

    @Test
    public void siteUrlKeepsOrGetsTheWrapperParameterAndOtherSitesAreNotLoaded() {
        // A URL that already has wrapper=true is kept as it is. One with a query gets
        // &wrapper=true appended. A URL on another host is replaced by WRAPPED_URL.
        assertEquals("http://localhost:8089/a?wrapper=true", loadedUrl("http://localhost:8089/a?wrapper=true"));
        assertEquals("http://localhost:8089/a?b=1&wrapper=true", loadedUrl("http://localhost:8089/a?b=1"));
        assertEquals(WRAPPED_URL, loadedUrl("http://example.com/a"));
    }

    @Test
    public void progressBarFollowsTheLoad() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProgressBar progressBar = activity.findViewById(R.id.progressBar);
        WebView webView = webView(activity);
        WebChromeClient chromeClient = shadowOf(webView).getWebChromeClient();

        // Progress below 100 shows the bar at that value. 100 hides it, and a later lower value,
        // as on a new load, shows it again.
        chromeClient.onProgressChanged(webView, 40);
        assertEquals(40, progressBar.getProgress());
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        chromeClient.onProgressChanged(webView, 100);
        assertEquals(View.GONE, progressBar.getVisibility());
        chromeClient.onProgressChanged(webView, 10);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        // onPageFinished hides the bar even though progress never reached 100.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, WRAPPED_URL);
        assertEquals(View.GONE, progressBar.getVisibility());
    }

    @Test
    public void loadErrorShowsOneDialogWhoseButtonsRetryOrExit() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = webView(activity);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // Code -2, WebViewClient.ERROR_HOST_LOOKUP, maps to the no-internet message.
        client.onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", WRAPPED_URL);
        AlertDialog dialog = shownDialog();
        assertEquals(activity.getString(R.string.no_internet_message), message(dialog));
        // A second error while the dialog is up must not stack another dialog, so the count of
        // shown dialogs stays at one.
        client.onReceivedError(webView, -6, "net::ERR_CONNECTION_REFUSED", WRAPPED_URL);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Loading about:blank first means the next check proves that Retry loaded WRAPPED_URL
        // again, and not merely that it was still the last URL.
        webView.loadUrl("about:blank");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WRAPPED_URL, shadowOf(webView).getLastLoadedUrl());

        // Once Retry has dismissed the dialog, a new error shows a fresh one. Code -6 has no
        // specific message, so it gets the generic text with the code appended.
        client.onReceivedError(webView, -6, "net::ERR_CONNECTION_REFUSED", WRAPPED_URL);
        dialog = shownDialog();
        assertEquals("Some error. Error code: -6", message(dialog));
        // Exit finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Starts a fresh activity whose intent carries the URL in the notification_url extra, the same
     * key a notification puts in its open intent, and returns what the web view loaded.
     */
    private static String loadedUrl(String notificationUrl) {
        Intent intent = new Intent().putExtra("notification_url", notificationUrl);
        return shadowOf(webView(Robolectric.buildActivity(MainActivity.class, intent).setup().get())).getLastLoadedUrl();
    }

    private static AlertDialog shownDialog() {
        // A dialog fragment is shown through a posted transaction, so the main looper is drained
        // before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        // android.R.id.message is the message text view inside an AlertDialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

}
