/*
 * Adapter for payment options: each PayConfig row shows its title, a platform logo and a selection
 * marker taken from the parallel selected list.
 */
package com.mh.zjzapp.ui.adapter

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.api.msg.CommonResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.common.R

class PayPlatformAdapter(val selected:List<Boolean>): BaseQuickAdapter<CommonResponse.PayConfig,PayPlatformViewHolder>(R.layout.common_item_pay_platform) {
    override fun convert(holder: PayPlatformViewHolder, item: CommonResponse.PayConfig) {
        // The item's position indexes selected, so selected needs an entry for every row; a
        // shorter list throws IndexOutOfBoundsException.
        holder.binding.selected.visibility = if(selected[getItemPosition(item)]) View.VISIBLE else View.GONE
        holder.binding.name.text = item.payTitle
        val context = holder.context
        // Only the exact strings alipay and weixinpay get brand logos, and any other value gets
        // the generic web icon.
        if(item.payPlatform == "alipay"){
            holder.binding.logo.background = AppCompatResources.getDrawable(context,R.drawable.alipay_logo)
        }else if(item.payPlatform == "weixinpay"){
            holder.binding.logo.background = AppCompatResources.getDrawable(context,R.drawable.wechat_logo)
        }else{
            holder.binding.logo.background = AppCompatResources.getDrawable(context,R.drawable.ic_baseline_web_24)
        }
    }
}
