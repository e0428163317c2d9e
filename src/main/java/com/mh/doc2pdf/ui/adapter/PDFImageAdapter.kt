/*
 * Shows a list of PDF page images plus tiles of type 1001 that use the add layout, and sizes both
 * to a square of imageViewSize pixels. convert picks the binding by item type. PDFImage rows load
 * the file at realPath through Glide, then draw a checkbox. Type 1001 rows draw a plus icon.
 * Changing isEdit rebinds every row, and the checkbox's visibility is read again on each rebind.
 * onViewRecycled cancels Glide loads and drops drawables on the row's image views.
 */
package com.mh.doc2pdf.ui.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.api.common.categories.fontIcon
import com.api.common.categories.toFile
import com.api.common.icon.Phosphor
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mh.doc2pdf.R
import com.mh.doc2pdf.database.entity.PDFImage
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

class PDFImageAdapter(val imageViewSize: Int) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * Every assignment calls notifyDataSetChanged, even one with an unchanged value, so all
     * visible rows rebind and showSelectImageView reads the new flag.
     */
    var isEdit = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        // The layout for each row comes from item.itemType: 1001 maps to the add layout and
        // PDFImage.type to the image layout.
        addItemType(1001, R.layout.pdf_item_add)
        addItemType(PDFImage.type, R.layout.pdf_item_image)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            PDFImage.type -> {
                val position = holder.adapterPosition
                // Assumes only PDFImage reports this item type.
                val pdfImage = item as PDFImage
                setImage(holder, position, pdfImage)
            }

            1001 -> {
                setAddImage(holder)
                // New params set only width and height, so any size or margins from the layout
                // file are replaced and the add tile matches the image tiles.
                holder.getViewOrNull<LinearLayout>(R.id.ll_add_icon)?.layoutParams =
                    LinearLayout.LayoutParams(imageViewSize, imageViewSize)
            }
        }
    }

    private fun setImage(
        holder: BaseViewHolder,
        position: Int,
        pdfImage: PDFImage
    ) {
        holder.getViewOrNull<ImageView>(R.id.icon)?.let {
            // Forces the thumbnail view into an imageViewSize square on every bind, whatever the
            // XML declared.
            it.layoutParams = RelativeLayout.LayoutParams(imageViewSize, imageViewSize)
            // override bounds the decoded size by imageViewSize, and RGB_565 uses 2 bytes per
            // pixel instead of 4. Skipping the memory cache means each rebind reads from the disk
            // cache.
            Glide.with(context)
                .load(pdfImage.realPath().toFile())
                .override(imageViewSize)
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontTransform()
                .skipMemoryCache(true)
                .into(it)
        }

        // Runs after the thumbnail request so the checkbox reflects the current isEdit and select
        // values on every bind.
        showSelectImageView(holder, pdfImage)
    }

    private fun showSelectImageView(holder: BaseViewHolder, pdfImage: PDFImage) {
        // The checkbox is hidden outside edit mode, but its icon below is still loaded.
        holder.setGone(R.id.select, !isEdit)

        holder.getViewOrNull<ImageView>(R.id.select)?.let {
            // Unselected images get an outline box and selected ones a marked box, each built as a
            // fresh 20dp drawable per bind.
            if (!pdfImage.select) {
                Glide.with(context).load(context.fontIcon(CommunityMaterial.Icon.cmd_checkbox_blank_outline).apply {
                    sizeDp = 20
                    colorRes = R.color.primaryTextColor
                }).into(it)

            } else {
                Glide.with(context).load(context.fontIcon(CommunityMaterial.Icon.cmd_checkbox_marked).apply {
                    sizeDp = 20
                    colorRes = R.color.primaryTextColor
                }).into(it)
            }
        }
    }

    private fun setAddImage(holder: BaseViewHolder) {
        holder.getViewOrNull<ImageView>(R.id.addIcon)?.let {
            Glide.with(context).load(
                context.fontIcon(Phosphor.Icon2.pho_plus).apply {
                    sizeDp = 40
                    colorRes = R.color.primaryTextColor
                }
            ).into(it)
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        // Clearing cancels in-flight requests so a late load can't land in a reused row. Lookups
        // are null-safe, so ids absent from a row's layout are skipped.
        super.onViewRecycled(holder)
        
        // 清理所有图片视图的Glide引用
        holder.getViewOrNull<ImageView>(R.id.addIcon)?.let { imageView ->
            Glide.with(context).clear(imageView)
            imageView.setImageDrawable(null)
        }
        
        holder.getViewOrNull<ImageView>(R.id.icon)?.let { imageView ->
            Glide.with(context).clear(imageView)
            imageView.setImageDrawable(null)
        }
        
        holder.getViewOrNull<ImageView>(R.id.select)?.let { imageView ->
            Glide.with(context).clear(imageView)
            imageView.setImageDrawable(null)
        }
    }
}
