/*
 * Builds the Retrofit for injection. get pulls the OkHttpClient from its provider and passes it,
 * with the module, to the static releaseRetrofit. That method calls the module's method and
 * rejects null through checkNotNullFromProvides. The client therefore exists before Retrofit is
 * configured with it.
 */
package com.api.common.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonNetworkModule_ReleaseRetrofitFactory implements Factory<Retrofit> {
  private final CommonNetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public CommonNetworkModule_ReleaseRetrofitFactory(CommonNetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return releaseRetrofit(module, okHttpClientProvider.get());
  }

  public static CommonNetworkModule_ReleaseRetrofitFactory create(CommonNetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new CommonNetworkModule_ReleaseRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit releaseRetrofit(CommonNetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.releaseRetrofit(okHttpClient));
  }
}
