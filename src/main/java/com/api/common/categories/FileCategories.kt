package com.api.common.categories

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.StatFs
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ConvertUtils
import java.io.File
import java.util.Locale

/**
 * The last extension of the file name, dot included ("a.tar.gz" gives ".gz"), or "" without one.
 */
fun String.extension(): String {
    val name = substringAfterLast('/')
    val index = name.lastIndexOf('.')
    return if (index < 0) "" else name.substring(index)
}

fun String.toFile(): File = File(this)

fun String.toLower(): String = lowercase(Locale.ROOT)

fun String.toUpper(): String = uppercase(Locale.ROOT)

fun Long.toFileSize(): String = ConvertUtils.byte2FitMemorySize(this, 2)

/**
 * A content uri through the app's file provider (authority packageName.fileprovider), with read
 * access granted to the receiver of intent.
 */
fun File.getUri(context: Context, intent: Intent): Uri {
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", this)
}

fun File.getTotalMemoryInBytes(): Long = StatFs(path).totalBytes

fun File.getUseMemoryInBytes(): Long = StatFs(path).let { it.totalBytes - it.availableBytes }
