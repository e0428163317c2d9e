/*
 * Dialog callback that closes the dialog before asking FolderControl to copy into the chosen
 * directory.
 */
package com.mh.es.ui.view

import com.afollestad.materialdialogs.MaterialDialog
import java.io.File

class CopyToDialogAction(private val control: FolderControl) : (MaterialDialog, File) -> Unit {
    override fun invoke(dialog: MaterialDialog, dir: File) {
        dialog.dismiss()
        control.copyTo(dir)
    }

}
