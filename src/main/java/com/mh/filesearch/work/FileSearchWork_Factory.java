/*
 * Constructs FileSearchWork: get() takes the Context and WorkerParameters supplied when a worker
 * is requested, asks the provider for an UpdateDb, and passes all three to newInstance, which
 * calls the constructor with UpdateDb first.
 */
package com.mh.filesearch.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.mh.filesearch.module.UpdateDb;

import javax.inject.Provider;

public final class FileSearchWork_Factory {
  private final Provider<UpdateDb> updateDbProvider;

  public FileSearchWork_Factory(Provider<UpdateDb> updateDbProvider) {
    this.updateDbProvider = updateDbProvider;
  }

  public FileSearchWork get(Context appContext, WorkerParameters workerParams) {
    // A new provider lookup happens for each worker built.
    return newInstance(updateDbProvider.get(), appContext, workerParams);
  }

  public static FileSearchWork_Factory create(Provider<UpdateDb> updateDbProvider) {
    return new FileSearchWork_Factory(updateDbProvider);
  }

  public static FileSearchWork newInstance(UpdateDb updateDb, Context appContext, WorkerParameters workerParams) {
    return new FileSearchWork(updateDb, appContext, workerParams);
  }
}
