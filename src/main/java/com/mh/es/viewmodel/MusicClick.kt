/*
 * Click handler that hands a MusicLaunch for this feature to ui, then reports a main_music count
 * of 1 through umengEvent.
 */
package com.mh.es.viewmodel

import com.api.common.ui
import com.mh.es.ui.entity.MainFeature

class MusicClick constructor(private val viewModel: MainViewModel, private val feature: MainFeature) : () -> Unit {

    override fun invoke() {
        ui(MusicLaunch(viewModel, feature))
        viewModel.common.umengEvent(
            map = mutableMapOf("main_music" to 1)
        )
    }
}
