/*
 * Opens local files through the X5 file reader. isSupport first requires the file to exist. It
 * then accepts a fixed set of text-like extensions directly and otherwise asks the SDK using the
 * name part after the last dot. open passes style and local options and reports reader result
 * codes 1 to 3 as success. This object is also the reader's value callback, which only logs what
 * it receives.
 */
package com.lx.tbs.module

import android.content.Context
import com.api.common.categories.extension
import com.orhanobut.logger.Logger
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.ValueCallback
import java.io.File

class OpenFileImpl(val context: Context) : OpenFile, ValueCallback<String> {
    /**
     * 是否支持
     */
    override fun isSupport(path: String): Boolean {
        val file = File(path)
        if (!file.exists()) {
            return false
        }
        when (path.extension()) {
            ".js", ".ts", ".bat", ".bmp", ".htm", ".ini", ".log",
            ".lrc", ".mht", ".php", ".txt", ".url", ".xml", ".html",
            ".m3u8", ".tiff" -> return true
        }
        return QbSdk.isSuportOpenFile(lastName(file), 1)
    }

    /**
     * 打开文件
     */
    override fun open(path: String): Boolean {
        val map = HashMap<String, String>()
        map["style"] = "1"
        map["local"] = "true"
        val result = QbSdk.openFileReader(context, path, map, this)
        // Any other return code counts as failure.
        return result == 1 || result == 2 || result == 3
    }

    override fun close() {
        QbSdk.closeFileReader(context)
    }

    override fun onReceiveValue(value: String?) {
        Logger.t("tbs").i("openfile : $value")
    }

    fun lastName(file: File): String {
        // "a.b.pdf" splits into [a, b, pdf], giving "pdf". A name with no dot splits into one
        // element, giving an empty string.
        return Regex("\\.").split(file.name).run {
            if (this.size > 1) this[this.size - 1] else ""
        }
    }
}
