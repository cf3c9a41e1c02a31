/*
 * Dagger MembersInjector that sets PushService's push field from a Provider<Push>. injectMembers
 * throws NullPointerException for a null service and otherwise assigns the provider's get()
 * result. The static injectPush performs the same assignment for a given service.
 */
package com.bralevo.wpl.wplwrapper.push;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushService_MembersInjector implements MembersInjector<PushService> {
  private final Provider<Push> pushProvider;

  public PushService_MembersInjector(Provider<Push> pushProvider) {  
    assert pushProvider != null;
    this.pushProvider = pushProvider;
  }

  public static MembersInjector<PushService> create(Provider<Push> pushProvider) {  
      return new PushService_MembersInjector(pushProvider);
  }

  @Override
  public void injectMembers(PushService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.push = pushProvider.get();
  }

  public static void injectPush(PushService instance, Provider<Push> pushProvider) {  
    instance.push = pushProvider.get();
  }
}
