/*
 * Builds a ZjzNetwork through the module's zjzNetwork method from four inputs: a CommonCache, a
 * CommonNetwork, a ZjzNetworkCall and an Android Context. Each get() call asks every provider
 * again, in that order, and passes the results straight through. Whether the instances are shared
 * therefore depends on how those providers are scoped, not on this class. The static create and
 * zjzNetwork methods let a component build the factory or call the module directly.
 */
package com.mh.es.network;

import android.content.Context;

import com.api.common.cache.CommonCache;
import com.api.common.network.CommonNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZjzNetworkModule_ZjzNetworkFactory implements Factory<ZjzNetwork> {
  private final ZjzNetworkModule module;

  private final Provider<CommonCache> commonCacheProvider;

  private final Provider<CommonNetwork> commonNetworkProvider;

  private final Provider<ZjzNetworkCall> zjzNetworkCallProvider;

  private final Provider<Context> contextProvider;

  public ZjzNetworkModule_ZjzNetworkFactory(ZjzNetworkModule module,
      Provider<CommonCache> commonCacheProvider, Provider<CommonNetwork> commonNetworkProvider,
      Provider<ZjzNetworkCall> zjzNetworkCallProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.commonCacheProvider = commonCacheProvider;
    this.commonNetworkProvider = commonNetworkProvider;
    this.zjzNetworkCallProvider = zjzNetworkCallProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ZjzNetwork get() {
    // The argument order must match the module method's parameters: cache, network, call, context.
    return zjzNetwork(module, commonCacheProvider.get(), commonNetworkProvider.get(), zjzNetworkCallProvider.get(), contextProvider.get());
  }

  public static ZjzNetworkModule_ZjzNetworkFactory create(ZjzNetworkModule module,
      Provider<CommonCache> commonCacheProvider, Provider<CommonNetwork> commonNetworkProvider,
      Provider<ZjzNetworkCall> zjzNetworkCallProvider, Provider<Context> contextProvider) {
    return new ZjzNetworkModule_ZjzNetworkFactory(module, commonCacheProvider, commonNetworkProvider, zjzNetworkCallProvider, contextProvider);
  }

  public static ZjzNetwork zjzNetwork(ZjzNetworkModule instance, CommonCache commonCache,
      CommonNetwork commonNetwork, ZjzNetworkCall zjzNetworkCall, Context context) {
    // A null from the module throws here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.zjzNetwork(commonCache, commonNetwork, zjzNetworkCall, context));
  }
}
