/*
 * Click handler that hands an ImageLaunch for this feature to ui, then reports a main_image count
 * of 1 through umengEvent.
 */
package com.mh.es.viewmodel

import com.api.common.ui
import com.mh.es.ui.entity.MainFeature

class ImageClick constructor(private val viewModel: MainViewModel, private val feature: MainFeature) : () -> Unit {

    override fun invoke() {
        ui(ImageLaunch(viewModel, feature))
        viewModel.common.umengEvent(
            map = mutableMapOf("main_image" to 1)
        )
    }
}
