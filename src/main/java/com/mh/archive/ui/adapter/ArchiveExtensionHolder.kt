/*
 * View holder exposing the view binding for an archive extension list row.
 */
package com.mh.archive.ui.adapter

import android.view.View
import com.api.common.ui.ViewBindingHolder
import com.mh.archive.databinding.ArchiveItemExtensionBinding

class ArchiveExtensionHolder(view: View) : ViewBindingHolder<ArchiveItemExtensionBinding>(view)
