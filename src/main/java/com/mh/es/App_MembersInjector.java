/*
 * Fills three fields of an App instance from providers that SingletonC supplies. One
 * App_MembersInjector is built through create, and each injectMembers call asks every provider for
 * a value and assigns it. The order is worker factory, then CommonInit, then CommonCache. The
 * static inject methods assign a single field from an already obtained value without going through
 * a provider.
 */
package com.mh.es;

import androidx.hilt.work.HiltWorkerFactory;

import com.api.common.cache.CommonCache;
import com.api.common.init.CommonInit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<CommonInit> commonInitProvider;

  private final Provider<CommonCache> commonCacheProvider;

  public App_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<CommonInit> commonInitProvider, Provider<CommonCache> commonCacheProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.commonInitProvider = commonInitProvider;
    this.commonCacheProvider = commonCacheProvider;
  }

  public static MembersInjector<App> create(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<CommonInit> commonInitProvider, Provider<CommonCache> commonCacheProvider) {
    return new App_MembersInjector(workerFactoryProvider, commonInitProvider, commonCacheProvider);
  }

  /**
   * Calls get on each provider once per call. Whether that returns a shared or a fresh object
   * depends on how the type is scoped in the component.
   */
  @Override
  public void injectMembers(App instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectCommonInit(instance, commonInitProvider.get());
    injectCommonCache(instance, commonCacheProvider.get());
  }

  /**
   * Writes the field directly, so workerFactory must be visible to this package rather than
   * private.
   */
  public static void injectWorkerFactory(App instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectCommonInit(App instance, CommonInit commonInit) {
    instance.commonInit = commonInit;
  }

  public static void injectCommonCache(App instance, CommonCache commonCache) {
    instance.commonCache = commonCache;
  }
}
