package com.mh.es.ui.view

import com.afollestad.materialdialogs.MaterialDialog

import java.io.File

private class MoveFilesDestinationAction(
    private val control: FolderControl
) : (MaterialDialog, File) -> Unit {
    override fun invoke(d: MaterialDialog, f: File) {
        // The dialog is dismissed first, before control.moveTo(f) runs.
        d.dismiss()
        control.moveTo(f)
    }
}
