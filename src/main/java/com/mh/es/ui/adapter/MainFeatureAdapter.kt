/*
 * Binds each MainFeature to a name label and a Glide-loaded icon. It clears that request on
 * recycle so a reused row does not show the previous icon.
 */
package com.mh.es.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.es.R
import com.mh.es.ui.entity.MainFeature

class MainFeatureAdapter : BaseQuickAdapter<MainFeature, MainFeatureHolder>(
    R.layout.item_main_feature) {

    override fun convert(holder: MainFeatureHolder, item: MainFeature) {
        holder.binding.name.text = item.name
        // item.icon is passed straight to Glide, so it can be any model Glide knows how to load.
        Glide.with(context).load(item.icon).into(holder.binding.icon)
    }

    override fun onViewRecycled(holder: MainFeatureHolder) {
        super.onViewRecycled(holder)
        Glide.with(context).clear(holder.binding.icon)
        holder.binding.icon.setImageDrawable(null)
    }
}
