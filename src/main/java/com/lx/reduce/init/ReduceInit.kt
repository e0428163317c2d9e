/*
 * Registers an initialisation step whose initContext does nothing.
 */
package com.lx.reduce.init

import android.content.Context
import com.api.common.init.Init

class ReduceInit : Init {

    override fun initContext(context: Context) {

    }
}
