/*
 * Styles the OCR tool icon in amber 500 at 40 dp. As an object, it holds no state of its own.
 */
package com.mh.es.viewmodel

import com.mh.es.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

/**
 * OCR图片识别工具图标设置监听器。
 */
object MainToolOcrIcon : (IconicsDrawable) -> Unit {

    override fun invoke(icon: IconicsDrawable) {
        icon.colorRes = R.color.color_amber_500
        icon.sizeDp = 40
    }
}
