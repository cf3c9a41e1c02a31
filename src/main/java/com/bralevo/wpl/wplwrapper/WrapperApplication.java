/*
 * Builds the application-wide Dagger component when the process starts, injects this application's
 * Push from it, then initializes Push with that same component.
 */
package com.bralevo.wpl.wplwrapper;

import android.app.Application;

import com.bralevo.wpl.wplwrapper.di.ApplicationComponent;
import com.bralevo.wpl.wplwrapper.di.ApplicationModule;
import com.bralevo.wpl.wplwrapper.di.DaggerApplicationComponent;
import com.bralevo.wpl.wplwrapper.push.Push;

import javax.inject.Inject;

public class WrapperApplication extends Application {

    @Inject
    Push push;

    private ApplicationComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Injection has to come first, because push stays null until inject fills it.
        component.inject(this);
        push.initialize(component);
    }

    public ApplicationComponent getComponent() {
        return component;
    }

}
