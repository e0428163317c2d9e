/*
 * Styles an IconicsDrawable in place when invoked, setting its color to the primary text color
 * resource and its size to 24 dp.
 */
package com.mh.es.ui.view

import com.mh.es.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

private object LoadDataIconStyle7 : (IconicsDrawable) -> Unit {
    override fun invoke(drawable: IconicsDrawable) {
        drawable.colorRes = R.color.primaryTextColor
        drawable.sizeDp = 24
    }
}
