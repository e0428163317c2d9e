/*
 * Dialog click callback that ignores its dialog and calls control.remove() on the held
 * FolderControl.
 */
package com.mh.es.ui.view

import com.afollestad.materialdialogs.MaterialDialog

private class DeleteFilesConfirmAction(
    private val control: FolderControl
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        control.remove()
    }
}
