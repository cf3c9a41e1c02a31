/*
 * One tag in the tag update body, written under "key", "value" and "type". EzPushRest always
 * passes a null type, which Moshi omits by default.
 */
package com.bralevo.wpl.wplwrapper.push.ezpush.rest;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

public final class EzPushUserTag {

    @Json(name = "key")
    public final String key;

    @Json(name = "value")
    public final String value;

    @Json(name = "type")
    public final String type;

    public EzPushUserTag(@NonNull String key, @NonNull String value, @Nullable String type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

}
