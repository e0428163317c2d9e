/*
 * Suspend action that opens PhotoActivity, the same screen ImageLaunch opens, from the view
 * model's context with the feature's name and type.
 */
package com.mh.es.viewmodel

import com.mh.es.ui.activity.PhotoActivity
import com.mh.es.ui.entity.MainFeature
import kotlinx.coroutines.CoroutineScope

class VideoLaunch constructor(private val viewModel: MainViewModel, private val feature: MainFeature) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        PhotoActivity.startActivity(viewModel.context, feature.name, feature.type)
    }
}
