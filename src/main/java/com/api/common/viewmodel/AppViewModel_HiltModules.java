/*
 * Registers AppViewModel with Hilt's view-model lookup. BindsModule puts the instance into the
 * ViewModel map under its full class name, and KeyModule adds that identical name to a string set,
 * pairing the two entries.
 */
package com.api.common.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppViewModel_HiltModules {
  private AppViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.api.common.viewmodel.AppViewModel")
    public abstract ViewModel binds(AppViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.api.common.viewmodel.AppViewModel";
    }
  }
}
