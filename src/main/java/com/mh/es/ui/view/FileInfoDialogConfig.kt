/*
 * Sets a fixed title on a MaterialDialog and shows the root view of the given file-info binding as
 * its custom view.
 */
package com.mh.es.ui.view

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.mh.es.databinding.DialogFileInfoBinding

class FileInfoDialogConfig(
    private val binding: DialogFileInfoBinding
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.title(text = "文件详情")
        dialog.customView(view = binding.root)
    }
}
