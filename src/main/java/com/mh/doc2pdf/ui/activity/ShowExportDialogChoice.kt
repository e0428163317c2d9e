/*
 * Handles a pick in the export list: index 0 opens the PDF creation dialog and index 1 opens the
 * Word one.
 */
package com.mh.doc2pdf.ui.activity

import com.afollestad.materialdialogs.MaterialDialog

class ShowExportDialogChoice(private val activity: ImageToPdfActivity) : (MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        when (index) {
            0 -> {
                // PDF
                activity.showCreatePdfDialog()
            }
            1 -> {
                // Word
                activity.showCreateWordDialog()
            }
        }
        // Runs for every index, including ones neither branch handles.
        dialog.dismiss()
    }
}
