/*
 * Factory for ThirdLoginViewModel's key. One shared instance is created lazily in InstanceHolder
 * and returned by create, and both get and provide return the class-name string, failing on a null
 * from the module.
 */
package com.api.common.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThirdLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ThirdLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ThirdLoginViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ThirdLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThirdLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
