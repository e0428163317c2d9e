/*
 * Turns the given dialog into a rename prompt with a title, a text input handled by
 * RenameFilesInputCallback, and cancel and confirm buttons.
 */
package com.mh.es.ui.view

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input

private class RenameFilesDialogAction(
    private val path: String,
    private val ext: String,
    private val control: FolderControl
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.title(text = "重命名")
        dialog.input(
            hint = "请输入名字",
            callback = RenameFilesInputCallback(
                path,
                ext,
                control,
                dialog
            )
        )
        dialog.negativeButton(text = "取消")
        dialog.positiveButton(text = "确认")
    }
}
