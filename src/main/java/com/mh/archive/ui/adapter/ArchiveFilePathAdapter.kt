/*
 * Renders each ArchiveFilePathEntity as a row showing its name followed by a right-caret icon.
 */
package com.mh.archive.ui.adapter

import com.api.common.categories.fontIcon
import com.api.common.icon.Phosphor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.archive.R
import com.mh.archive.ui.entity.ArchiveFilePathEntity
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

class ArchiveFilePathAdapter : BaseQuickAdapter<ArchiveFilePathEntity, ArchiveFilePathHolder>(R.layout.archive_item_file_path) {
    override fun convert(holder: ArchiveFilePathHolder, item: ArchiveFilePathEntity) {
        holder.binding.name.text = item.name
        // A new icon drawable is built on every bind, tinted with the secondary dark text color
        // and sized to 12dp.
        holder.binding.right.setImageDrawable(
            context.fontIcon(Phosphor.Icon.pho_caret_right).apply {
                colorRes = R.color.textDarkSecondary
                sizeDp = 12
            }
        )
    }
}
