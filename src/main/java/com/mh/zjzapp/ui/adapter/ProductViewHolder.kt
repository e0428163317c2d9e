/*
 * View holder exposing the product row's binding, which ProductAdapter fills in.
 */
package com.mh.zjzapp.ui.adapter

import android.view.View
import com.api.common.ui.ViewBindingHolder
import com.mh.common.databinding.CommonItemProductBinding

class ProductViewHolder(view: View):ViewBindingHolder<CommonItemProductBinding>(view) {
}
