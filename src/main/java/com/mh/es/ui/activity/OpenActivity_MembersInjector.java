/*
 * Sets the common field of an OpenActivity from a Common provider, asking the provider afresh each
 * time injectMembers runs. injectCommon performs the same write without using a provider.
 */
package com.mh.es.ui.activity;

import com.mh.common.module.Common;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenActivity_MembersInjector implements MembersInjector<OpenActivity> {
  private final Provider<Common> commonProvider;

  public OpenActivity_MembersInjector(Provider<Common> commonProvider) {
    this.commonProvider = commonProvider;
  }

  public static MembersInjector<OpenActivity> create(Provider<Common> commonProvider) {
    return new OpenActivity_MembersInjector(commonProvider);
  }

  @Override
  public void injectMembers(OpenActivity instance) {
    injectCommon(instance, commonProvider.get());
  }

  public static void injectCommon(OpenActivity instance, Common common) {
    instance.common = common;
  }
}
