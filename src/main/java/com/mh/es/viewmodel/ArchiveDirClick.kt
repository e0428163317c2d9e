/*
 * Click handler that hands an ArchiveDirLaunch for this feature to ui, then reports a
 * main_archive_dir count of 1 through umengEvent.
 */
package com.mh.es.viewmodel

import com.api.common.ui
import com.mh.es.ui.entity.MainFeature

class ArchiveDirClick constructor(private val viewModel: MainViewModel, private val feature: MainFeature) : () -> Unit {

    override fun invoke() {
        ui(ArchiveDirLaunch(viewModel, feature))
        viewModel.common.umengEvent(
            map = mutableMapOf("main_archive_dir" to 1)
        )
    }
}
