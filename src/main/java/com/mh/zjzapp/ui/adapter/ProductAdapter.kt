/*
 * Adapter for products: each row shows title, description, the original price struck through and
 * the real price, with a red or white background chosen by the parallel selected list.
 */
package com.mh.zjzapp.ui.adapter

import android.graphics.Paint
import com.api.msg.CommonResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.common.R

class ProductAdapter(val selected:List<Boolean>): BaseQuickAdapter<CommonResponse.Product,ProductViewHolder>(R.layout.common_item_product) {
    override fun convert(holder: ProductViewHolder, item: CommonResponse.Product) {
        // Assigning flags replaces all existing paint flags, so anti-aliasing is set again along
        // with the strikethrough.
        holder.binding.price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        holder.binding.name.text = item.title
        holder.binding.productDesc.text = item.productDesc
        holder.binding.price.text = item.price.toString()
        holder.binding.realPrice.text = item.realPrice.toString()
        // selected is indexed by the row's position and must cover every product.
        if(selected[getItemPosition(item)]){
            holder.binding.llContent.background = context.resources.getDrawable(R.drawable.common_select_bg_read_ground)
        }else{
            holder.binding.llContent.background = context.resources.getDrawable(R.drawable.common_select_bg_white)
        }
    }
}
