/*
 * Renders folder menu entries into item_folder_control rows, showing each entry's icon and name
 * and dimming the row when the entry is disabled. convert first sets the drawable and text, then
 * passes the root, icon and name through setViewEnable. That method tints whichever drawable the
 * icon currently holds, so the icon must be assigned before it runs.
 */
package com.mh.es.ui.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.es.R
import com.mh.es.ui.view.entity.FolderControlEntity

class FolderControlAdapter : BaseQuickAdapter<FolderControlEntity, FolderControlHolder>(R.layout.item_folder_control) {

    override fun convert(holder: FolderControlHolder, item: FolderControlEntity) {
        holder.binding.apply {
            icon.setImageDrawable(item.icon)
            name.text = item.name
            // The root goes through the same type check; unless it is an ImageView or TextView,
            // only its enabled flag changes.
            setViewEnable(holder.binding.itemRoot, item.enable)
            setViewEnable(icon, item.enable)
            setViewEnable(name, item.enable)
        }
    }

    private fun setViewEnable(view: View, enable: Boolean) {
        when (view) {
            is ImageView -> {
                view.isEnabled = enable
                if (enable) {
                    // Wrapping and re-setting the current drawable applies the textDarkPrimary or
                    // textDarkDisabled tint to it.
                    DrawableCompat.wrap(view.drawable).run {
                        DrawableCompat.setTint(this, context.resources.getColor(R.color.textDarkPrimary))
                        view.setImageDrawable(this)
                    }
                } else {
                    DrawableCompat.wrap(view.drawable).run {
                        DrawableCompat.setTint(this, context.resources.getColor(R.color.textDarkDisabled))
                        view.setImageDrawable(this)
                    }
                }
            }
            is TextView -> {
                view.isEnabled = enable
                if (enable) {
                    view.setTextColor(context.resources.getColor(R.color.textDarkPrimary))
                } else {
                    view.setTextColor(context.resources.getColor(R.color.textDarkDisabled))
                }
            }
            else -> view.isEnabled = enable
        }
    }

}
