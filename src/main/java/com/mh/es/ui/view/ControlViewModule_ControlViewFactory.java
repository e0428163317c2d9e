/*
 * Builds ControlView objects for Dagger by delegating to ControlViewModule.controlView. On each
 * call, get resolves the context, common, progress dialog, archive and tools providers in that
 * order. It passes them, with the module, to the static controlView helper, which runs the module
 * method and rejects a null result. The module instance is held for the factory's whole lifetime,
 * so every ControlView comes from the same module object.
 */
package com.mh.es.ui.view;

import android.content.Context;

import com.api.common.dialog.ProgressDialog;
import com.mh.archive.module.Archive;
import com.mh.common.module.Common;
import com.obleren.tools.module.Tools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControlViewModule_ControlViewFactory implements Factory<ControlView> {
  private final ControlViewModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Common> commonProvider;

  private final Provider<ProgressDialog> progressDialogProvider;

  private final Provider<Archive> archiveProvider;

  private final Provider<Tools> toolsProvider;

  public ControlViewModule_ControlViewFactory(ControlViewModule module,
      Provider<Context> contextProvider, Provider<Common> commonProvider,
      Provider<ProgressDialog> progressDialogProvider, Provider<Archive> archiveProvider,
      Provider<Tools> toolsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.commonProvider = commonProvider;
    this.progressDialogProvider = progressDialogProvider;
    this.archiveProvider = archiveProvider;
    this.toolsProvider = toolsProvider;
  }

  @Override
  public ControlView get() {
    // No caching happens here, because each get calls the module method again. Sharing one
    // ControlView therefore depends on a scoped wrapper around this factory or on the module
    // itself.
    return controlView(module, contextProvider.get(), commonProvider.get(), progressDialogProvider.get(), archiveProvider.get(), toolsProvider.get());
  }

  public static ControlViewModule_ControlViewFactory create(ControlViewModule module,
      Provider<Context> contextProvider, Provider<Common> commonProvider,
      Provider<ProgressDialog> progressDialogProvider, Provider<Archive> archiveProvider,
      Provider<Tools> toolsProvider) {
    return new ControlViewModule_ControlViewFactory(module, contextProvider, commonProvider, progressDialogProvider, archiveProvider, toolsProvider);
  }

  public static ControlView controlView(ControlViewModule instance, Context context, Common common,
      ProgressDialog progressDialog, Archive archive, Tools tools) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // an injected field.
    return Preconditions.checkNotNullFromProvides(instance.controlView(context, common, progressDialog, archive, tools));
  }
}
