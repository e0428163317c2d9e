/*
 * Binds FileInfo items into item_file rows and loads every icon through Glide. convert chooses the
 * display by item: image and video files show a thumbnail of the file itself, APK files show an
 * icon from Apk with an extension icon as placeholder, directories show a folder icon and a child
 * count, and other files show an extension icon. Files that are not directories also show their
 * size. In edit mode, each row also shows a checkbox that matches item.select.
 */
package com.mh.es.ui.adapter

import androidx.core.view.isVisible
import com.api.common.categories.fontIcon
import com.api.common.categories.toFileSize
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.common.module.Common
import com.mh.es.R
import com.mh.es.glide.Apk
import com.mh.filesearch.entity.FileInfo
import com.mh.resource.FolderType
import com.mh.resource.Icons
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp
import java.io.File

class FileAdapter(val common: Common) : BaseQuickAdapter<FileInfo, FileHolder>(R.layout.item_file) {

    /**
     * Only convert reads this flag, so changing it affects a row only when that row is bound
     * again.
     */
    var isEditMode = false

    override fun convert(holder: FileHolder, item: FileInfo) {
        holder.binding.select.isVisible = isEditMode
        holder.binding.name.text = item.name
        // Outside edit mode, the checkbox view is hidden by the line above and its image is left
        // unchanged.
        if (isEditMode) {
            if (!item.select) {
                Glide.with(context)
                    .load(
                        context.fontIcon(CommunityMaterial.Icon.cmd_checkbox_blank_outline)
                            .apply {
                                sizeDp = 20
                                colorRes = R.color.primaryTextColor
                            }
                    )
                    .into(holder.binding.select)
            } else {
                Glide.with(context)
                    .load(
                        context.fontIcon(CommunityMaterial.Icon.cmd_checkbox_marked)
                            .apply {
                                sizeDp = 20
                                colorRes = R.color.primaryTextColor
                            }
                    )
                    .into(holder.binding.select)
            }
        }
        // Directories are excluded first, so a folder whose name looks like an image or video
        // still takes the folder branch.
        if (!item.dir && (common.isImage(item.name) || common.isVideo(item.name))) {
            holder.binding.desc.text = item.size.toFileSize()
            // skipMemoryCache keeps thumbnails only in the disk cache, and RGB_565 uses half the
            // bytes per pixel of ARGB_8888.
            Glide.with(context)
                .load(File(item.path))
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontTransform()
                .skipMemoryCache(true)
                .into(holder.binding.icon)
        } else {
            if (!item.dir && common.isAPK(item.name)) {
                holder.setText(R.id.desc, item.size.toFileSize())
                Glide.with(context)
                    .load(Apk(context, item.path))
                    .centerCrop()
                    .placeholder(Icons.extension(item.name))
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontTransform()
                    .skipMemoryCache(true)
                    .into(holder.binding.icon)
            } else if (item.dir) {
                // The label is the child count followed by 个文件, for example 3个文件 when childNum is
                // 3.
                holder.setText(R.id.desc, "${item.childNum}个文件")
                Glide.with(context)
                    .load(Icons.folder(FolderType.FOLDER))
                    .into(holder.binding.icon)
            } else {
                holder.setText(R.id.desc, item.size.toFileSize())
                Glide.with(context)
                    .load(Icons.extension(item.name))
                    .into(holder.binding.icon)
            }

        }

    }

    override fun onViewRecycled(holder: FileHolder) {
        super.onViewRecycled(holder)
        // Clearing cancels any pending Glide request for the view, so a late result cannot land on
        // a row that now shows another item. Setting the drawable to null drops the old bitmap
        // reference.
        Glide.with(context).clear(holder.binding.icon)
        holder.binding.icon.setImageDrawable(null)
        Glide.with(context).clear(holder.binding.select)
        holder.binding.select.setImageDrawable(null)
    }
}
