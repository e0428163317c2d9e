/*
 * Suspend action that opens FileActivity from the view model's context with the feature's name and
 * type, as DocumentLaunch and MusicLaunch also do.
 */
package com.mh.es.viewmodel

import com.mh.es.ui.activity.FileActivity
import com.mh.es.ui.entity.MainFeature
import kotlinx.coroutines.CoroutineScope

class ArchiveLaunch constructor(private val viewModel: MainViewModel, private val feature: MainFeature) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FileActivity.startActivity(viewModel.context, feature.name, feature.type)
    }
}
