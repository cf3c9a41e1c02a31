/*
 * Supplies the app-wide objects for the injection graph, built from the Context passed in:
 * Resources, one HTTP client, a Retrofit builder wired to that client, the push REST API, the push
 * client and the Push implementation. Data flows from OkHttpClient into Retrofit.Builder, then
 * with Resources into EzPushRestApi, and from there into EzPush. Turning off the ezpush_enabled
 * flag therefore leaves both push-service objects null. Every method is marked @Singleton, so a
 * component built with this module makes each value once and reuses it.
 */
package com.bralevo.wpl.wplwrapper.di;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bralevo.wpl.wplwrapper.R;
import com.bralevo.wpl.wplwrapper.push.Push;
import com.bralevo.wpl.wplwrapper.push.PushImpl;
import com.bralevo.wpl.wplwrapper.push.ezpush.EzPush;
import com.bralevo.wpl.wplwrapper.push.ezpush.rest.EzPushRest;
import com.bralevo.wpl.wplwrapper.push.ezpush.rest.EzPushRestApi;

import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

@dagger.Module
public final class ApplicationModule {

    private final Context context;

    public ApplicationModule(@NonNull Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Resources provideResources() {
        return context.getResources();
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder().build();
    }

    @Provides
    @Singleton
    public Retrofit.Builder provideRetrofitBuilder(@NonNull OkHttpClient client) {
        // Calls made through APIs built from this builder subscribe on the RxJava io scheduler by
        // default. Requests therefore leave the calling thread unless a caller picks another
        // scheduler.
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));
    }

    // return null when ezpush_enabled = false
    @Provides
    @Singleton
    @Nullable
    public EzPushRestApi provideEzPushRestApi(@NonNull Resources resources, @NonNull Retrofit.Builder retrofitBuilder) {
        if (!resources.getBoolean(R.bool.ezpush_enabled)) return null;
        // baseUrl is set on the shared singleton builder itself, not on a copy of it.
        return retrofitBuilder
                .baseUrl(resources.getString(R.string.ezpush_rest_url))
                .build().create(EzPushRestApi.class);
    }

    // return null when ezpush_enabled = false
    @Provides
    @Singleton
    @Nullable
    public EzPush provideEzPush(@NonNull Resources resources, @Nullable EzPushRestApi restApi) {
        return resources.getBoolean(R.bool.ezpush_enabled) && restApi != null ? new EzPushRest(context, restApi) : null;
    }

    @Provides
    @Singleton
    public Push providePush() {
        return new PushImpl();
    }

}
