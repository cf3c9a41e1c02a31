/*
 * Implements ApplicationComponent by wiring ApplicationModule's provider methods into cached
 * providers and member injectors. On request, it fills the fields of WrapperApplication, PushImpl,
 * PushService and MainActivity. The Builder must receive a module before build(), and the
 * constructor runs initialize once to create every provider. The application, service and activity
 * all draw on one shared Push provider. PushImpl receives the EzPush provider, which depends in
 * turn on Resources, the REST API, Retrofit and OkHttp.
 */
package com.bralevo.wpl.wplwrapper.di;

import android.content.res.Resources;

import com.bralevo.wpl.wplwrapper.MainActivity;
import com.bralevo.wpl.wplwrapper.MainActivity_MembersInjector;
import com.bralevo.wpl.wplwrapper.WrapperApplication;
import com.bralevo.wpl.wplwrapper.WrapperApplication_MembersInjector;
import com.bralevo.wpl.wplwrapper.push.Push;
import com.bralevo.wpl.wplwrapper.push.PushImpl;
import com.bralevo.wpl.wplwrapper.push.PushImpl_MembersInjector;
import com.bralevo.wpl.wplwrapper.push.PushService;
import com.bralevo.wpl.wplwrapper.push.PushService_MembersInjector;
import com.bralevo.wpl.wplwrapper.push.ezpush.EzPush;
import com.bralevo.wpl.wplwrapper.push.ezpush.rest.EzPushRestApi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<Push> providePushProvider;
    private MembersInjector<WrapperApplication> wrapperApplicationMembersInjector;
    private Provider<Resources> provideResourcesProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;
    private Provider<EzPushRestApi> provideEzPushRestApiProvider;
    private Provider<EzPush> provideEzPushProvider;
    private MembersInjector<PushImpl> pushImplMembersInjector;
    private MembersInjector<PushService> pushServiceMembersInjector;
    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private DaggerApplicationComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider field is read when a later factory is created, so a
     * dependency must be assigned above anything that uses it. For example, moving the OkHttp line
     * below the Retrofit line would pass null into the Retrofit factory.
     */
    private void initialize(final Builder builder) {

        // DoubleCheck wraps a factory so that its first result is kept and returned on every later
        // get(). This is what gives the module's @Singleton methods one instance per component.
        this.providePushProvider = DoubleCheck.provider(ApplicationModule_ProvidePushFactory.create(builder.applicationModule));

        this.wrapperApplicationMembersInjector = WrapperApplication_MembersInjector.create(providePushProvider);

        this.provideResourcesProvider = DoubleCheck.provider(ApplicationModule_ProvideResourcesFactory.create(builder.applicationModule));

        this.provideOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideOkHttpClientFactory.create(builder.applicationModule));

        this.provideRetrofitBuilderProvider = DoubleCheck.provider(ApplicationModule_ProvideRetrofitBuilderFactory.create(builder.applicationModule, provideOkHttpClientProvider));

        this.provideEzPushRestApiProvider = DoubleCheck.provider(ApplicationModule_ProvideEzPushRestApiFactory.create(builder.applicationModule, provideResourcesProvider, provideRetrofitBuilderProvider));

        this.provideEzPushProvider = DoubleCheck.provider(ApplicationModule_ProvideEzPushFactory.create(builder.applicationModule, provideResourcesProvider, provideEzPushRestApiProvider));

        // PushImpl gets EzPush through the cached provider, so with the flag off it receives null.
        this.pushImplMembersInjector = PushImpl_MembersInjector.create(provideEzPushProvider);

        this.pushServiceMembersInjector = PushService_MembersInjector.create(providePushProvider);

        this.mainActivityMembersInjector = MainActivity_MembersInjector.create(providePushProvider);

    }

    /**
     * Each inject overload hands off to the injector for that exact type, and the overload is
     * chosen by the argument's compile-time type.
     */
    @Override
    public void inject(WrapperApplication app) {
        wrapperApplicationMembersInjector.injectMembers(app);
    }

    @Override
    public void inject(PushImpl push) {
        pushImplMembersInjector.injectMembers(push);
    }

    @Override
    public void inject(PushService service) {
        pushServiceMembersInjector.injectMembers(service);
    }

    @Override
    public void inject(MainActivity activity) {
        mainActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Only the module is required. build() throws IllegalStateException if applicationModule was
     * never called, and applicationModule rejects null at once through Preconditions.checkNotNull.
     */
    public static final class Builder {
        private ApplicationModule applicationModule;

        private Builder() {
        }

        public ApplicationComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }
    }

}
