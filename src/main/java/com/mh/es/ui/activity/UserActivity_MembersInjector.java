/*
 * Fills the cache, common and progressDialog fields of a UserActivity from three providers, in
 * that order. Each provider is asked once per injectMembers call, and each field can also be set
 * on its own through a static helper.
 */
package com.mh.es.ui.activity;

import com.api.common.cache.CommonCache;
import com.api.common.dialog.ProgressDialog;
import com.mh.common.module.Common;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
  /**
   * The target field here is named cache, unlike the commonCache field that the Launcher and Main
   * injectors write.
   */
  private final Provider<CommonCache> cacheProvider;

  private final Provider<Common> commonProvider;

  private final Provider<ProgressDialog> progressDialogProvider;

  public UserActivity_MembersInjector(Provider<CommonCache> cacheProvider,
      Provider<Common> commonProvider, Provider<ProgressDialog> progressDialogProvider) {
    this.cacheProvider = cacheProvider;
    this.commonProvider = commonProvider;
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<UserActivity> create(Provider<CommonCache> cacheProvider,
      Provider<Common> commonProvider, Provider<ProgressDialog> progressDialogProvider) {
    return new UserActivity_MembersInjector(cacheProvider, commonProvider, progressDialogProvider);
  }

  @Override
  public void injectMembers(UserActivity instance) {
    // If a provider throws, fields already assigned stay set and later ones keep whatever they
    // held before.
    injectCache(instance, cacheProvider.get());
    injectCommon(instance, commonProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
  }

  public static void injectCache(UserActivity instance, CommonCache cache) {
    instance.cache = cache;
  }

  public static void injectCommon(UserActivity instance, Common common) {
    instance.common = common;
  }

  /**
   * Writes the field without using any provider, so a caller can supply its own dialog instance.
   */
  public static void injectProgressDialog(UserActivity instance,
      ProgressDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }
}
