/*
 * Colors an Iconics menu icon with the primary text color and leaves its size unchanged.
 */
package com.mh.doc2pdf.ui.activity

import com.mh.doc2pdf.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes

/**
 * 菜单->着色
 */

object OnCreateOptionsMenuTint : (IconicsDrawable) -> Unit {
    override fun invoke(drawable: IconicsDrawable) {
        drawable.colorRes = R.color.primaryTextColor
    }
}
