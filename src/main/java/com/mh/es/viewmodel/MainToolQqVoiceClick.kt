/*
 * A zero-argument callable that, when invoked, opens AppFolderActivity on the UI thread with a
 * fixed title, the feature's type and 1, then records one analytics event.
 */
package com.mh.es.viewmodel

import com.api.common.ui
import com.mh.es.ui.activity.AppFolderActivity
import com.mh.es.ui.entity.MainFeature

class MainToolQqVoiceClick(private val model: MainViewModel, private val feature: MainFeature) :
    () -> Unit {
    override fun invoke() {
        ui { AppFolderActivity.startActivity(model.context, "QQ文件", feature.type, 1) }
        // The first parameter keeps its default value.
        model.common.umengEvent(
            map = mutableMapOf(
                "main_tool_qq_voice" to 1,
            )
        )
    }
}
