/*
 * Stand-in for Crosswalk's preferences (org.xwalk.core, not served): keeps each value, and remote
 * debugging turns on the WebView's debugging.
 */
package org.xwalk.core;

import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public final class XWalkPreferences {

    private static final Map<String, Boolean> VALUES = new HashMap<>();

    private XWalkPreferences() {
    }

    public static synchronized void setValue(String key, boolean enabled) {
        VALUES.put(key, enabled);
        if ("remote-debugging".equals(key)) {
            WebView.setWebContentsDebuggingEnabled(enabled);
        }
    }

}
