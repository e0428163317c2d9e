/*
 * Login outcome as a flag and message; toString gives e.g. "true:ok".
 */
package com.mh.common.ui.event

class WeixinLoginEvent(
    val success: Boolean,
    val message: String
) {
    override fun toString() = "$success:$message"
}
