/*
 * Dagger factory for Push. Each get calls ApplicationModule.providePush, and a null result throws
 * NullPointerException.
 */
package com.bralevo.wpl.wplwrapper.di;

import com.bralevo.wpl.wplwrapper.push.Push;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePushFactory implements Factory<Push> {

    private final ApplicationModule module;

    public ApplicationModule_ProvidePushFactory(ApplicationModule module) {
        // Checked only when JVM assertions are on.
        assert module != null;
        this.module = module;
    }

    @Override
    public Push get() {
        return Preconditions.checkNotNull(module.providePush(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Push> create(ApplicationModule module) {
        return new ApplicationModule_ProvidePushFactory(module);
    }
}
