/*
 * Click handler that hands a VideoLaunch for this feature to ui, then reports a main_video count
 * of 1 through umengEvent.
 */
package com.mh.es.viewmodel

import com.api.common.ui
import com.mh.es.ui.entity.MainFeature

class VideoClick constructor(private val viewModel: MainViewModel, private val feature: MainFeature) : () -> Unit {

    override fun invoke() {
        ui(VideoLaunch(viewModel, feature))
        viewModel.common.umengEvent(
            map = mutableMapOf("main_video" to 1)
        )
    }
}
