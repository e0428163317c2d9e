/*
 * Hooks ProductViewModel into Hilt. BindsModule's binds adds the instance to the ViewModel map
 * keyed by its full class name, and KeyModule's provide adds that same name to a string set, so
 * the two entries match.
 */
package com.api.common.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductViewModel_HiltModules {
  private ProductViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.api.common.viewmodel.ProductViewModel")
    public abstract ViewModel binds(ProductViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.api.common.viewmodel.ProductViewModel";
    }
  }
}
