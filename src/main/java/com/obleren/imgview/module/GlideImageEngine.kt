/*
 * Image engine for the image browser library that has Glide, bound to the given context, load the
 * url straight into the ImageView.
 */
package com.obleren.imgview.module

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.maning.imagebrowserlibrary.ImageEngine

class GlideImageEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView, progressView: View, customImageView: View) {
        Glide.with(context).load(url).into(imageView)
    }
}
