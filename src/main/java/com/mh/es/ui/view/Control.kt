/*
 * Contract for a control view: a listener receives FolderControlType actions, updateSelect feeds
 * selected files, and root exposes the View.
 */
package com.mh.es.ui.view

import android.view.View

interface Control {
    /**
     * 设置回调
     */
    fun setOnControlListener(listener: (FolderControlType) -> Unit)

    /**
     * 更新选中的文件
     */
    fun updateSelect(files:List<String>)

    /**
     * 获取控制视图
     */
    fun root(): View
}
