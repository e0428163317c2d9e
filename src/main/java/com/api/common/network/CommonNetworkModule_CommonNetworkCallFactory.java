/*
 * Turns a Retrofit into the CommonNetworkCall service for injection. get takes the Retrofit from
 * its provider and passes it, with the module, to the static commonNetworkCall. That method calls
 * the module's method and rejects null through checkNotNullFromProvides. The constructor and
 * create only store their arguments.
 */
package com.api.common.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonNetworkModule_CommonNetworkCallFactory implements Factory<CommonNetworkCall> {
  private final CommonNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CommonNetworkModule_CommonNetworkCallFactory(CommonNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonNetworkCall get() {
    return commonNetworkCall(module, retrofitProvider.get());
  }

  public static CommonNetworkModule_CommonNetworkCallFactory create(CommonNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new CommonNetworkModule_CommonNetworkCallFactory(module, retrofitProvider);
  }

  public static CommonNetworkCall commonNetworkCall(CommonNetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.commonNetworkCall(retrofit));
  }
}
