/*
 * Supplies OpenFile objects by delegating to OpenFileModule.openFile, passing a Context drawn from
 * a provider. Each get call fetches a fresh Context and calls the module again.
 */
package com.lx.tbs.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpenFileModule_OpenFileFactory implements Factory<OpenFile> {
  private final OpenFileModule module;

  private final Provider<Context> contextProvider;

  public OpenFileModule_OpenFileFactory(OpenFileModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OpenFile get() {
    return openFile(module, contextProvider.get());
  }

  public static OpenFileModule_OpenFileFactory create(OpenFileModule module,
      Provider<Context> contextProvider) {
    return new OpenFileModule_OpenFileFactory(module, contextProvider);
  }

  public static OpenFile openFile(OpenFileModule instance, Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands back a
    // null OpenFile.
    return Preconditions.checkNotNullFromProvides(instance.openFile(context));
  }
}
