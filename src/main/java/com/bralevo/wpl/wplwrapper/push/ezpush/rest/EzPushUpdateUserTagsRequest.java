/*
 * Body for the tag update, with the device identity under "deviceRegistrationId" and tags under
 * "tags". The list is stored as given, so later changes to it appear in the request.
 */
package com.bralevo.wpl.wplwrapper.push.ezpush.rest;

import android.support.annotation.NonNull;

import com.squareup.moshi.Json;

import java.util.List;

public final class EzPushUpdateUserTagsRequest {

    @Json(name = "deviceRegistrationId")
    public final EzPushId id;

    @Json(name = "tags")
    public final List<EzPushUserTag> userTagList;

    public EzPushUpdateUserTagsRequest(@NonNull String hwid, @NonNull String applicationId,
                                       @NonNull List<EzPushUserTag> userTagList) {
        id = new EzPushId(hwid, applicationId);
        this.userTagList = userTagList;
    }

}
