/*
 * Contract for the push backend, plus keys shared by its parts. EXTRA_* names are read from
 * incoming message bundles. NOTIFICATION_* names are put on the intent of a shown notification and
 * read back when it is opened. ANDROID_PLATFORM is sent at device registration.
 */
package com.bralevo.wpl.wplwrapper.push.ezpush;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import java.util.Map;

public interface EzPush {

    String NOTIFICATION_ID = "notification_id";
    String NOTIFICATION_MESSAGE = "notification_message";
    String NOTIFICATION_URL = "notification_url";

    int ANDROID_PLATFORM = 2;

    String EXTRA_NID = "nid";
    String EXTRA_MESSAGE = "message";
    String EXTRA_URL = "url";
    String EXTRA_HEADER = "android_header";
    String EXTRA_SOUND = "android_sound";
    String EXTRA_VIBRATION = "android_force_vibration";
    String EXTRA_LED = "android_led";
    String EXTRA_ICON = "android_custom_icon";

    void registerDevice();

    void handleMessage(@NonNull Bundle data);

    void notificationOpened(@NonNull Intent intent);

    void updateUserId(@NonNull String userId);

    void updateUserTags(@NonNull Map<String, String> userTagMap);

}
