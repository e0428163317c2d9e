/*
 * Button callback that posts an OpenPathEvent with the absolute path of file through
 * control.common; the dialog argument goes unused.
 */
package com.mh.es.ui.view

import com.afollestad.materialdialogs.MaterialDialog
import com.mh.common.ui.event.OpenPathEvent

import java.io.File

internal class OpenDstDirAction(
    private val control: FolderControl,
    private val file: File
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        control.common.postEvent(OpenPathEvent(file.absolutePath))
    }
}
