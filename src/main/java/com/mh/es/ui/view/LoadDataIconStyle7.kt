package com.mh.es.ui.view

import com.mh.es.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.setColorRes
import com.mikepenz.iconics.utils.setSizeDp

private object LoadDataIconStyle7 : (IconicsDrawable) -> Unit {
    /**
     * Every icon gets the primary text colour at a size of 24 dp.
     */
    override fun invoke(it: IconicsDrawable) {
        it.setColorRes(R.color.primaryTextColor)
        it.setSizeDp(24)
    }
}
