/*
 * Posts an OpenPathEvent carrying the file's absolute path through activity.common; whatever
 * handles that event does the opening.
 */
package com.mh.doc2pdf.ui.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.mh.common.ui.event.OpenPathEvent
import java.io.File

class ShowOpenDstDirOpen(private val activity: ImageToPdfActivity, private val file: File) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        activity.common.postEvent(OpenPathEvent(file.absolutePath))
    }
}
