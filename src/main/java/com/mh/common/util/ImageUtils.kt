/*
 * Decodes an image file and turns it upright from its EXIF orientation: amendRotatePhoto decodes,
 * gets 0, 90, 180 or 270 from readPictureDegree, and hands any nonzero angle to rotaingImageView.
 */
package com.mh.common.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface

import java.io.IOException

object ImageUtils {


    /**
     * 处理旋转后的图片
     *
     * @param path 原图的路径
     * @return 返回修复完毕后的图片，不是可读的图片时为null
     */
    fun amendRotatePhoto(path: String): Bitmap? {
        // Returns null when the file cannot be decoded, before any EXIF read.
        var bitmap = BitmapFactory.decodeFile(path) ?: return null // 打开图片
        val angle = readPictureDegree(path)// 图片旋转的角度
        if (angle != 0) {
            // 下面的方法主要作用是把图片转一个角度
            bitmap = rotaingImageView(angle, bitmap)
        }
        return bitmap
    }

    // 读取照片时的旋转角度
    fun readPictureDegree(path: String): Int {
        var degree = 0
        try {
            val exifInterface = ExifInterface(path)
            // A missing tag counts as normal; mirrored or transposed orientations also fall
            // through to 0.
            when (exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        } catch (e: IOException) {
            // An unreadable EXIF block leaves degree at 0, so the photo stays unrotated.
            e.printStackTrace()
        }

        return degree
    }

    // 按照角度旋转bitmap
    fun rotaingImageView(
        angle: Int, bitmap: Bitmap
    ): Bitmap {
        //旋转图片 动作
        if (angle == 0) return bitmap//不旋转
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        // 创建新的图片
        var resizedBitmap: Bitmap? = null
        try {
            // For 90 or 270 the width and height swap, e.g. 400x300 becomes 300x400.
            resizedBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
            )
        } catch (ignored: OutOfMemoryError) {
        }
        if (resizedBitmap == null) resizedBitmap = bitmap
        // The source is recycled only when a distinct copy was made, so the caller's bitmap is
        // unusable after a rotation; on out-of-memory it comes back intact.
        if (bitmap != resizedBitmap) bitmap.recycle()
        return resizedBitmap
    }
}
