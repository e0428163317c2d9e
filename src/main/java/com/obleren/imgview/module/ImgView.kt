/*
 * Defines a way to show image lists, opening at firstIndex, which defaults to zero.
 */
package com.obleren.imgview.module

interface ImgView {
    fun showImages(firstIndex:Int = 0,images: ArrayList<String>)
}
