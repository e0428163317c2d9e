package com.mh.es.ui.view

import com.afollestad.materialdialogs.MaterialDialog

import java.io.File

private class MoveFilesDestinationAction(
    private val control: FolderControl
) : (MaterialDialog, File) -> Unit {
    override fun invoke(dialog: MaterialDialog, dir: File) {
        // The dialog is dismissed first, before control.moveTo(dir) runs.
        dialog.dismiss()
        control.moveTo(dir)
    }
}
