/*
 * Dagger factory for KeyModule's string. create returns one shared instance held lazily in
 * InstanceHolder, and get and provide return the AppViewModel key, throwing if the module yields
 * null.
 */
package com.api.common.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
