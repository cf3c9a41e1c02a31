/*
 * Request body that reports an opened notification. It holds the notification id and, under the
 * key deviceRegistrationId, an EzPushId that the constructor builds from the other two strings.
 */
package com.bralevo.wpl.wplwrapper.push.ezpush.rest;

import android.support.annotation.NonNull;

import com.squareup.moshi.Json;

public final class EzPushNotificationOpenedRequest {

    @Json(name = "deviceRegistrationId")
    public final EzPushId id;

    @Json(name = "notificationId")
    public final String notificationId;

    public EzPushNotificationOpenedRequest(@NonNull String hwid, @NonNull String applicationId,
                                           @NonNull String notificationId) {
        id = new EzPushId(hwid, applicationId);
        this.notificationId = notificationId;
    }

}
