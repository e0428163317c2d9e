/*
 * One list entry: display name, icon drawable and description text.
 */
package com.mh.common.ui.entity

import android.graphics.drawable.Drawable

data class VipInfo(
    val name: String, val icon: Drawable, val desc: String
)
