/*
 * Suspend action that opens FileActivity with the feature's name and type, the same call
 * ArchiveLaunch and DocumentLaunch make.
 */
package com.mh.es.viewmodel

import com.mh.es.ui.activity.FileActivity
import com.mh.es.ui.entity.MainFeature
import kotlinx.coroutines.CoroutineScope

class MusicLaunch constructor(private val viewModel: MainViewModel, private val feature: MainFeature) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FileActivity.startActivity(viewModel.context, feature.name, feature.type)
    }
}
