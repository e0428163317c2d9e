/*
 * Deletes each entry of files, turning each one into a File first.
 */
package com.mh.es.ui.view

import com.api.common.categories.toFile
import com.blankj.utilcode.util.FileUtils

private suspend fun FolderControl.removeFiles() {
    files.forEach {
        FileUtils.delete(it.toFile())
    }
}
