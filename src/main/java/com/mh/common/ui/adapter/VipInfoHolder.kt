/*
 * Row holder typed to CommonItemVipInfoBinding, giving VipInfoAdapter its row views.
 */
package com.mh.common.ui.adapter

import android.view.View
import com.api.common.ui.ViewBindingHolder
import com.mh.common.databinding.CommonItemVipInfoBinding

class VipInfoHolder(
    view: View
) : ViewBindingHolder<CommonItemVipInfoBinding>(view)
