/*
 * Turns the multi-picture selector result carried in the intent into file paths, one per picked
 * item, in the selector's order.
 */
package com.mh.doc2pdf.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.api.common.util.FileUtils
import com.luck.picture.lib.PictureSelector

class OnActivityResultImgsCoroutine(private val intent: Intent, private val activity: ImageToPdfActivity) {
    suspend operator fun invoke(): List<String> {
        val list = PictureSelector.obtainMultipleResult(intent)
        val paths = arrayListOf<String>()
        list.forEach {
            var path = FileUtils.getPath(activity.context, Uri.parse(it.path))
            // When FileUtils cannot resolve the URI, Android Q and later fall back to
            // androidQToPath and older versions to realPath.
            if (null == path)
                path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) it.androidQToPath
                else it.realPath
            paths.add(path)
        }
        return paths
    }
}
