/*
 * Creates FolderViewModel objects for Dagger from a CommonCache, a FileSearch, a Context and a
 * SavedStateHandle. On every call, get asks each of the four providers for a value and passes them
 * straight to the constructor. Each call therefore always builds a new view model. Callers that
 * already hold the values can use the static newInstance.
 */
package com.mh.es.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.api.common.cache.CommonCache;
import com.mh.filesearch.module.FileSearch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderViewModel_Factory implements Factory<FolderViewModel> {
  private final Provider<CommonCache> commonCacheProvider;

  private final Provider<FileSearch> fileSearchProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FolderViewModel_Factory(Provider<CommonCache> commonCacheProvider,
      Provider<FileSearch> fileSearchProvider, Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.commonCacheProvider = commonCacheProvider;
    this.fileSearchProvider = fileSearchProvider;
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FolderViewModel get() {
    // The providers are read in constructor order; an exception from any of them leaves no partly
    // built view model.
    return newInstance(commonCacheProvider.get(), fileSearchProvider.get(), contextProvider.get(), savedStateHandleProvider.get());
  }

  public static FolderViewModel_Factory create(Provider<CommonCache> commonCacheProvider,
      Provider<FileSearch> fileSearchProvider, Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FolderViewModel_Factory(commonCacheProvider, fileSearchProvider, contextProvider, savedStateHandleProvider);
  }

  public static FolderViewModel newInstance(CommonCache commonCache, FileSearch fileSearch,
      Context context, SavedStateHandle savedStateHandle) {
    return new FolderViewModel(commonCache, fileSearch, context, savedStateHandle);
  }
}
