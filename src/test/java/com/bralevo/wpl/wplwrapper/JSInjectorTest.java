/*
 * Checks the script that the web view client injects when the page loads its initial resources.
 * Each test calls onLoadResource with a resource URL, waits for a javascript: URL to be loaded,
 * and looks in it for the script passed to window.atob as base64 and for the version suffix.
 */
package com.bralevo.wpl.wplwrapper;

import static com.bralevo.wpl.wplwrapper.TestSupport.webView;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSInjectorTest {

    @Test
    public void initialResourcesGetTheAssetScriptWhenTheCdnIsDown() throws Exception {
        // The bundled asset is the expected fallback, and the injected script must embed exactly
        // these bytes.
        byte[] asset = Files.readAllBytes(Paths.get("src/main/assets/android_wpl_wrapper_interface_2.js"));

        // No server is started here, so fetching from the port-8089 CDN fails. The two tests use
        // different resource URL forms, and each form is expected to trigger injection.
        String script = injectedScript("http://localhost:8089/initialResources/main.js");

        assertTrue(script.contains("window.atob('" + Base64.getEncoder().encodeToString(asset) + "')"));
        assertTrue(script.contains("window.wplWrapperScriptVersionSuffix = '';"));
    }

    @Test
    public void initialResourcesGetTheServedScriptWhenTheCdnIsUp() throws Exception {
        // The TestSupport server answers the GET with served();, so the script must carry those
        // bytes and the -cdn suffix.
        MockWebServer cdn = TestSupport.startServer("served();");
        try {
            String script = injectedScript("http://localhost:8089/c/portal?p_p_resource_id=getInitialResources");

            assertTrue(script.contains("window.atob('" + Base64.getEncoder().encodeToString("served();".getBytes(UTF_8)) + "')"));
            assertTrue(script.contains("window.wplWrapperScriptVersionSuffix = '-cdn';"));
        } finally {
            cdn.shutdown();
        }
    }

    private static String injectedScript(String resourceUrl) throws InterruptedException {
        WebView webView = webView(Robolectric.buildActivity(MainActivity.class).setup().get());
        shadowOf(webView).getWebViewClient().onLoadResource(webView, resourceUrl);
        // The script does not appear at once, so the test idles the main looper and polls for up
        // to 10 seconds until the last loaded URL is a javascript: one.
        TestSupport.waitUntil(() -> shadowOf(webView).getLastLoadedUrl().startsWith("javascript:"));
        return shadowOf(webView).getLastLoadedUrl();
    }

}
