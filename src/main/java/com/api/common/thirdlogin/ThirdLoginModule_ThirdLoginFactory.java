/*
 * Supplies a ThirdLogin to the dependency graph. The constructor and create only store the module
 * and four providers, so no dependency is resolved until get() runs. Each get() reads a Context,
 * CommonCache, CommonNetwork and OkHttpClient from its provider and passes them through the static
 * thirdLogin helper to the module's thirdLogin method. A null result from the module throws
 * instead of entering the graph.
 */
package com.api.common.thirdlogin;

import android.content.Context;
import com.api.common.cache.CommonCache;
import com.api.common.network.CommonNetwork;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThirdLoginModule_ThirdLoginFactory implements Factory<ThirdLogin> {
  private final ThirdLoginModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CommonCache> cacheProvider;

  private final Provider<CommonNetwork> networkProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ThirdLoginModule_ThirdLoginFactory(ThirdLoginModule module, Provider<Context> contextProvider, Provider<CommonCache> cacheProvider, Provider<CommonNetwork> networkProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.networkProvider = networkProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ThirdLogin get() {
    // The providers are asked anew on every call, so whether repeated calls share instances
    // depends on the providers, not on this factory.
    return thirdLogin(module, contextProvider.get(), cacheProvider.get(), networkProvider.get(), okHttpClientProvider.get());
  }

  public static ThirdLoginModule_ThirdLoginFactory create(ThirdLoginModule module, Provider<Context> contextProvider, Provider<CommonCache> cacheProvider, Provider<CommonNetwork> networkProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ThirdLoginModule_ThirdLoginFactory(module, contextProvider, cacheProvider, networkProvider, okHttpClientProvider);
  }

  public static ThirdLogin thirdLogin(ThirdLoginModule instance, Context context, CommonCache cache, CommonNetwork network, OkHttpClient okHttpClient) {
    // Callers that already hold the four objects can call this static form directly, without any
    // providers.
    return Preconditions.checkNotNullFromProvides(instance.thirdLogin(context, cache, network, okHttpClient));
  }
}
