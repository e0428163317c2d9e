/*
 * View holder exposing the view binding for one file path list row.
 */
package com.mh.archive.ui.adapter

import android.view.View
import com.api.common.ui.ViewBindingHolder
import com.mh.archive.databinding.ArchiveItemFilePathBinding

class ArchiveFilePathHolder(view: View) : ViewBindingHolder<ArchiveItemFilePathBinding>(view)
