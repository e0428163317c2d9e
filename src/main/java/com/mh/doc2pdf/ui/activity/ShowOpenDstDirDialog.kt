/*
 * Sets up the export-success prompt for name. Its open button delegates to ShowOpenDstDirOpen with
 * the same activity and file, and its cancel button has no handler.
 */
package com.mh.doc2pdf.ui.activity

import com.afollestad.materialdialogs.MaterialDialog
import java.io.File

class ShowOpenDstDirDialog(private val name: String, private val activity: ImageToPdfActivity, private val file: File) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.title(text = "温馨提示")
        dialog.message(text = "\"$name\"导出成功,是否打开所在目录?")
        dialog.positiveButton(text = "打开", click = ShowOpenDstDirOpen(activity, file))
        dialog.negativeButton(text = "取消")
    }
}
