package com.mh.es.ui.view

import android.view.View

/**
 * Both the listener and the selection list are nullable, so implementations must accept null.
 */
interface Control {
    /**
     * 设置回调
     */
    fun setOnControlListener(listener: ((FolderControlType) -> Unit)?)

    /**
     * 更新选中的文件
     */
    fun updateSelect(files:List<String>?)

    /**
     * 获取控制视图
     */
    fun root(): View
}
