/*
 * View holder exposing the view binding for one archive entry row.
 */
package com.mh.archive.ui.adapter

import android.view.View
import com.api.common.ui.ViewBindingHolder
import com.mh.archive.databinding.ArchiveItemViewBinding

class ArchiveViewHolder(view: View) : ViewBindingHolder<ArchiveItemViewBinding>(view)
