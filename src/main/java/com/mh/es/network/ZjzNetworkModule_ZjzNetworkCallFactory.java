/*
 * Supplies ZjzNetworkCall instances by passing a Retrofit to the module's zjzNetworkCall method.
 * get() asks the provider for a Retrofit on every call. The static zjzNetworkCall helper lets a
 * caller skip the provider and pass a Retrofit directly.
 */
package com.mh.es.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZjzNetworkModule_ZjzNetworkCallFactory implements Factory<ZjzNetworkCall> {
  private final ZjzNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ZjzNetworkModule_ZjzNetworkCallFactory(ZjzNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ZjzNetworkCall get() {
    return zjzNetworkCall(module, retrofitProvider.get());
  }

  public static ZjzNetworkModule_ZjzNetworkCallFactory create(ZjzNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ZjzNetworkModule_ZjzNetworkCallFactory(module, retrofitProvider);
  }

  public static ZjzNetworkCall zjzNetworkCall(ZjzNetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null binding fails
    // here rather than later where the value is used.
    return Preconditions.checkNotNullFromProvides(instance.zjzNetworkCall(retrofit));
  }
}
