/*
 * Hands Icons the application context rather than the possibly shorter-lived context passed in.
 */
package com.mh.resource

import android.content.Context
import com.api.common.init.Init

class ResourceInit:Init {
    override fun initContext(context: Context) {
        Icons.context = context.applicationContext
    }
}
