/*
 * Moves every entry of files into the directory to and keeps each name, so a.txt ends up at
 * to/a.txt.
 */
package com.mh.es.ui.view

import com.api.common.categories.toFile
import com.blankj.utilcode.util.FileUtils

import java.io.File

private suspend fun FolderControl.moveFilesToDirectory(to: File) {
    files.forEach {
        val file = it.toFile()
        FileUtils.move(file, File(to, file.name))
    }
}
