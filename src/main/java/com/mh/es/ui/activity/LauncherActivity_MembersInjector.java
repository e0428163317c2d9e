/*
 * Fills the commonCache field of a LauncherActivity from a CommonCache provider. injectMembers
 * asks the provider for a value on each call, while the static injectCommonCache sets the field
 * directly.
 */
package com.mh.es.ui.activity;

import com.api.common.cache.CommonCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<CommonCache> commonCacheProvider;

  public LauncherActivity_MembersInjector(Provider<CommonCache> commonCacheProvider) {
    this.commonCacheProvider = commonCacheProvider;
  }

  public static MembersInjector<LauncherActivity> create(
      Provider<CommonCache> commonCacheProvider) {
    return new LauncherActivity_MembersInjector(commonCacheProvider);
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    injectCommonCache(instance, commonCacheProvider.get());
  }

  public static void injectCommonCache(LauncherActivity instance, CommonCache commonCache) {
    // This is a plain field write from another class in the package, so commonCache must not be
    // private in LauncherActivity.
    instance.commonCache = commonCache;
  }
}
