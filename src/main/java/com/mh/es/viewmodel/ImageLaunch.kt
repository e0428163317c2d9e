/*
 * Suspend action that opens PhotoActivity from the view model's context with the feature's name
 * and type; VideoLaunch makes the same call.
 */
package com.mh.es.viewmodel

import com.mh.es.ui.activity.PhotoActivity
import com.mh.es.ui.entity.MainFeature
import kotlinx.coroutines.CoroutineScope

class ImageLaunch constructor(private val viewModel: MainViewModel, private val feature: MainFeature) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        PhotoActivity.startActivity(viewModel.context, feature.name, feature.type)
    }
}
