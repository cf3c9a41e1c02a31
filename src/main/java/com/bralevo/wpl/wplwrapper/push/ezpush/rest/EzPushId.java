/*
 * Device and application identifiers that Moshi writes under the JSON keys hwid and application.
 * The fields are final and set only by the constructor.
 */
package com.bralevo.wpl.wplwrapper.push.ezpush.rest;

import android.support.annotation.NonNull;

import com.squareup.moshi.Json;

/**
 * The device and application pair that every request nests.
 */
public final class EzPushId {

    @Json(name = "hwid")
    public final String hwid;

    @Json(name = "application")
    public final String applicationId;

    public EzPushId(@NonNull String hwid, @NonNull String applicationId) {
        this.hwid = hwid;
        this.applicationId = applicationId;
    }

}
