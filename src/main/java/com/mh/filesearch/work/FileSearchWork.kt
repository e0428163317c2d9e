/*
 * WorkManager job that rebuilds the file index on the worker's background thread through the
 * injected UpdateDb, reporting success once update returns; context and parameters come at
 * creation.
 */
package com.mh.filesearch.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.mh.filesearch.module.UpdateDb
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * 后台建立文件索引
 */
class FileSearchWork @AssistedInject constructor(
    private val updateDb: UpdateDb,
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        updateDb.update()
        return Result.success()
    }
}
