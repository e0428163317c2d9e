package com.mh.es.ui.view

/**
 * send:发送
 * archive:归档
 * rename:重命名
 * info:属性
 * open:打开
 * exportVoice:导出语音
 */
data class EntityEnable(
    val send: Boolean,
    val archive: Boolean,
    val rename: Boolean,
    val info: Boolean,
    val open: Boolean,
    val exportVoice: Boolean
)
