/*
 * Builds the EzPush REST API on each get() call. It pulls Resources and the Retrofit builder from
 * their providers and hands them to ApplicationModule.provideEzPushRestApi, which returns null
 * when the feature flag is off. Nothing is cached here; reuse depends on the provider that wraps
 * this factory.
 */
package com.bralevo.wpl.wplwrapper.di;

import android.content.res.Resources;

import com.bralevo.wpl.wplwrapper.push.ezpush.rest.EzPushRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideEzPushRestApiFactory implements Factory<EzPushRestApi> {

    private final ApplicationModule module;
    private final Provider<Resources> resourcesProvider;
    private final Provider<Retrofit.Builder> retrofitBuilderProvider;

    public ApplicationModule_ProvideEzPushRestApiFactory(ApplicationModule module, Provider<Resources> resourcesProvider
            , Provider<Retrofit.Builder> retrofitBuilderProvider) {
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert retrofitBuilderProvider != null;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    @Override
    public EzPushRestApi get() {
        // Both providers are called before the flag is read, because Java evaluates the arguments
        // first. A Retrofit builder is therefore obtained even when the result will be null.
        return module.provideEzPushRestApi(resourcesProvider.get(), retrofitBuilderProvider.get());
    }

    public static Factory<EzPushRestApi> create(ApplicationModule module, Provider<Resources> resourcesProvider
            , Provider<Retrofit.Builder> retrofitBuilderProvider) {
        return new ApplicationModule_ProvideEzPushRestApiFactory(module, resourcesProvider, retrofitBuilderProvider);
    }
}
