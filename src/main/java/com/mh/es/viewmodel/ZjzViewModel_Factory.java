/*
 * Creates ZjzViewModel objects for Dagger from a ZjzNetwork, a CommonCache, a Context and a
 * SavedStateHandle. On every call, get asks each of the four providers for a value and passes the
 * values to the constructor in that order. Each call therefore always builds a new view model.
 * newInstance lets callers that already hold the four values construct one without providers.
 */
package com.mh.es.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.api.common.cache.CommonCache;
import com.mh.es.network.ZjzNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZjzViewModel_Factory implements Factory<ZjzViewModel> {
  private final Provider<ZjzNetwork> zjzNetworkProvider;

  private final Provider<CommonCache> commonCacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ZjzViewModel_Factory(Provider<ZjzNetwork> zjzNetworkProvider,
      Provider<CommonCache> commonCacheProvider, Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.zjzNetworkProvider = zjzNetworkProvider;
    this.commonCacheProvider = commonCacheProvider;
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ZjzViewModel get() {
    // If any provider throws, the view model is never constructed.
    return newInstance(zjzNetworkProvider.get(), commonCacheProvider.get(), contextProvider.get(), savedStateHandleProvider.get());
  }

  public static ZjzViewModel_Factory create(Provider<ZjzNetwork> zjzNetworkProvider,
      Provider<CommonCache> commonCacheProvider, Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ZjzViewModel_Factory(zjzNetworkProvider, commonCacheProvider, contextProvider, savedStateHandleProvider);
  }

  public static ZjzViewModel newInstance(ZjzNetwork zjzNetwork, CommonCache commonCache,
      Context context, SavedStateHandle savedStateHandle) {
    return new ZjzViewModel(zjzNetwork, commonCache, context, savedStateHandle);
  }
}
