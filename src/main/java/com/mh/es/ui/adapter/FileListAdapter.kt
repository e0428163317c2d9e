/*
 * Binds a mixed RecyclerView list for a file browser: section titles, photo-folder summaries,
 * image and video thumbnails sized to a square cell, and generic file or folder rows. The init
 * block maps each item-type code to a layout. convert then switches on itemType, casts the item to
 * TitleEntity, PhotoEntity or FileInfoEntity, and fills the views. Thumbnails and icons load
 * through Glide, and onViewRecycled clears those requests so a reused holder does not keep an
 * earlier image. The shared edit flag, set through isEditMode, decides in showSelectImageView
 * whether the checkbox on image, video and file rows is visible.
 */
package com.mh.es.ui.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.api.common.categories.fontIcon
import com.api.common.categories.toFileSize
import com.api.common.icon.Phosphor
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mh.common.module.Common
import com.mh.es.R
import com.mh.es.glide.Apk
import com.mh.es.ui.entity.FileInfoEntity
import com.mh.es.ui.entity.FileListEntity
import com.mh.es.ui.entity.PhotoEntity
import com.mh.es.ui.entity.TitleEntity
import com.mh.filesearch.entity.FileInfo
import com.mh.resource.FolderType
import com.mh.resource.Icons
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp
import java.io.File

/**
 * imageViewSize is a length in pixels. It sets the square layout params of image and video cells
 * and is also the size Glide decodes at. common answers the file-type checks and per-path lookups
 * used for file and folder rows.
 */
class FileListAdapter(val imageViewSize: Int, val common: Common) :
    BaseMultiItemQuickAdapter<FileListEntity, BaseViewHolder>() {

    /**
     * Folder kinds use their FolderType ordinal as the item-type code. Image and video share the
     * grid layout, and every other registered kind uses the list layout.
     */
    init {
        addItemType(TitleEntity.TITLE, R.layout.item_title)
        addItemType(PhotoEntity.PHOTO, R.layout.item_photo)
        addItemType(FolderType.FOLDER_IMAGE.ordinal, R.layout.item_image)
        addItemType(FolderType.FOLDER_VIDEO.ordinal, R.layout.item_image)
        addItemType(FolderType.FOLDER_APK.ordinal, R.layout.item_file)
        addItemType(FolderType.FOLDER_ARCHIVE.ordinal, R.layout.item_file)
        addItemType(FolderType.FOLDER_MUSIC.ordinal, R.layout.item_file)
        addItemType(FolderType.FOLDER_DOWNLOAD.ordinal, R.layout.item_file)
        addItemType(FolderType.FOLDER_AUDIO.ordinal, R.layout.item_file)
        addItemType(FolderType.FOLDER_DOCUMENT.ordinal, R.layout.item_file)
        addItemType(FolderType.FOLDER_ARCHIVE.ordinal, R.layout.item_file)
        addItemType(FolderType.FOLDER.ordinal, R.layout.item_file)
        addItemType(FolderType.FOLDER_SDCARD.ordinal, R.layout.item_file)
        addItemType(FolderType.FOLDER_DOCUMENT.ordinal, R.layout.item_file)
        addItemType(FolderType.FOLDER_DOWNLOAD.ordinal, R.layout.item_file)
    }

    /**
     * showSelectImageView reads this on every bind. Assigning it directly skips the
     * notifyDataSetChanged done by isEditMode's setter, so rows already on screen keep their old
     * checkbox state until they are bound again.
     */
    var edit: Boolean = false

    // Switching edit mode redraws all items so the selection boxes show or hide
    var isEditMode: Boolean
        get() = edit
        set(value) {
            edit = value
            notifyDataSetChanged()
        }

    /**
     * Each branch casts item to the class expected for its code, so an item whose itemType does
     * not match its real class throws ClassCastException. Any code other than TITLE, PHOTO,
     * FOLDER_IMAGE and FOLDER_VIDEO takes the generic file-row branch.
     */
    override fun convert(holder: BaseViewHolder, item: FileListEntity) {
        when (item.itemType) {
            TitleEntity.TITLE -> {
                holder.setText(R.id.title, (item as TitleEntity).title)
            }
            PhotoEntity.PHOTO -> {
                item as PhotoEntity
                val photoInfo = item.photoInfo
                holder.setText(R.id.name, photoInfo.name)
                // The unit after the count is Chinese text for videos, images or other files. For
                // example, a video folder with totalCount 12 shows "12个视频 " followed by totalSize
                // as formatted by toFileSize.
                val unit = when (item.type) {
                    FolderType.FOLDER_VIDEO -> "个视频"
                    FolderType.FOLDER_IMAGE -> "张图片"
                    else -> "个文件"
                }
                holder.setText(
                    R.id.path,
                    photoInfo.totalCount.toString() + unit + " " + photoInfo.totalSize.toFileSize()
                )
                holder.getViewOrNull<ImageView>(R.id.icon)?.let {
                    // The cover comes from the folder's fileInfo, and the !! throws if that is
                    // null. It is decoded at imageViewSize in RGB_565 and bypasses the memory
                    // cache, so reloads come from the disk cache.
                    Glide.with(context).load(File(photoInfo.fileInfo!!.path))
                        .override(imageViewSize)
                        .centerCrop()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontTransform()
                        .skipMemoryCache(true)
                        .into(it)
                }
                holder.getViewOrNull<ImageView>(R.id.right)?.let {
                    Glide.with(context)
                        .load(fontIcon(context, Phosphor.Icon.pho_caret_right).apply {
                            colorRes = R.color.primaryTextColor
                        }).into(it)
                }
            }
            FolderType.FOLDER_IMAGE.ordinal,
            FolderType.FOLDER_VIDEO.ordinal
            -> {
                item as FileInfoEntity
                holder.getViewOrNull<TextView>(R.id.size)?.let {
                    it.text = item.fileInfo.size.toFileSize()
                }
                holder.getViewOrNull<ImageView>(R.id.imageView)?.let {
                    // Every bind replaces the view's layout params with a square of imageViewSize,
                    // so the cell size follows the constructor argument and not whatever size the
                    // view had before.
                    it.layoutParams = RelativeLayout.LayoutParams(
                        imageViewSize,
                        imageViewSize
                    )
                    Glide.with(context).load(File(item.fileInfo.path)).override(imageViewSize)
                        .centerCrop()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontTransform()
                        .skipMemoryCache(true)
                        .into(it)
                }
                showSelectImageView(holder, item.fileInfo)
            }
            else -> {
                item as FileInfoEntity
                holder.setText(R.id.name, item.fileInfo.name)
                // Holders are reused, so this badge is reset on every bind. It is shown again only
                // for directories whose path entry reports canDelete as false.
                holder.setVisible(R.id.ll_can_delete, false)
                if (item.fileInfo.dir) {
                    val pathItem = common.pathForName(item.fileInfo.path)
                    if (!pathItem.canDelete) {
                        holder.setVisible(R.id.ll_can_delete, true)
                    }
                    // For example, childNum 5 with pathItem name "DCIM" gives "5个文件 | DCIM". An
                    // empty name drops the separator and shows only the count.
                    holder.setText(
                        R.id.desc,
                        item.fileInfo.childNum.toString() + "个文件" + (if (pathItem.name.isEmpty()) "" else " | " + pathItem.name)
                    )
                } else {
                    holder.setText(R.id.desc, item.fileInfo.size.toFileSize())
                }
                // Icons are chosen in this order: the folder icon for directories, then a
                // thumbnail of the file itself for images and videos, then an Apk model for APKs,
                // with the extension icon shown as a placeholder while it loads. Anything else
                // gets the extension icon alone.
                holder.getViewOrNull<ImageView>(R.id.icon)?.let {
                    if (item.fileInfo.dir) {
                        Glide.with(context).load(Icons.folder(FolderType.FOLDER)).into(it)
                    } else if (common.isImage(item.fileInfo.name) || common.isVideo(item.fileInfo.name)) {
                        Glide.with(context).load(File(item.fileInfo.path))
                            .centerCrop()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontTransform()
                            .skipMemoryCache(true)
                            .into(it)
                    } else if (common.isAPK(item.fileInfo.name)) {
                        Glide.with(context).load(Apk(context, item.fileInfo.path))
                            .centerCrop()
                            .placeholder(Icons.extension(item.fileInfo.name))
                            .format(DecodeFormat.PREFER_RGB_565)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontTransform()
                            .skipMemoryCache(true)
                            .into(it)
                    } else {
                        Glide.with(context).load(Icons.extension(item.fileInfo.name)).into(it)
                    }
                }
                showSelectImageView(holder, item.fileInfo)
            }
        }
    }

    /**
     * setGone hides the checkbox outside edit mode. The icon is loaded either way: an empty box
     * when fileInfo.select is false, a marked box when it is true, both 20dp in the primary text
     * color.
     */
    private fun showSelectImageView(
        holder: BaseViewHolder,
        fileInfo: FileInfo,
    ) {
        holder.setGone(R.id.select, !edit)
        holder.getViewOrNull<ImageView>(R.id.select)?.let {
            if (!fileInfo.select) {
                Glide.with(context).load(fontIcon(context,
                    CommunityMaterial.Icon.cmd_checkbox_blank_outline).apply {
                    sizeDp = 20
                    colorRes = R.color.primaryTextColor
                }).into(it)
            } else {
                Glide.with(context).load(fontIcon(context,
                    CommunityMaterial.Icon.cmd_checkbox_marked).apply {
                    sizeDp = 20
                    colorRes = R.color.primaryTextColor
                }).into(it)
            }
        }
    }

    /**
     * Each ImageView id used by any of the item layouts is cleared here. getViewOrNull returns
     * null for ids the recycled layout lacks, so this one method serves titles, photo folders,
     * grid cells and file rows.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.getViewOrNull<ImageView>(R.id.icon)?.let {
            Glide.with(context).clear(it)
            it.setImageDrawable(null)
        }
        holder.getViewOrNull<ImageView>(R.id.right)?.let {
            Glide.with(context).clear(it)
            it.setImageDrawable(null)
        }
        holder.getViewOrNull<ImageView>(R.id.imageView)?.let {
            Glide.with(context).clear(it)
            it.setImageDrawable(null)
        }
        holder.getViewOrNull<ImageView>(R.id.select)?.let {
            Glide.with(context).clear(it)
            it.setImageDrawable(null)
        }
    }
}
