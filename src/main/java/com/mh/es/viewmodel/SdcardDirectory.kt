/*
 * A callable singleton that returns the absolute path of Android's primary external storage
 * directory.
 */
package com.mh.es.viewmodel

import android.os.Environment

object SdcardDirectory : () -> String {
    override fun invoke(): String {
        return Environment.getExternalStorageDirectory().absolutePath
    }
}
