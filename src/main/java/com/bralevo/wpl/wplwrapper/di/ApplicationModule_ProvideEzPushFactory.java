/*
 * Builds an EzPush on each get() call. It pulls Resources and the REST API from their providers
 * and passes both to ApplicationModule.provideEzPush, so a null API or a false flag gives a null
 * EzPush. Nothing is cached here; reuse depends on whatever wraps this factory.
 */
package com.bralevo.wpl.wplwrapper.di;

import android.content.res.Resources;

import com.bralevo.wpl.wplwrapper.push.ezpush.EzPush;
import com.bralevo.wpl.wplwrapper.push.ezpush.rest.EzPushRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideEzPushFactory implements Factory<EzPush> {

    private final ApplicationModule module;
    private final Provider<Resources> resourcesProvider;
    private final Provider<EzPushRestApi> ezPushRestApiProvider;

    public ApplicationModule_ProvideEzPushFactory(ApplicationModule module, Provider<Resources> resourcesProvider
            , Provider<EzPushRestApi> ezPushRestApiProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null argument first
        // shows up as a NullPointerException in get().
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert ezPushRestApiProvider != null;
        this.ezPushRestApiProvider = ezPushRestApiProvider;
    }

    @Override
    public EzPush get() {
        return module.provideEzPush(resourcesProvider.get(), ezPushRestApiProvider.get());
    }

    public static Factory<EzPush> create(ApplicationModule module, Provider<Resources> resourcesProvider
            , Provider<EzPushRestApi> ezPushRestApiProvider) {
        return new ApplicationModule_ProvideEzPushFactory(module, resourcesProvider, ezPushRestApiProvider);
    }
}
