/*
 * Supplies FileSearch instances for dependency injection. A Dagger Factory holds the module and
 * one Provider each for Context, Tools, UpdateDb and Common. On each get() it pulls a value from
 * all four and hands them to the module's fileSearch method. The static fileSearch helper can be
 * called with ready values instead of providers, and checkNotNullFromProvides makes a null result
 * from the module fail at once.
 */
package com.mh.filesearch.module;

import android.content.Context;

import com.mh.common.module.Common;
import com.obleren.tools.module.Tools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileSearchModule_FileSearchFactory implements Factory<FileSearch> {
  private final FileSearchModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Tools> toolsProvider;

  private final Provider<UpdateDb> updateDbProvider;

  private final Provider<Common> commonProvider;

  public FileSearchModule_FileSearchFactory(FileSearchModule module,
      Provider<Context> contextProvider, Provider<Tools> toolsProvider,
      Provider<UpdateDb> updateDbProvider, Provider<Common> commonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.toolsProvider = toolsProvider;
    this.updateDbProvider = updateDbProvider;
    this.commonProvider = commonProvider;
  }

  @Override
  public FileSearch get() {
    // Providers are read in the order context, tools, updateDb, common, matching the module
    // method's parameters; each get() repeats every lookup, so instances are shared only if a
    // provider caches them.
    return fileSearch(module, contextProvider.get(), toolsProvider.get(), updateDbProvider.get(), commonProvider.get());
  }

  public static FileSearchModule_FileSearchFactory create(FileSearchModule module,
      Provider<Context> contextProvider, Provider<Tools> toolsProvider,
      Provider<UpdateDb> updateDbProvider, Provider<Common> commonProvider) {
    return new FileSearchModule_FileSearchFactory(module, contextProvider, toolsProvider, updateDbProvider, commonProvider);
  }

  public static FileSearch fileSearch(FileSearchModule instance, Context context, Tools tools,
      UpdateDb updateDb, Common common) {
    return Preconditions.checkNotNullFromProvides(instance.fileSearch(context, tools, updateDb, common));
  }
}
