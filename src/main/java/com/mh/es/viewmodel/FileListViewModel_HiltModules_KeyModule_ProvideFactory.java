/*
 * Dagger factory for the String key from FileListViewModel_HiltModules.KeyModule: get and provide
 * return that module's provide(), which checkNotNullFromProvides rejects if null.
 */
package com.mh.es.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FileListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FileListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FileListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on create's first call, giving one shared factory.
   */
  private static final class InstanceHolder {
    private static final FileListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FileListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
