package com.mh.filesearch.module

import android.os.Environment

/**
 * 外部存储根目录
 */
val sdcard: String
    get() = Environment.getExternalStorageDirectory().absolutePath
