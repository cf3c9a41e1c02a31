/*
 * Body for the user id update. The device identity from hwid and application id goes under
 * "deviceRegistrationId", and the user id under "userIdentity".
 */
package com.bralevo.wpl.wplwrapper.push.ezpush.rest;

import android.support.annotation.NonNull;

import com.squareup.moshi.Json;

public final class EzPushUpdateUserIdRequest {

    @Json(name = "deviceRegistrationId")
    public final EzPushId id;

    @Json(name = "userIdentity")
    public final String userId;

    public EzPushUpdateUserIdRequest(@NonNull String hwid, @NonNull String applicationId, @NonNull String userId) {
        id = new EzPushId(hwid, applicationId);
        this.userId = userId;
    }

}
