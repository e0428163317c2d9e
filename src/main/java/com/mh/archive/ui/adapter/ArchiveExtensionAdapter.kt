/*
 * Binds each ArchiveExtension into a list row, showing its name and highlighting it when selected.
 */
package com.mh.archive.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.archive.R
import com.mh.archive.module.ArchiveExtension

class ArchiveExtensionAdapter : BaseQuickAdapter<ArchiveExtension, ArchiveExtensionHolder>(R.layout.archive_item_extension) {
    override fun convert(holder: ArchiveExtensionHolder, item: ArchiveExtension) {
        holder.binding.name.text = item.name

        // Both branches set the color because a recycled row would otherwise keep the previous
        // item's background.
        if (item.select) {
            holder.binding.itemRoot.setBackgroundColor(context.resources.getColor(R.color.color_orange_200))
        } else {
            holder.binding.itemRoot.setBackgroundColor(context.resources.getColor(R.color.color_grey_200))
        }
    }
}
