/*
 * Exposes methods that page JavaScript calls on the object registered as WPLWrapper. Two of them
 * show their argument as a short toast. LoggedIn parses a JSON user record with Moshi and passes
 * it to Push. setStatusBarColor turns three RGB strings into a darker colour for the hosting
 * MainActivity. Parse failures in the last two are logged and dropped, not thrown back to the
 * page.
 */
package com.bralevo.wpl.wplwrapper;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.bralevo.wpl.wplwrapper.model.UserData;
import com.bralevo.wpl.wplwrapper.push.Push;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import org.xwalk.core.JavascriptInterface;

import ua.pp.ihorzak.alog.ALog;

public class JSInterface {

    private final Context context;
    private final Push push;
    /**
     * Built once in the constructor and reused for every login event.
     */
    private final JsonAdapter<UserData> userDataJsonAdapter;

    public JSInterface(@NonNull Context context, @NonNull Push push) {
        this.context = context;
        this.push = push;
        Moshi moshi = new Moshi.Builder().build();
        this.userDataJsonAdapter = moshi.adapter(UserData.class);
    }

    @JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void showInterfaceVersion(String version) {
        Toast.makeText(context, version, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void LoggedIn(String data) {
        ALog.d("WPL Wrapper", ": Login event. data=" + data);
        try {
            UserData userData = userDataJsonAdapter.fromJson(data);
            // fromJson can return null, for example for the JSON literal null; such input is
            // ignored.
            if (userData != null) {
                push.notifyUserData(userData);
            }
        } catch (IOException e) {
            ALog.e("WPL Wrapper", "Error parsing user data: " + e.getMessage());
        }
    }

    @JavascriptInterface
    public void setStatusBarColor(String red, String green, String blue) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Each channel is scaled to 80%: "200" becomes 160 and "255" becomes 204. The min
                // with 255 only matters for inputs above 318, e.g. 320 gives 256, which is clamped
                // to 255.
                float CORRECTING_FACTOR_PERCENT = 0.8f;
                int redValue = Math.round(Integer.parseInt(red) * CORRECTING_FACTOR_PERCENT);
                int greenValue = Math.round(Integer.parseInt(green) * CORRECTING_FACTOR_PERCENT);
                int blueValue = Math.round(Integer.parseInt(blue) * CORRECTING_FACTOR_PERCENT);
                // The cast below requires the context to be a MainActivity; a ClassCastException,
                // like a NumberFormatException from a non-numeric string, lands in the catch and
                // is logged.
                int colorValue = Color.rgb(
                        Math.min(redValue, 255),
                        Math.min(greenValue, 255),
                        Math.min(blueValue, 255));
                ((MainActivity) context).setStatusBarColor(colorValue);
            } catch (Exception e) {
                ALog.e("WPL Wrapper", "Error parsing header color: " + e.getMessage());
            }
        }
    }

}
