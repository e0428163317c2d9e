/*
 * Registers UserViewModel with Hilt. BindsModule enters the instance into the ViewModel map keyed
 * by its full class name, and KeyModule's provide adds that identical string to a set, linking the
 * two.
 */
package com.api.common.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserViewModel_HiltModules {
  private UserViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.api.common.viewmodel.UserViewModel")
    public abstract ViewModel binds(UserViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.api.common.viewmodel.UserViewModel";
    }
  }
}
