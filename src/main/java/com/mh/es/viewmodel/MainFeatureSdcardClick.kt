/*
 * Opens the folder browser for the tapped feature, then logs a main_sdcard_dir analytics event.
 */
package com.mh.es.viewmodel

import com.api.common.ui
import com.mh.es.ui.activity.FolderActivity
import com.mh.es.ui.entity.MainFeature

/**
 * SD卡主题点击监听器。
 */
class MainFeatureSdcardClick(
    /**
     * viewmodel
     */
    private val model: MainViewModel,

    /**
     * 主题对象
     */
    private val feature: MainFeature
) : () -> Unit {

    override fun invoke() {
        // 打开文件管理器
        ui {
            // model.sdcard is passed as the fourth argument, so the browser receives the model's
            // sdcard value along with the feature's name and type.
            FolderActivity.startActivity(model.context, feature.name, feature.type, model.sdcard)
        }
        // 友盟统计
        model.common.umengEvent(map = mutableMapOf("main_sdcard_dir" to 1))
    }
}
