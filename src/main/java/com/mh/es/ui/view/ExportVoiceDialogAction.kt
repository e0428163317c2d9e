/*
 * Passes the picked directory to control.export and, unlike the copy action, does not dismiss the
 * dialog.
 */
package com.mh.es.ui.view

import com.afollestad.materialdialogs.MaterialDialog
import java.io.File

class ExportVoiceDialogAction(private val control: FolderControl) : (MaterialDialog, File) -> Unit {

    override fun invoke(dialog: MaterialDialog, dir: File) = control.export(dir)
}
