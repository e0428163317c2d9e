/*
 * Registers the FileSearchWork assisted factory in a Dagger map keyed by the worker's fully
 * qualified class name, so a Hilt worker factory can look it up by that name.
 */
package com.mh.filesearch.work;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FileSearchWork_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.mh.filesearch.work.FileSearchWork")
  WorkerAssistedFactory<? extends ListenableWorker> bind(FileSearchWork_AssistedFactory assistedFactory
  );
}
