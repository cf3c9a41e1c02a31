/*
 * Moshi body for device registration. The hwid and application id are wrapped in one EzPushId
 * under the JSON key "_id". The token, language and platform are sibling fields. language may be
 * null. EzPushRest passes the default locale's language code and EzPush.ANDROID_PLATFORM, which is
 * 2.
 */
package com.bralevo.wpl.wplwrapper.push.ezpush.rest;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

public final class EzPushRegisterDeviceRequest {

    @Json(name = "_id")
    public final EzPushId id;

    @Json(name = "pushToken")
    public final String pushToken;

    @Json(name = "language")
    public final String language;

    @Json(name = "platform")
    public final int platform;

    public EzPushRegisterDeviceRequest(@NonNull String hwid,
                                       @NonNull String applicationId,
                                       @NonNull String pushToken,
                                       @Nullable String language,
                                       int platform) {
        id = new EzPushId(hwid, applicationId);
        this.pushToken = pushToken;
        this.language = language;
        this.platform = platform;
    }

}
