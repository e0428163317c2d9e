/*
 * Chained setup contract: register Init steps and the logger choice, then call initAll to start
 * everything.
 */
package com.api.common.init

interface CommonInit {
    fun enableLogger(enable: Boolean): CommonInit
    fun add(init: Init): CommonInit
    fun addAll(inits: Array<Init>): CommonInit
    fun initAll(agencyChannel: String, appMarket: String, softName: String, debug: Boolean = false)
}
