/*
 * Opens the app folder screen for the tapped feature, then logs one analytics event keyed main_qq.
 */
package com.mh.es.viewmodel

import com.api.common.ui
import com.mh.es.ui.activity.AppFolderActivity
import com.mh.es.ui.entity.MainFeature

/**
 * 外联主题点击监听器。
 */
class MainFeatureQqClick(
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
            // Passes only the feature's name and type, with no sdcard argument such as the sdcard
            // handler adds.
            AppFolderActivity.startActivity(model.context, feature.name, feature.type)
        }
        // 友盟统计
        model.common.umengEvent(map = mutableMapOf("main_qq" to 1))
    }
}
