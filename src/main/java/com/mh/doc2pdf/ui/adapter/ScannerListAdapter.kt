/*
 * Binds each PDFImages group to a row showing the package name, its creation time, a thumbnail and
 * a more-options icon. Rows use ScannerListHolder's view binding. The thumbnail is the file of the
 * group's last image, or a folder icon when the group is empty. onViewRecycled cancels the Glide
 * loads on both image views.
 */
package com.mh.doc2pdf.ui.adapter

import android.widget.ImageView
import com.api.common.categories.fontIcon
import com.api.common.icon.AntDesign
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.doc2pdf.R
import com.mh.doc2pdf.database.entity.PDFImages
import com.mh.resource.Icons
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class ScannerListAdapter :
    BaseQuickAdapter<PDFImages, ScannerListHolder>(R.layout.pdf_item_scanner_list) {

    override fun convert(holder: ScannerListHolder, item: PDFImages) {
        holder.binding.name.text = item.pdfImagePackage.name
        // A new formatter is made per bind, using the default locale and time zone. Date(long)
        // treats createTime as epoch milliseconds, so 0 becomes 1970-01-01 00:00:00 in UTC.
        holder.binding.desc.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
            Date(
                item.pdfImagePackage.createTime
            )
        )

        // The guard is needed because last() throws NoSuchElementException on an empty list.
        if (item.pdfImages.isNotEmpty()) {
            Glide.with(context)
                .load(File(item.pdfImages.last().realPath()))
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontTransform()
                .skipMemoryCache(true)
                .into(holder.binding.icon)
        } else {
            // Loading the folder icon into the reused view also replaces any thumbnail from a
            // previous group.
            Glide.with(context)
                .load(Icons.folder())
                .into(holder.binding.icon)
        }

        Glide.with(context).load(
            context.fontIcon(AntDesign.Icon.ant_more_outline).apply {
                colorRes = R.color.primaryTextColor
                sizeDp = 28
            }

        ).into(holder.binding.ivMore)
    }
    
    override fun onViewRecycled(holder: ScannerListHolder) {
        // Views are found by id rather than through the binding, but both ids also exist in the
        // binding used by convert.
        super.onViewRecycled(holder)
        
        // 清理ViewHolder中所有图片的Glide引用
        holder.getViewOrNull<ImageView>(R.id.iv_more)?.let { imageView ->
            Glide.with(context).clear(imageView)
            imageView.setImageDrawable(null)
        }
        
        holder.getViewOrNull<ImageView>(R.id.icon)?.let { imageView ->
            Glide.with(context).clear(imageView)
            imageView.setImageDrawable(null)
        }
    }
}
