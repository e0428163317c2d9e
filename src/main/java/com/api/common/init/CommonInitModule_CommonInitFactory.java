/*
 * Builds CommonInit for injection. get pulls a Context and then a CommonNetwork from their
 * providers and hands them, with the module, to the static commonInit. That method calls the
 * module's method and rejects a null result through checkNotNullFromProvides. The constructor and
 * create only store the module and providers.
 */
package com.api.common.init;

import android.content.Context;
import com.api.common.network.CommonNetwork;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonInitModule_CommonInitFactory implements Factory<CommonInit> {
  private final CommonInitModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CommonNetwork> commonNetworkProvider;

  public CommonInitModule_CommonInitFactory(CommonInitModule module, Provider<Context> contextProvider, Provider<CommonNetwork> commonNetworkProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.commonNetworkProvider = commonNetworkProvider;
  }

  @Override
  public CommonInit get() {
    return commonInit(module, contextProvider.get(), commonNetworkProvider.get());
  }

  public static CommonInitModule_CommonInitFactory create(CommonInitModule module, Provider<Context> contextProvider, Provider<CommonNetwork> commonNetworkProvider) {
    return new CommonInitModule_CommonInitFactory(module, contextProvider, commonNetworkProvider);
  }

  // Static, so a caller already holding the dependencies can build an instance without a factory
  // object.
  public static CommonInit commonInit(CommonInitModule instance, Context context, CommonNetwork commonNetwork) {
    return Preconditions.checkNotNullFromProvides(instance.commonInit(context, commonNetwork));
  }
}
