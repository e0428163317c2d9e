/*
 * Ties ThirdLoginViewModel into Hilt. BindsModule maps the full class name to the instance in the
 * ViewModel map, and KeyModule contributes the identical name to the string set. The private
 * constructors keep both modules from being instantiated.
 */
package com.api.common.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ThirdLoginViewModel_HiltModules {
  private ThirdLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.api.common.viewmodel.ThirdLoginViewModel")
    public abstract ViewModel binds(ThirdLoginViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.api.common.viewmodel.ThirdLoginViewModel";
    }
  }
}
