/*
 * Opens the app folder screen for the tapped feature, then logs a main_weixin analytics event.
 * Apart from the event key, it does the same as the Qq handler.
 */
package com.mh.es.viewmodel

import com.api.common.ui
import com.mh.es.ui.activity.AppFolderActivity
import com.mh.es.ui.entity.MainFeature

/**
 * 外联主题点击监听器。
 */
class MainFeatureWeixinClick(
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
            AppFolderActivity.startActivity(model.context, feature.name, feature.type)
        }
        // 友盟统计
        model.common.umengEvent(map = mutableMapOf("main_weixin" to 1))
    }
}
