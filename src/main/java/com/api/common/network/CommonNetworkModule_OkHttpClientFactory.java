/*
 * Builds the OkHttpClient for injection with no dependencies. get forwards to the static
 * okHttpClient, which calls the module's method and rejects null through checkNotNullFromProvides.
 */
package com.api.common.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonNetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final CommonNetworkModule module;

  public CommonNetworkModule_OkHttpClientFactory(CommonNetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return okHttpClient(module);
  }

  public static CommonNetworkModule_OkHttpClientFactory create(CommonNetworkModule module) {
    return new CommonNetworkModule_OkHttpClientFactory(module);
  }

  // Each call asks the module again, and the module builds a new client each time.
  public static OkHttpClient okHttpClient(CommonNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.okHttpClient());
  }
}
