/*
 * Click handler that hands a DownloadDirLaunch for this feature to ui, then reports a
 * main_download_dir count of 1 through umengEvent.
 */
package com.mh.es.viewmodel

import com.api.common.ui
import com.mh.es.ui.entity.MainFeature

class DownloadDirClick constructor(private val viewModel: MainViewModel, private val feature: MainFeature) : () -> Unit {

    override fun invoke() {
        ui(DownloadDirLaunch(viewModel, feature))
        viewModel.common.umengEvent(
            map = mutableMapOf("main_download_dir" to 1)
        )
    }
}
