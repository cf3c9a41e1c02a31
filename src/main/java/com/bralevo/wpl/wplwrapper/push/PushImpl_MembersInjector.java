/*
 * Dagger MembersInjector that fills PushImpl's ezPush field from a Provider<EzPush>. injectMembers
 * throws NullPointerException for a null target and otherwise assigns provider.get(). The static
 * injectEzPush assigns the same way for a given instance and provider.
 */
package com.bralevo.wpl.wplwrapper.push;

import com.bralevo.wpl.wplwrapper.push.ezpush.EzPush;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushImpl_MembersInjector implements MembersInjector<PushImpl> {
  private final Provider<EzPush> ezPushProvider;

  public PushImpl_MembersInjector(Provider<EzPush> ezPushProvider) {  
    // Checked only when Java assertions are enabled.
    assert ezPushProvider != null;
    this.ezPushProvider = ezPushProvider;
  }

  public static MembersInjector<PushImpl> create(Provider<EzPush> ezPushProvider) {  
      return new PushImpl_MembersInjector(ezPushProvider);
  }

  @Override
  public void injectMembers(PushImpl instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ezPush = ezPushProvider.get();
  }

  public static void injectEzPush(PushImpl instance, Provider<EzPush> ezPushProvider) {  
    instance.ezPush = ezPushProvider.get();
  }
}
