/*
 * View holder exposing the payment row's view binding, which PayPlatformAdapter fills in.
 */
package com.mh.zjzapp.ui.adapter

import android.view.View
import com.api.common.ui.ViewBindingHolder
import com.mh.common.databinding.CommonItemPayPlatformBinding

class PayPlatformViewHolder(view: View):ViewBindingHolder<CommonItemPayPlatformBinding>(view) {
}
