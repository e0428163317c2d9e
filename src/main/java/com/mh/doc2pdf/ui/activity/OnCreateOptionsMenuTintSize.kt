/*
 * Colors an Iconics menu icon with the primary text color and sets its size to 28 dp.
 */
package com.mh.doc2pdf.ui.activity

import com.mh.doc2pdf.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

/**
 * 菜单->着色+尺寸
 */

object OnCreateOptionsMenuTintSize : (IconicsDrawable) -> Unit {
    override fun invoke(drawable: IconicsDrawable) {
        drawable.colorRes = R.color.primaryTextColor
        drawable.sizeDp = 28
    }
}
