package com.api.common.init

import android.content.Context

/**
 * A module's setup, run by CommonInit.initAll in the order it was added.
 */
interface Init {
    fun initContext(context: Context)
}
