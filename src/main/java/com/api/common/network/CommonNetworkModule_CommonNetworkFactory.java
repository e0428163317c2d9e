/*
 * Builds CommonNetwork for injection from three dependencies. get pulls the CommonNetworkCall, the
 * CommonCache and the Context from their providers, in that order, and passes them with the module
 * to the static commonNetwork. That method calls the module's provider method and rejects a null
 * result through checkNotNullFromProvides. Nothing is built until get runs, since the constructor
 * and create only store the providers.
 */
package com.api.common.network;

import android.content.Context;
import com.api.common.cache.CommonCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonNetworkModule_CommonNetworkFactory implements Factory<CommonNetwork> {
  private final CommonNetworkModule module;

  private final Provider<CommonNetworkCall> networkCallProvider;

  private final Provider<CommonCache> cacheProvider;

  private final Provider<Context> contextProvider;

  public CommonNetworkModule_CommonNetworkFactory(CommonNetworkModule module, Provider<CommonNetworkCall> networkCallProvider, Provider<CommonCache> cacheProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.networkCallProvider = networkCallProvider;
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonNetwork get() {
    return commonNetwork(module, networkCallProvider.get(), cacheProvider.get(), contextProvider.get());
  }

  public static CommonNetworkModule_CommonNetworkFactory create(CommonNetworkModule module, Provider<CommonNetworkCall> networkCallProvider, Provider<CommonCache> cacheProvider, Provider<Context> contextProvider) {
    return new CommonNetworkModule_CommonNetworkFactory(module, networkCallProvider, cacheProvider, contextProvider);
  }

  public static CommonNetwork commonNetwork(CommonNetworkModule instance, CommonNetworkCall networkCall, CommonCache cache, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.commonNetwork(networkCall, cache, context));
  }
}
