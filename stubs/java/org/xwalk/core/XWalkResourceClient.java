/*
 * Stand-in for Crosswalk's resource client (org.xwalk.core, not served): the callbacks that
 * XWalkView hands on from its WebView. Each does nothing until overridden.
 */
package org.xwalk.core;

import android.webkit.WebViewClient;

public class XWalkResourceClient {

    public static final int ERROR_HOST_LOOKUP = WebViewClient.ERROR_HOST_LOOKUP;

    public XWalkResourceClient(XWalkView view) {
    }

    public void onLoadStarted(XWalkView view, String url) {
    }

    public void onProgressChanged(XWalkView view, int progressInPercent) {
    }

    public void onLoadFinished(XWalkView view, String url) {
    }

    public void onReceivedLoadError(XWalkView view, int errorCode, String description, String failingUrl) {
    }

}
