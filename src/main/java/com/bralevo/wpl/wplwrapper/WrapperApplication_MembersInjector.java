/*
 * Sets the push field of a WrapperApplication from a provider, the same way as for MainActivity.
 * injectMembers throws a NullPointerException for a null instance, while the static injectPush
 * assigns without checking. Nothing else on the instance is touched, and each call asks the
 * provider again.
 */
package com.bralevo.wpl.wplwrapper;

import com.bralevo.wpl.wplwrapper.push.Push;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WrapperApplication_MembersInjector implements MembersInjector<WrapperApplication> {
  private final Provider<Push> pushProvider;

  public WrapperApplication_MembersInjector(Provider<Push> pushProvider) {
    assert pushProvider != null;
    this.pushProvider = pushProvider;
  }

  public static MembersInjector<WrapperApplication> create(Provider<Push> pushProvider) {
    return new WrapperApplication_MembersInjector(pushProvider);
  }

  @Override
  public void injectMembers(WrapperApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.push = pushProvider.get();
  }

  public static void injectPush(WrapperApplication instance, Provider<Push> pushProvider) {
    instance.push = pushProvider.get();
  }
}
