/*
 * Click handler that hands a DocumentLaunch for this feature to ui, then reports a main_document
 * count of 1 through umengEvent.
 */
package com.mh.es.viewmodel

import com.api.common.ui
import com.mh.es.ui.entity.MainFeature

class DocumentClick constructor(private val viewModel: MainViewModel, private val feature: MainFeature) : () -> Unit {

    override fun invoke() {
        ui(DocumentLaunch(viewModel, feature))
        viewModel.common.umengEvent(
            map = mutableMapOf("main_document" to 1)
        )
    }
}
