/*
 * Changes an Iconics drawable in place so that it uses the primary text color at 24 dp.
 */
package com.mh.es.ui.view

import com.mh.es.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

object LoadDataIconStyle3 : (IconicsDrawable) -> Unit {
    override fun invoke(drawable: IconicsDrawable) {
        drawable.colorRes = R.color.primaryTextColor
        drawable.sizeDp = 24
    }

}
