/*
 * Converts java.io.File objects into FileInfo records: fileInfo fills one record, and
 * listFileInfos applies it to each child of a directory or to a single file.
 */
package com.mh.filesearch.categories

import com.mh.filesearch.entity.FileInfo
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * SimpleDateFormat is not thread-safe, so each thread gets its own formatter.
 */
val yyyyMMdd = object : ThreadLocal<DateFormat>() {
    override fun initialValue(): DateFormat {
        return SimpleDateFormat("yyyy-MM-dd")
    }
}

fun File.fileInfo(): FileInfo {
    val info = FileInfo()
    info.path = absolutePath
    parent?.let { info.parent = it }
    info.name = name
    info.dir = isDirectory
    if (isDirectory) {
        // list() can return null on an I/O error, which leaves childNum unset.
        list()?.let { info.childNum = it.size }
    }
    info.size = length()
    info.lastModified = lastModified()
    yyyyMMdd.get()?.format(Date(info.lastModified))?.let { info.lastModifiedDate = it }
    return info
}

fun File.listFileInfos():List<FileInfo>{
    val list = mutableListOf<FileInfo>()

    if (isDirectory) {
        // A null result from listFiles() yields an empty list.
        listFiles()?.forEach {
            list.add(it.fileInfo())
        }
    } else {
        list.add(fileInfo())
    }
    return list
}
