/*
 * Small View helpers: putting a drawable at a TextView's right, flipping between visible and gone,
 * and tinting a SearchView.
 */
package com.api.common.categories

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat

fun TextView.setDrawableRight(drawable: Drawable) {
    setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
}

fun View.toggleVisible() {
    // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

/**
 * Colours the query text, hint and icons.
 */
fun SearchView.applyColor(@ColorRes colorRes: Int) {
    val color = ContextCompat.getColor(context, colorRes)
    // The inner views are found by their appcompat ids, and the ?. calls skip any that are
    // missing.
    findViewById<TextView>(androidx.appcompat.R.id.search_src_text)?.apply {
        setTextColor(color)
        setHintTextColor(color)
    }
    listOf(androidx.appcompat.R.id.search_button, androidx.appcompat.R.id.search_close_btn).forEach {
        findViewById<ImageView>(it)?.setColorFilter(color)
    }
}
