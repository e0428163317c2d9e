/*
 * Suspend action, given a coroutine scope, that opens AppFolderActivity from the view model's
 * context, passing the feature's name and type.
 */
package com.mh.es.viewmodel

import com.mh.es.ui.activity.AppFolderActivity
import com.mh.es.ui.entity.MainFeature
import kotlinx.coroutines.CoroutineScope

class AppFolderLaunch constructor(private val viewModel: MainViewModel, private val feature: MainFeature) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppFolderActivity.startActivity(viewModel.context, feature.name, feature.type)
    }
}
