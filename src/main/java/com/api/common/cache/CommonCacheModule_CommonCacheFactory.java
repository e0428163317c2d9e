/*
 * Builds CommonCache for injection. get pulls a Context from its provider and passes it, with the
 * module, to the static commonCache. That method calls the module's method and rejects a null
 * result through checkNotNullFromProvides. The constructor and create only store the module and
 * provider, and this class keeps no built instance.
 */
package com.api.common.cache;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonCacheModule_CommonCacheFactory implements Factory<CommonCache> {
  private final CommonCacheModule module;

  private final Provider<Context> contextProvider;

  public CommonCacheModule_CommonCacheFactory(CommonCacheModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonCache get() {
    return commonCache(module, contextProvider.get());
  }

  public static CommonCacheModule_CommonCacheFactory create(CommonCacheModule module, Provider<Context> contextProvider) {
    return new CommonCacheModule_CommonCacheFactory(module, contextProvider);
  }

  public static CommonCache commonCache(CommonCacheModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.commonCache(context));
  }
}
