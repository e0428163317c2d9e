/*
 * Binds each VipInfo to a common_item_vip_info row, setting only the icon and name; desc is left
 * unused here.
 */
package com.mh.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.common.R
import com.mh.common.ui.entity.VipInfo

class VipInfoAdapter : BaseQuickAdapter<VipInfo, VipInfoHolder>(R.layout.common_item_vip_info) {
    override fun convert(holder: VipInfoHolder, item: VipInfo) {
        with(holder.binding) {
            icon.setImageDrawable(item.icon)
            name.text = item.name
        }
    }
}
