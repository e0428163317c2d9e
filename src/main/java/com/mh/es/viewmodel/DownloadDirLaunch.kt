/*
 * Suspending action that, when invoked, opens the folder screen with this feature's name and type,
 * rooted at the Download folder under the view model's sdcard path.
 */
package com.mh.es.viewmodel

import com.mh.es.ui.activity.FolderActivity
import com.mh.es.ui.entity.MainFeature
import kotlinx.coroutines.CoroutineScope

class DownloadDirLaunch constructor(private val viewModel: MainViewModel, private val feature: MainFeature) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FolderActivity.startActivity(viewModel.context, feature.name, feature.type, "${viewModel.sdcard}/Download")
    }
}
