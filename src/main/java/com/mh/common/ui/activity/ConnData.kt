/*
 * Bundles a hasConn flag with text and its mutable list of link-builder Links.
 */
package com.mh.common.ui.activity

import com.klinker.android.link_builder.Link

data class ConnData(
    val hasConn: Boolean,
    val text: CharSequence,
    val links: MutableList<Link>
)
