/*
 * Supplies the FolderViewModel key string to Dagger through one shared factory object. create
 * returns the single instance held by InstanceHolder. Both get and the static provide read
 * KeyModule.provide and reject a null.
 */
package com.mh.es.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FolderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FolderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FolderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holding the instance in a nested class delays its creation until create first runs, and Java
   * class initialization makes that step happen only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final FolderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FolderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
