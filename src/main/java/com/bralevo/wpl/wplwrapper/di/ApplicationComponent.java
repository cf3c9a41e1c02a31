/*
 * A single Dagger component, scoped to the application, that fills the @Inject fields of the
 * application, the push implementation, the push service and the main activity from
 * ApplicationModule's bindings.
 */
package com.bralevo.wpl.wplwrapper.di;

import com.bralevo.wpl.wplwrapper.MainActivity;
import com.bralevo.wpl.wplwrapper.WrapperApplication;
import com.bralevo.wpl.wplwrapper.push.PushImpl;
import com.bralevo.wpl.wplwrapper.push.PushService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    void inject(WrapperApplication app);

    void inject(PushImpl push);

    void inject(PushService service);

    void inject(MainActivity activity);

}
