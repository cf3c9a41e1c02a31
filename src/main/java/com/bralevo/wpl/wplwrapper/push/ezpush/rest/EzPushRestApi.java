/*
 * Retrofit interface with four POST calls. Each takes a JSON body and returns a Completable that
 * completes on success and errors on failure. Every path starts with "/", so Retrofit resolves it
 * against the host of the base URL, dropping any path the base URL has.
 */
package com.bralevo.wpl.wplwrapper.push.ezpush.rest;

import android.support.annotation.NonNull;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EzPushRestApi {

    @POST("/pt.openapi.push/notificationOpened/1.0")
    Completable notificationOpened(@Body @NonNull EzPushNotificationOpenedRequest request);

    @POST("/pt.openapi.push.devreg/registerDevice/1.0")
    Completable registerDevice(@Body @NonNull EzPushRegisterDeviceRequest request);

    @POST("/pt.openapi.push.devreg/updateUserId")
    Completable updateUserId(@Body @NonNull EzPushUpdateUserIdRequest request);

    @POST("/pt.openapi.push.devreg/updateTags")
    Completable updateUserTags(@Body @NonNull EzPushUpdateUserTagsRequest request);

}
