/*
 * Implements that assisted factory by forwarding each create call to FileSearchWork_Factory, which
 * adds the injected UpdateDb to the Context and WorkerParameters supplied at run time.
 */
package com.mh.filesearch.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FileSearchWork_AssistedFactory_Impl implements FileSearchWork_AssistedFactory {
  private final FileSearchWork_Factory delegateFactory;

  FileSearchWork_AssistedFactory_Impl(FileSearchWork_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FileSearchWork create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<FileSearchWork_AssistedFactory> create(
      FileSearchWork_Factory delegateFactory) {
    // Wrapped in InstanceFactory, so every get() of the returned Provider yields this one
    // implementation.
    return InstanceFactory.create(new FileSearchWork_AssistedFactory_Impl(delegateFactory));
  }
}
