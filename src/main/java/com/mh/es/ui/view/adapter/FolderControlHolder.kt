/*
 * Row holder giving FolderControlAdapter.convert typed access to the item_folder_control binding
 * views.
 */
package com.mh.es.ui.view.adapter

import android.view.View
import com.api.common.ui.ViewBindingHolder
import com.mh.es.databinding.ItemFolderControlBinding

class FolderControlHolder(view: View) : ViewBindingHolder<ItemFolderControlBinding>(view)
