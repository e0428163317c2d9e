/*
 * Sets the cache and thirdLogin fields of a WXEntryActivity from two providers. The constructor or
 * create stores the providers; injectMembers fetches one value from each and hands it to the
 * matching static setter, which callers may also use directly with their own value.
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
public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final Provider<CommonCache> cacheProvider;

  private final Provider<ThirdLogin> thirdLoginProvider;

  public WXEntryActivity_MembersInjector(Provider<CommonCache> cacheProvider,
      Provider<ThirdLogin> thirdLoginProvider) {
    this.cacheProvider = cacheProvider;
    this.thirdLoginProvider = thirdLoginProvider;
  }

  public static MembersInjector<WXEntryActivity> create(Provider<CommonCache> cacheProvider,
      Provider<ThirdLogin> thirdLoginProvider) {
    return new WXEntryActivity_MembersInjector(cacheProvider, thirdLoginProvider);
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    // Cache is set before thirdLogin; each get runs anew per injection, so sharing depends on the
    // providers' bindings.
    injectCache(instance, cacheProvider.get());
    injectThirdLogin(instance, thirdLoginProvider.get());
  }

  public static void injectCache(WXEntryActivity instance, CommonCache cache) {
    instance.cache = cache;
  }

  public static void injectThirdLogin(WXEntryActivity instance, ThirdLogin thirdLogin) {
    instance.thirdLogin = thirdLogin;
  }
}
