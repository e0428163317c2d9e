/*
 * Handles the text entered in the rename dialog. It builds the new name from the input and ext,
 * then renames the file at path inside its own folder. On success it posts a file-change event and
 * reports RENAME to the control's listener. Empty input, a taken name or a failed rename each show
 * a toast through the held dialog's context.
 */
package com.mh.es.ui.view

import com.afollestad.materialdialogs.MaterialDialog
import com.api.common.categories.toFile
import com.api.common.categories.toast

import java.io.File

internal class RenameFilesInputCallback(
    private val path: String,
    private val ext: String,
    private val control: FolderControl,
    private val dialog: MaterialDialog
) : (MaterialDialog, CharSequence) -> Unit {
    override fun invoke(d: MaterialDialog, text: CharSequence) {
        when {
            text.isNotEmpty() -> {
                val file = path.toFile()
                // ext is appended unless the input already ends with it, ignoring case: with ext
                // .mp3, song becomes song.mp3 while SONG.MP3 stays as typed.
                val new = if (text.endsWith(ext, true)) {
                    text.toString()
                } else {
                    "$text$ext"
                }
                val newFile = File(file.parent, new)
                when {
                    // The rename happens only when the target name is free, its events only when it
                    // succeeds.
                    !newFile.exists() -> if (file.renameTo(newFile)) {
                        control.common.postFileChangeEvent()
                        control.listener?.invoke(FolderControlType.RENAME)
                    } else {
                        dialog.context.toast("重命名失败")
                    }
                    else -> dialog.context.toast("文件名已存在")
                }
            }
            else -> dialog.context.toast("名字不能为空")
        }
    }
}
