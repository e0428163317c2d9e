/*
 * Styles the scan tool icon in amber 500 at 40 dp by setting the colour and size on the drawable
 * it is given.
 */
package com.mh.es.viewmodel

import com.mh.es.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

/**
 * 扫描生成PDF工具图标设置监听器。
 */
object MainToolScanIcon : (IconicsDrawable) -> Unit {

    override fun invoke(icon: IconicsDrawable) {
        icon.colorRes = R.color.color_amber_500
        icon.sizeDp = 40
    }
}
