/*
 * Holds the ItemFilePathBinding of one path row, through which FilePathAdapter sets the name and
 * caret.
 */
package com.mh.es.ui.adapter

import android.view.View
import com.api.common.ui.ViewBindingHolder
import com.mh.es.databinding.ItemFilePathBinding

class FilePathHolder(view: View) : ViewBindingHolder<ItemFilePathBinding>(view)
