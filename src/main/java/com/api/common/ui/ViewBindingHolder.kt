package com.api.common.ui

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A BaseViewHolder whose binding is bound to its item view through the binding class's bind(View).
 */
open class ViewBindingHolder<VB : ViewBinding>(view: View) : BaseViewHolder(view) {

    @Suppress("UNCHECKED_CAST")
    val binding: VB = viewBindingClass(javaClass).getMethod("bind", View::class.java).invoke(null, view) as VB

    val context: Context get() = itemView.context
}
