/*
 * Stand-in for Crosswalk's preferences (org.xwalk.core, not served): remote debugging turns on the
 * WebView's debugging; other keys have no effect here.
 */
package org.xwalk.core;

import android.webkit.WebView;

public final class XWalkPreferences {

    private XWalkPreferences() {
    }

    public static void setValue(String key, boolean enabled) {
        if ("remote-debugging".equals(key)) {
            WebView.setWebContentsDebuggingEnabled(enabled);
        }
    }

}
