/*
 * Binds each FilePathEntity as a path segment row showing its name followed by a small right caret
 * icon.
 */
package com.mh.es.ui.adapter

import com.api.common.categories.fontIcon
import com.api.common.icon.Phosphor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.es.R
import com.mh.es.ui.entity.FilePathEntity
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

class FilePathAdapter : BaseQuickAdapter<FilePathEntity, FilePathHolder>(R.layout.item_file_path) {

    override fun convert(holder: FilePathHolder, item: FilePathEntity) {
        holder.binding.name.text = item.name
        // A fresh caret drawable is built on every bind, 12dp and tinted with the secondary dark
        // text color. It is set directly rather than through Glide, so there is no request to
        // clear on recycle.
        holder.binding.right.setImageDrawable(fontIcon(context, Phosphor.Icon.pho_caret_right).apply {
            colorRes = R.color.textDarkSecondary
            sizeDp = 12
        })
    }
}
