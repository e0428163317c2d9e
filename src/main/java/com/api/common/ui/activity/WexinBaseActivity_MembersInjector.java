/*
 * Sets the cache and thirdLogin fields of a WexinBaseActivity from two providers. The constructor
 * or create keeps the providers; injectMembers asks each for a value and passes it to the matching
 * static setter, which can also be called directly with a value already in hand.
 */
package com.api.common.ui.activity;

import com.api.common.cache.CommonCache;
import com.api.common.thirdlogin.ThirdLogin;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WexinBaseActivity_MembersInjector implements MembersInjector<WexinBaseActivity> {
  private final Provider<CommonCache> cacheProvider;

  private final Provider<ThirdLogin> thirdLoginProvider;

  public WexinBaseActivity_MembersInjector(Provider<CommonCache> cacheProvider,
      Provider<ThirdLogin> thirdLoginProvider) {
    this.cacheProvider = cacheProvider;
    this.thirdLoginProvider = thirdLoginProvider;
  }

  public static MembersInjector<WexinBaseActivity> create(Provider<CommonCache> cacheProvider,
      Provider<ThirdLogin> thirdLoginProvider) {
    return new WexinBaseActivity_MembersInjector(cacheProvider, thirdLoginProvider);
  }

  @Override
  public void injectMembers(WexinBaseActivity instance) {
    // get runs on every injection, so whether activities share one instance depends on how each
    // provider is bound.
    injectCache(instance, cacheProvider.get());
    injectThirdLogin(instance, thirdLoginProvider.get());
  }

  public static void injectCache(WexinBaseActivity instance, CommonCache cache) {
    instance.cache = cache;
  }

  public static void injectThirdLogin(WexinBaseActivity instance, ThirdLogin thirdLogin) {
    instance.thirdLogin = thirdLogin;
  }
}
