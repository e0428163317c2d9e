/*
 * Click handler that hands an ArchiveLaunch for this feature to ui, then reports a main_archive
 * count of 1 through viewModel.common.umengEvent.
 */
package com.mh.es.viewmodel

import com.api.common.ui
import com.mh.es.ui.entity.MainFeature

class ArchiveClick constructor(private val viewModel: MainViewModel, private val feature: MainFeature) : () -> Unit {

    override fun invoke() {
        ui(ArchiveLaunch(viewModel, feature))
        viewModel.common.umengEvent(
            map = mutableMapOf("main_archive" to 1)
        )
    }
}
