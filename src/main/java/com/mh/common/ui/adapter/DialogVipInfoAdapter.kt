/*
 * Binds each VipInfo to a common_dialog_item_vip_info row, filling the icon, name and description
 * views through the holder's typed view binding.
 */
package com.mh.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.common.R
import com.mh.common.ui.entity.VipInfo

class DialogVipInfoAdapter :
    BaseQuickAdapter<VipInfo, DialogVipInfoHolder>(R.layout.common_dialog_item_vip_info) {
    override fun convert(holder: DialogVipInfoHolder, item: VipInfo) {
        with(holder.binding) {
            icon.setImageDrawable(item.icon)
            name.text = item.name
            desc.text = item.desc
        }
    }
}
