/*
 * Hosts an XWalkView that shows the site named by the wrap_url resource, with the wrapper=true
 * query parameter added. onCreate wires up the JSInterface bridge and a WebResourceClient that
 * shows one error dialog on load failures. It then either restores the saved view state or loads
 * the start URL. Push-notification intents are passed to Push and can replace the start URL with a
 * same-site link. In onNewIntent that replacement only happens while isStarted, kept by onStart
 * and onStop, is false. The dialog's retry reloads webUrl, and exit finishes the activity.
 */
package com.bralevo.wpl.wplwrapper;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.bralevo.wpl.wplwrapper.push.Push;

import javax.inject.Inject;

import org.xwalk.core.XWalkPreferences;
import org.xwalk.core.XWalkResourceClient;
import org.xwalk.core.XWalkSettings;
import org.xwalk.core.XWalkView;

public class MainActivity extends AppCompatActivity implements ErrorDialogFragment.Listener {

  /**
   * Set by the component's inject call in onCreate, which must run before processIntent or
   * JSInterface use it.
   */
  @Inject
  Push push;

  private static final String FM_TAG_ERROR_DIALOG = "ErrorDialogFragment";
  private static final String QUERY_PARAMETER_WRAPPER = "wrapper";
  private static final String WRAPPER_VALUE = "true";

  private XWalkView webview = null;
  /**
   * Loaded at start, after a qualifying new intent and on retry; always passed through
   * processWebUrl first.
   */
  private String webUrl = "";

  private boolean isStarted = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((WrapperApplication)getApplication()).getComponent().inject(this);
    // Window features must be requested before setContentView; the injection above comes first
    // because JSInterface and processIntent both need push.
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    // Get and parse web URL from resources
    final Resources res = getResources();
    webUrl = res.getString(R.string.wrap_url);
    webUrl = processWebUrl(webUrl);

    setContentView(R.layout.activity_main);

    ProgressBar progressBar = findViewById(R.id.progressBar);
    progressBar.setProgress(0);

    webview = findViewById(R.id.activity_main);
    XWalkSettings xwalkSettings = webview.getSettings();
    xwalkSettings.setUseWideViewPort(false);
    // Remote debugging is enabled only when the app is built with the debuggable flag.
    XWalkPreferences.setValue("remote-debugging", (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    webview.addJavascriptInterface(new JSInterface(this, push), "WPLWrapper");

    WebResourceClient wrc = new WebResourceClient(webview, getApplicationContext(), progressBar) {
      @Override
      public void onReceivedLoadError(XWalkView view, int errorCode, String description, String failingUrl) {
        super.onReceivedLoadError(view, errorCode, description, failingUrl);
        String messageText;
        // Host lookup failure is shown as the no-internet message; any other code gets the generic
        // message with the numeric code appended.
        if (errorCode == XWalkResourceClient.ERROR_HOST_LOOKUP) { // NO internet
          messageText = res.getString(R.string.no_internet_message);
        } else {
          messageText = res.getString(R.string.some_error) + ". Error code: " + errorCode;
        }
        MainActivity.this.showError(messageText);
      }
    };
    webview.setResourceClient(wrc);

    // With saved state the view restores its own history instead of loading, and the launch intent
    // is not processed.
    if (savedInstanceState != null) {
      webview.restoreState(savedInstanceState);
    } else {
      processIntent(getIntent(), true);
      webview.load(webUrl, null);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // True only when onStop has run without a later onStart; then a notification URL may replace
    // webUrl and the page is reloaded. Otherwise only the push-open event is handled and the
    // current page stays.
    boolean doNeedLoadUrl = !isStarted;
    processIntent(intent, doNeedLoadUrl);
    if (doNeedLoadUrl) {
      webview.load(webUrl, null);
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    isStarted = true;
  }

  @Override
  protected void onStop() {
    super.onStop();
    isStarted = false;
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public void setStatusBarColor(int colorValue) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      runOnUiThread(() -> {
        Window w = getWindow();
        // The colour only shows when the window draws system bar backgrounds and the status bar is
        // not translucent.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.setStatusBarColor(colorValue);
      });
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stores the view's state so onCreate or onRestoreInstanceState can pass it back to
    // restoreState.
    webview.saveState(outState);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    webview.restoreState(savedInstanceState);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onErrorDialogRetryClick() {
    webview.load(webUrl, null);
  }

  @Override
  public void onErrorDialogExitClick() {
    finish();
  }

  private void processIntent(@Nullable final Intent intent, boolean isHandleUrl) {
    if (intent == null) {
      return;
    }
    // Push-open intents are reported to Push whether or not the URL is handled.
    if ("com.bralevo.wpl.wplwrapper.PUSH_OPEN".equals(intent.getAction())) {
      push.notifyOpened(intent);
    }
    if (isHandleUrl) {
      String notificationUrl = intent.getStringExtra("notification_url");
      // A notification URL is accepted only if its scheme and authority match wrap_url; other
      // links are ignored and webUrl keeps its value.
      if (!TextUtils.isEmpty(notificationUrl) && isSiteUrl(notificationUrl)) {
        webUrl = processWebUrl(notificationUrl);
      }
    }
  }

  private boolean isSiteUrl(@NonNull final String url) {
    Uri uri = Uri.parse(url);
    Uri siteUri = Uri.parse(getString(R.string.wrap_url));
    return TextUtils.equals(uri.getScheme(), siteUri.getScheme())
      && TextUtils.equals(uri.getAuthority(), siteUri.getAuthority());
  }

  private String processWebUrl(@NonNull final String url) {
    Uri uri = Uri.parse(url);
    String parameter = uri.getQueryParameter(QUERY_PARAMETER_WRAPPER);
    boolean isWrapperParameterExist = WRAPPER_VALUE.equals(parameter);
    if (isWrapperParameterExist) {
      return url;
    }
    boolean isQueryPresent = url.contains("?");
    StringBuilder builder = new StringBuilder(url);
    builder.append(isQueryPresent ? "&" : "?")
      .append(QUERY_PARAMETER_WRAPPER).append("=")
      .append(WRAPPER_VALUE);
    return builder.toString();
  }

  private void showError(@NonNull String messageText) {
    FragmentManager fm = getSupportFragmentManager();
    // The tag lookup keeps at most one error dialog; errors that arrive while it is shown are
    // dropped.
    Fragment f = fm.findFragmentByTag(FM_TAG_ERROR_DIALOG);

    if (f == null) {
      DialogFragment dialog = ErrorDialogFragment.newInstance(messageText);
      dialog.show(fm, FM_TAG_ERROR_DIALOG);
    }
  }

}
