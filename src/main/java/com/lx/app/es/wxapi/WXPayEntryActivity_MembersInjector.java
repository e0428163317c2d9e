/*
 * Sets the cache and thirdLogin fields of a WXPayEntryActivity from two providers. The constructor
 * or create keeps the providers; injectMembers asks each for a value and passes it to the matching
 * static setter, which can also be called on its own with a ready value.
 */
package com.lx.app.es.wxapi;

import com.api.common.cache.CommonCache;
import com.api.common.thirdlogin.ThirdLogin;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WXPayEntryActivity_MembersInjector implements MembersInjector<WXPayEntryActivity> {
  private final Provider<CommonCache> cacheProvider;

  private final Provider<ThirdLogin> thirdLoginProvider;

  public WXPayEntryActivity_MembersInjector(Provider<CommonCache> cacheProvider,
      Provider<ThirdLogin> thirdLoginProvider) {
    this.cacheProvider = cacheProvider;
    this.thirdLoginProvider = thirdLoginProvider;
  }

  public static MembersInjector<WXPayEntryActivity> create(Provider<CommonCache> cacheProvider,
      Provider<ThirdLogin> thirdLoginProvider) {
    return new WXPayEntryActivity_MembersInjector(cacheProvider, thirdLoginProvider);
  }

  @Override
  public void injectMembers(WXPayEntryActivity instance) {
    // get runs on every injection, so whether activities share one instance depends on how each
    // provider is bound.
    injectCache(instance, cacheProvider.get());
    injectThirdLogin(instance, thirdLoginProvider.get());
  }

  public static void injectCache(WXPayEntryActivity instance, CommonCache cache) {
    instance.cache = cache;
  }

  public static void injectThirdLogin(WXPayEntryActivity instance, ThirdLogin thirdLogin) {
    instance.thirdLogin = thirdLogin;
  }
}
