/*
 * Declares the assisted factory through which FileSearchWork is built from a Context and
 * WorkerParameters.
 */
package com.mh.filesearch.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface FileSearchWork_AssistedFactory extends WorkerAssistedFactory<FileSearchWork> {
}
