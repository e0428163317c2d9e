/*
 * Supplies TradeViewModel's key string. create returns the lazily made InstanceHolder singleton,
 * and get calls provide, which checks that the module's string is not null.
 */
package com.api.common.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TradeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TradeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TradeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TradeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TradeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
