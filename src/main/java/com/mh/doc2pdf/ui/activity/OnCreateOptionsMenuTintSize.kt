package com.mh.doc2pdf.ui.activity

import com.mh.doc2pdf.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

/**
 * 菜单->着色+尺寸
 */

object OnCreateOptionsMenuTintSize : (IconicsDrawable) -> Unit {
    /**
     * Same tint as OnCreateOptionsMenuTint, plus a fixed 28dp icon size.
     */
    override fun invoke(p1: IconicsDrawable) {
        p1.colorRes = R.color.primaryTextColor
        p1.sizeDp = 28
    }
}
