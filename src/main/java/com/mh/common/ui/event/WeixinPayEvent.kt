/*
 * Payment outcome as a flag and message; toString gives e.g. "false:cancel".
 */
package com.mh.common.ui.event

class WeixinPayEvent(
    val success: Boolean,
    val message: String
) {
    override fun toString() = "$success:$message"
}
