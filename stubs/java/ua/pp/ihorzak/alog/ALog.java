/*
 * Stand-in for the ALog logging library (ua.pp.ihorzak.alog, not served): each call is handed on
 * to android.util.Log. A message with a '%' is a format for the arguments; otherwise the
 * arguments follow it, each after ": ".
 */
package ua.pp.ihorzak.alog;

import android.util.Log;

public final class ALog {

    private static final String TAG = "ALog";

    private ALog() {
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, text(message, args));
    }

    public static void i(String message, Object... args) {
        Log.i(TAG, text(message, args));
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, text(message, args));
    }

    public static void e(Throwable throwable, String message, Object... args) {
        Log.e(TAG, text(message, args), throwable);
    }

    private static String text(String message, Object... args) {
        if (args.length == 0) {
            return message;
        }
        if (message.contains("%")) {
            return String.format(message, args);
        }
        StringBuilder text = new StringBuilder(message);
        for (Object arg : args) {
            text.append(": ").append(arg);
        }
        return text.toString();
    }

}
