/*
 * Returns a formatted size. A directory sums the lengths of every file that FileUtils lists
 * recursively, and a plain file uses its own length.
 */
package com.mh.es.ui.view

import com.api.common.categories.toFileSize
import com.blankj.utilcode.util.FileUtils
import java.io.File

class FileSizeTask(private val file: File) {
    suspend operator fun invoke(): String {
        return if (file.isDirectory) {
            var size: Long = 0
            FileUtils.listFilesInDir(file, true).forEach {
                size += it.length()
            }
            size.toFileSize()
        } else file.length().toFileSize()
    }
}
