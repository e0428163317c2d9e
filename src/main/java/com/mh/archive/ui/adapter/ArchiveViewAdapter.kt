/*
 * Binds archive tree nodes into list rows with a name, a description and a Glide-loaded icon,
 * treating directories apart from all other types.
 */
package com.mh.archive.ui.adapter

import com.api.common.categories.toFileSize
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.archive.R
import com.mh.archive.module.ArchiveNode
import com.mh.archive.module.ArchiveType
import com.mh.resource.FolderType
import com.mh.resource.Icons

class ArchiveViewAdapter : BaseQuickAdapter<ArchiveNode, ArchiveViewHolder>(R.layout.archive_item_view) {
    override fun convert(holder: ArchiveViewHolder, item: ArchiveNode) {
        holder.setText(R.id.name, item.name)

        when (item.type) {
            ArchiveType.AT_DIR -> {
                // Counts direct children in nodes, not fileCount, so a directory with three
                // children shows "3个文件".
                holder.setText(R.id.desc, item.nodes.size.toString() + "个文件")
                Glide.with(context).load(Icons.folder(FolderType.FOLDER))
                    .into(holder.binding.icon)
            }
            else -> {
                // Links and other types also land here, showing their formatted size and an icon
                // picked from the name.
                holder.setText(R.id.desc, item.size.toFileSize())
                Glide.with(context).load(Icons.extension(item.name))
                    .into(holder.binding.icon)
            }
        }
    }
}
