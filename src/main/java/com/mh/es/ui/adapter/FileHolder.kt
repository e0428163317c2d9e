/*
 * Row holder for FileAdapter that exposes the item_file views as an ItemFileBinding through
 * ViewBindingHolder.
 */
package com.mh.es.ui.adapter

import android.view.View
import com.api.common.ui.ViewBindingHolder
import com.mh.es.databinding.ItemFileBinding
import java.lang.reflect.InvocationTargetException

class FileHolder @Throws(
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(val view: View) : ViewBindingHolder<ItemFileBinding>(view)
