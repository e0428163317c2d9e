/*
 * Supplies Archive instances for Dagger injection. Each get() pulls a Context, a Common and a
 * ProgressDialog from their providers and passes them to the module's archive method. Nothing is
 * cached here, so every call goes through the module again.
 */
package com.mh.archive.module;

import android.content.Context;

import com.api.common.dialog.ProgressDialog;
import com.mh.common.module.Common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArchiveModule_ArchiveFactory implements Factory<Archive> {
  private final ArchiveModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Common> commonProvider;

  private final Provider<ProgressDialog> progressDialogProvider;

  public ArchiveModule_ArchiveFactory(ArchiveModule module, Provider<Context> contextProvider,
      Provider<Common> commonProvider, Provider<ProgressDialog> progressDialogProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.commonProvider = commonProvider;
    this.progressDialogProvider = progressDialogProvider;
  }

  @Override
  public Archive get() {
    // Providers are resolved in argument order on every call. Whether they return shared or new
    // objects depends on how they were bound.
    return archive(module, contextProvider.get(), commonProvider.get(), progressDialogProvider.get());
  }

  public static ArchiveModule_ArchiveFactory create(ArchiveModule module,
      Provider<Context> contextProvider, Provider<Common> commonProvider,
      Provider<ProgressDialog> progressDialogProvider) {
    return new ArchiveModule_ArchiveFactory(module, contextProvider, commonProvider, progressDialogProvider);
  }

  public static Archive archive(ArchiveModule instance, Context context, Common common,
      ProgressDialog progressDialog) {
    // A null from the module's method is rejected with a NullPointerException instead of being
    // handed on.
    return Preconditions.checkNotNullFromProvides(instance.archive(context, common, progressDialog));
  }
}
