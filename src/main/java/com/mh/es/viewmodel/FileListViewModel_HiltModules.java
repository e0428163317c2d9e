/*
 * Registers FileListViewModel with Hilt under its fully qualified class name. BindsModule puts the
 * view model into a ViewModel map under that name, and KeyModule adds the same name to a string
 * set. The two literals are identical, so the key set and the map key agree.
 */
package com.mh.es.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FileListViewModel_HiltModules {
  private FileListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.mh.es.viewmodel.FileListViewModel")
    public abstract ViewModel binds(FileListViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
        return "com.mh.es.viewmodel.FileListViewModel";
    }
  }
}
