/*
 * Suspend action that opens FolderActivity with the feature's name and type, plus a folder path
 * built from the view model's sdcard value.
 */
package com.mh.es.viewmodel

import com.mh.es.ui.activity.FolderActivity
import com.mh.es.ui.entity.MainFeature
import kotlinx.coroutines.CoroutineScope

class ArchiveDirLaunch constructor(private val viewModel: MainViewModel, private val feature: MainFeature) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With sdcard "/storage/emulated/0", the folder passed is "/storage/emulated/0/archive".
        FolderActivity.startActivity(viewModel.context, feature.name, feature.type, "${viewModel.sdcard}/archive")
    }
}
