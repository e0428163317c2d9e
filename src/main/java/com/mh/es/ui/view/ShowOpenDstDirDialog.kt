/*
 * Builds the success dialog shown after an operation on file. It states the file's path with the
 * storage root replaced by a label, and its positive button opens that path through
 * OpenDstDirAction.
 */
package com.mh.es.ui.view

import com.afollestad.materialdialogs.MaterialDialog

import java.io.File

private class ShowOpenDstDirDialog(
    private val file: File,
    private val control: FolderControl
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.title(text = "温馨提示")
        val path = file.absolutePath
        val sdcard = control.common.sdcard().absolutePath
        // Show the path with the storage root replaced by a friendly label
        dialog.message(text = "操作成功,是否打开目录${path.replace(sdcard, "手机存储")}")
        dialog.positiveButton(text = "打开", click = OpenDstDirAction(control, file))
        dialog.negativeButton(text = "取消")
    }
}
