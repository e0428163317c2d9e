/*
 * Copies each entry of control.files, converted with toFile, into dest, giving every copy the same
 * name as its source file.
 */
package com.mh.es.ui.view

import com.api.common.categories.toFile
import com.blankj.utilcode.util.FileUtils
import java.io.File

class CopyToFilesTask(private val control: FolderControl, private val dest: File) {
    suspend operator fun invoke() {
        control.files.forEach {
            val file = it.toFile()
            FileUtils.copy(file, File(dest, file.name))
        }
    }
}
