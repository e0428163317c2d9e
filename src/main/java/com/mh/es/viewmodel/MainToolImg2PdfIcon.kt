/*
 * Styles the image-to-PDF tool icon in amber 500 at 40 dp, the same as the OCR and scan icons.
 */
package com.mh.es.viewmodel

import com.mh.es.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

/**
 * 图片生成PDF工具图标设置监听器。
 */
object MainToolImg2PdfIcon : (IconicsDrawable) -> Unit {

    override fun invoke(icon: IconicsDrawable) {
        icon.colorRes = R.color.color_amber_500
        icon.sizeDp = 40
    }
}
