package com.mh.es.ui.view

import com.mh.es.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.setColorRes
import com.mikepenz.iconics.utils.setSizeDp

private object LoadDataIconStyle9 : (IconicsDrawable) -> Unit {
    /**
     * Same styling as LoadDataIconStyle7: primary text colour at 24 dp.
     */
    override fun invoke(it: IconicsDrawable) {
        it.setColorRes(R.color.primaryTextColor)
        it.setSizeDp(24)
    }
}
