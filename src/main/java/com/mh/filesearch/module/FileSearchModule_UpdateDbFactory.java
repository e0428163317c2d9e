/*
 * Builds UpdateDb for Dagger: get() reads one Context from its provider and passes it, with the
 * held module, to the static updateDb helper, which calls the module's updateDb method and rejects
 * a null result through checkNotNullFromProvides.
 */
package com.mh.filesearch.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileSearchModule_UpdateDbFactory implements Factory<UpdateDb> {
  private final FileSearchModule module;

  private final Provider<Context> contextProvider;

  public FileSearchModule_UpdateDbFactory(FileSearchModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateDb get() {
    return updateDb(module, contextProvider.get());
  }

  public static FileSearchModule_UpdateDbFactory create(FileSearchModule module,
      Provider<Context> contextProvider) {
    return new FileSearchModule_UpdateDbFactory(module, contextProvider);
  }

  public static UpdateDb updateDb(FileSearchModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.updateDb(context));
  }
}
