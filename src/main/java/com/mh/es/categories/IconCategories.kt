package com.mh.es.categories

import android.graphics.drawable.Drawable
import com.mh.es.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

/**
 * The app's default icon style: 24dp in the secondary text colour.
 */
fun IconicsDrawable.df(): Drawable = apply {
    colorRes = R.color.textDarkSecondary
    sizeDp = 24
}
