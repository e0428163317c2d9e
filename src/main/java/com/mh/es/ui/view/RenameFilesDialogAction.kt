package com.mh.es.ui.view

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input

private class RenameFilesDialogAction(
    private val path: String,
    private val ext: String,
    private val control: FolderControl
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        it.title(text = "重命名")
        // The callback gets this dialog so it can show toasts from the dialog's context.
        it.input(
            hint = "请输入名字",
            callback = RenameFilesInputCallback(
                path,
                ext,
                control,
                it
            )
        )
        it.negativeButton(text = "取消")
        it.positiveButton(text = "确认")
    }
}
