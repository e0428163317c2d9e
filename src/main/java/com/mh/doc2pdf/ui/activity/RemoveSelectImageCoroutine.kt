/*
 * Deletes the given images through the activity's DAO.
 */
package com.mh.doc2pdf.ui.activity

import com.mh.doc2pdf.database.entity.PDFImage

class RemoveSelectImageCoroutine(private val activity: ImageToPdfActivity, private val removeImgs: MutableList<PDFImage>) {
    suspend operator fun invoke() {
        // Passes a copy, so later edits to removeImgs don't reach the call.
        activity.pdfImageDao.deleteImages(removeImgs.toList())
    }
}
