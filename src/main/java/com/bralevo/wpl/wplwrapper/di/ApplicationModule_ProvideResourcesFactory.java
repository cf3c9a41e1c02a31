/*
 * Dagger factory for Resources. Each get calls ApplicationModule.provideResources again.
 */
package com.bralevo.wpl.wplwrapper.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideResourcesFactory implements Factory<Resources> {

    private final ApplicationModule module;

    public ApplicationModule_ProvideResourcesFactory(ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Resources get() {
        // A null from the module fails here with NullPointerException instead of being injected.
        return Preconditions.checkNotNull(module.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Resources> create(ApplicationModule module) {
        return new ApplicationModule_ProvideResourcesFactory(module);
    }
}
