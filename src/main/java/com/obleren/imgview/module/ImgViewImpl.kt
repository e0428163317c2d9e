/*
 * Opens a full-screen image browser over the given Activity, creating a new GlideImageEngine on
 * every call and starting at firstIndex.
 */
package com.obleren.imgview.module

import android.app.Activity
import com.maning.imagebrowserlibrary.MNImageBrowser

class ImgViewImpl(val context:Activity):ImgView {
    override fun showImages(firstIndex: Int, images: ArrayList<String>) {
        val imageEngine = GlideImageEngine()
        //查看图片
        MNImageBrowser.with(context)
            .setCurrentPosition(firstIndex)
            .setImageEngine(imageEngine)
            .setImageList(images)
            .setFullScreenMode(true)
            .show()

    }
}
