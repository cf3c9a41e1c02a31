/*
 * Dagger factory for a Retrofit.Builder. On each get it first asks clientProvider for an
 * OkHttpClient, then hands that client to ApplicationModule.provideRetrofitBuilder.
 */
package com.bralevo.wpl.wplwrapper.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {

    private final ApplicationModule module;
    private final Provider<OkHttpClient> clientProvider;

    public ApplicationModule_ProvideRetrofitBuilderFactory(ApplicationModule module, Provider<OkHttpClient> clientProvider) {
        assert module != null;
        this.module = module;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit.Builder get() {
        // The client is requested again on every get. Whether builders share one client depends on
        // clientProvider. A null builder throws NullPointerException.
        return Preconditions.checkNotNull(module.provideRetrofitBuilder(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit.Builder> create(ApplicationModule module, Provider<OkHttpClient> clientProvider) {
        return new ApplicationModule_ProvideRetrofitBuilderFactory(module, clientProvider);
    }
}
