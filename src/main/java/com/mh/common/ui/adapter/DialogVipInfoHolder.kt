/*
 * Row holder typed to CommonDialogItemVipInfoBinding, so the dialog adapter reaches views through
 * binding.
 */
package com.mh.common.ui.adapter

import android.view.View
import com.api.common.ui.ViewBindingHolder
import com.mh.common.databinding.CommonDialogItemVipInfoBinding

class DialogVipInfoHolder(
    view: View
) : ViewBindingHolder<CommonDialogItemVipInfoBinding>(view)
