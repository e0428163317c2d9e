/*
 * Immutable holder pairing a connection flag with display text and its links.
 */
package com.mh.es.ui.activity

import com.klinker.android.link_builder.Link

data class ConnData(val hasConn: Boolean, val text: CharSequence, val links: MutableList<Link>)
