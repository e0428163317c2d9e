/*
 * Wraps one path string in a read-only property.
 */
package com.mh.common.ui.event

class OpenPathEvent(val path: String)
