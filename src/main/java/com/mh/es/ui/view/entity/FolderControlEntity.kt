package com.mh.es.ui.view.entity

import android.graphics.drawable.Drawable
import com.mh.es.ui.view.FolderControlType

/**
 * 文件夹菜单列表 Entity
 */
open class FolderControlEntity(
    val icon: Drawable,
    var name: String,
    val type: FolderControlType,
    var enable: Boolean = true,
    var show: Boolean = true,
    val callback: () -> Unit,
)
