/*
 * Supplies a Common object to Dagger by passing a Context and a CommonCache, each taken from its
 * provider, into CommonModule.common. get resolves both dependencies on every call and goes
 * through the static common method, which callers can also use directly with values they already
 * hold. Nothing is cached here, so whether the same instance is shared depends on scoping outside
 * this factory.
 */
package com.mh.common.module;

import android.content.Context;

import com.api.common.cache.CommonCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonModule_CommonFactory implements Factory<Common> {
  private final CommonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CommonCache> commonCacheProvider;

  public CommonModule_CommonFactory(CommonModule module, Provider<Context> contextProvider,
      Provider<CommonCache> commonCacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.commonCacheProvider = commonCacheProvider;
  }

  @Override
  public Common get() {
    return common(module, contextProvider.get(), commonCacheProvider.get());
  }

  public static CommonModule_CommonFactory create(CommonModule module,
      Provider<Context> contextProvider, Provider<CommonCache> commonCacheProvider) {
    return new CommonModule_CommonFactory(module, contextProvider, commonCacheProvider);
  }

  public static Common common(CommonModule instance, Context context, CommonCache commonCache) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(instance.common(context, commonCache));
  }
}
