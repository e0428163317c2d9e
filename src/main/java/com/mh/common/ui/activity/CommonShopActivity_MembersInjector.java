/*
 * Fills the common, commonCache and progressDialog fields of a CommonShopActivity from three
 * providers. injectMembers asks each provider for a value on every call. It assigns them in a
 * fixed order (common, then commonCache, then progressDialog) through static setters, which can
 * also be called one at a time with values already in hand. The fields are written directly from
 * this class, so they must stay visible within the package and cannot be private.
 */
package com.mh.common.ui.activity;

import com.api.common.cache.CommonCache;
import com.api.common.dialog.ProgressDialog;
import com.mh.common.module.Common;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonShopActivity_MembersInjector implements MembersInjector<CommonShopActivity> {
  private final Provider<Common> commonProvider;

  private final Provider<CommonCache> commonCacheProvider;

  private final Provider<ProgressDialog> progressDialogProvider;

  public CommonShopActivity_MembersInjector(Provider<Common> commonProvider,
      Provider<CommonCache> commonCacheProvider,
      Provider<ProgressDialog> progressDialogProvider) {
    this.commonProvider = commonProvider;
    this.commonCacheProvider = commonCacheProvider;
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<CommonShopActivity> create(Provider<Common> commonProvider,
      Provider<CommonCache> commonCacheProvider,
      Provider<ProgressDialog> progressDialogProvider) {
    return new CommonShopActivity_MembersInjector(commonProvider, commonCacheProvider, progressDialogProvider);
  }

  // Each call gets new values from the providers; whether these are shared instances depends on
  // how each provider is scoped.
  @Override
  public void injectMembers(CommonShopActivity instance) {
    injectCommon(instance, commonProvider.get());
    injectCommonCache(instance, commonCacheProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
  }

  public static void injectCommon(CommonShopActivity instance, Common common) {
    instance.common = common;
  }

  public static void injectCommonCache(CommonShopActivity instance, CommonCache commonCache) {
    instance.commonCache = commonCache;
  }

  public static void injectProgressDialog(CommonShopActivity instance,
      ProgressDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }
}
