/*
 * Sets the push field of a MainActivity from a provider. injectMembers rejects a null activity
 * with a NullPointerException, while the static injectPush assigns without that check. Each call
 * asks the provider again, so whether activities share one Push depends on that provider.
 */
package com.bralevo.wpl.wplwrapper;

import com.bralevo.wpl.wplwrapper.push.Push;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Push> pushProvider;

  public MainActivity_MembersInjector(Provider<Push> pushProvider) {
    assert pushProvider != null;
    this.pushProvider = pushProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Push> pushProvider) {
    return new MainActivity_MembersInjector(pushProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.push = pushProvider.get();
  }

  public static void injectPush(MainActivity instance, Provider<Push> pushProvider) {
    instance.push = pushProvider.get();
  }
}
