/*
 * Fetches the wrapper JavaScript off the UI thread and adds it to the page shown in an XWalkView.
 * doInBackground tries the CDN URL only when the js_script_from_cdn resource is true, and falls
 * back to the bundled asset when that flag is off or the download fails. Either way it returns the
 * script Base64 encoded. onPostExecute then runs on the UI thread and loads a javascript: URL that
 * decodes the text with atob and appends it as a script element. versionFromCdn, set during the
 * fetch, chooses the version suffix published on window.
 */
package com.bralevo.wpl.wplwrapper;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.xwalk.core.XWalkView;

import ua.pp.ihorzak.alog.ALog;

public class JSInjector extends AsyncTask<Void, Void, StringBuilder> {

  private Context context;
  private XWalkView webView;
  /**
   * True only when the script came from the CDN; read in onPostExecute to choose the '-cdn' suffix
   * over the empty one.
   */
  private boolean versionFromCdn;

  public JSInjector(Context context, XWalkView webView) {
    this.context = context;
    this.webView = webView;
  }

  @Override
  protected StringBuilder doInBackground(Void... v) {

    StringBuilder script = new StringBuilder();

    boolean scriptFromCDN = context.getResources().getBoolean(R.bool.js_script_from_cdn);
    String cdnScriptUrl = context.getResources().getString(R.string.js_script_url);
    // Short-circuit means the CDN is not contacted when the flag is false; a failed CDN fetch has
    // already emptied the builder, so the asset text is appended to a clean buffer.
    if (!scriptFromCDN || !getScriptFromCDN(script, cdnScriptUrl)) {
      getScriptFromAssets(script);
    }

    return script;
  }

  private boolean getScriptFromCDN(StringBuilder script, String cdnUrl) {
    try (InputStream input = new URL(cdnUrl).openStream()) {
      ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
      int chunkSize = 1024 * 4;
      int bytesCount;
      byte[] byteChunk = new byte[chunkSize];
      while ((bytesCount = input.read(byteChunk)) > 0) {
        byteStream.write(byteChunk, 0, bytesCount);
      }
      byte[] buffer = byteStream.toByteArray();
      // NO_WRAP keeps the encoded text on one line, and Base64 uses only letters, digits, '+', '/'
      // and '=', so it can sit inside the single-quoted atob argument without escaping.
      script.append(Base64.encodeToString(buffer, Base64.NO_WRAP));
      versionFromCdn = true;
    } catch (Exception e) {
      // Drops any partially appended text so the caller sees an empty builder on failure.
      script.delete(0, script.length());
      ALog.e("WPL Wrapper", "Can't get wrapper script from CDN: " + e.getMessage());
      return false;
    }
    return true;
  }

  private boolean getScriptFromAssets(StringBuilder script) {
    try {
      InputStream input = context.getAssets()
        .open("android_wpl_wrapper_interface_2.js");
      byte[] buffer = new byte[input.available()];
      input.read(buffer);
      input.close();
      script.append(Base64.encodeToString(buffer, Base64.NO_WRAP));
      versionFromCdn = false;
    } catch (Exception e) {
      e.printStackTrace();
      script.delete(0, script.length());
      ALog.e("WPL Wrapper", "Can't load local wrapper script: " + e.getMessage());
      return false;
    }
    return true;
  }

  @Override
  protected void onPostExecute(StringBuilder script) {
    String scriptVersionSuffix = "window.wplWrapperScriptVersionSuffix = '';";
    if (versionFromCdn) {
      scriptVersionSuffix = "window.wplWrapperScriptVersionSuffix = '-cdn';";
    }
    // An empty builder means both sources failed, so nothing is loaded into the view.
    if (script.length() > 0) {
      ALog.d("WPL Wrapper", "Injecting JS interface...");
      // The element id check inside the script keeps a second copy from being added when injection
      // runs more than once on the same page.
      String jsToLoad = "javascript:(function() {" +
        "var parent = document.getElementsByTagName('head').item(0);" +
        "if (document.getElementById('android-wrapper-script')) {" +
        "console.error('Android wrapper script already exist'); return;}" +
        scriptVersionSuffix +
        "var script = document.createElement('script');" +
        "script.id = 'android-wrapper-script';" +
        "script.type = 'text/javascript';" +
        "script.innerHTML = window.atob('" + script + "');" +
        "parent.appendChild(script);";
      jsToLoad += "})()";
      webView.load(jsToLoad, null);
    } else {
      ALog.e("WPL Wrapper", "Wrapper script is empty!");
    }
  }

}
