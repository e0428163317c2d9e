package com.api.common.init

import com.orhanobut.logger.FormatStrategy

/**
 * Logs through formatStrategy, and only when isDebug is true.
 */
class LogAdapter(
    private val isDebug: Boolean, private val formatStrategy: FormatStrategy
) : com.orhanobut.logger.LogAdapter {

    override fun isLoggable(priority: Int, tag: String?): Boolean = isDebug

    override fun log(priority: Int, tag: String?, message: String) {
        formatStrategy.log(priority, tag, message)
    }
}
