/*
 * Applied to an IconicsDrawable, sets its color resource to the primary text color and its size to
 * 24 dp, the same as LoadDataIconStyle7.
 */
package com.mh.es.ui.view

import com.mh.es.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

private object LoadDataIconStyle9 : (IconicsDrawable) -> Unit {
    override fun invoke(drawable: IconicsDrawable) {
        drawable.colorRes = R.color.primaryTextColor
        drawable.sizeDp = 24
    }
}
