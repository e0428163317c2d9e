/*
 * Opens the app folder screen for the voice tool, then logs a main_tool_weixin_voice analytics
 * event.
 */
package com.mh.es.viewmodel

import com.api.common.ui
import com.mh.es.ui.activity.AppFolderActivity
import com.mh.es.ui.entity.MainFeature

/**
 * 微信语音点击监听器。
 */
class MainToolWeixinVoiceClick(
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
            // The title is a fixed string rather than feature.name. A trailing 1 is passed, and
            // AppFolderActivity decides what it means.
            AppFolderActivity.startActivity(model.context, "微信文件", feature.type, 1)
        }
        // 友盟统计
        model.common.umengEvent(map = mutableMapOf("main_tool_weixin_voice" to 1))
    }
}
