/*
 * Returns the absolute path of a Documents folder in external storage, creating the folder first
 * when it does not exist.
 */
package com.mh.doc2pdf.ui.activity

import android.os.Environment
import java.io.File

/**
 * description: 判断创建文档目录
 */
internal object DocDirectory : () -> String {

    override fun invoke(): String {
        val direct = File(Environment.getExternalStorageDirectory(), "Documents")
        if (!direct.exists()) direct.mkdir()
        return direct.absolutePath
    }
}
