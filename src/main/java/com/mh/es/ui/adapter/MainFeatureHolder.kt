/*
 * Wraps one main-feature row in its ItemMainFeatureBinding and also exposes the row view as a
 * public property.
 */
package com.mh.es.ui.adapter

import android.view.View
import com.api.common.ui.ViewBindingHolder
import com.mh.es.databinding.ItemMainFeatureBinding

class MainFeatureHolder(val view: View) : ViewBindingHolder<ItemMainFeatureBinding>(view)
