/*
 * Positive-button handler for WordOcrPrompt: on click it hands the stored name and images to the
 * activity's ocrAndCreateWord and ignores the dialog.
 */
package com.mh.doc2pdf.ui.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.mh.doc2pdf.database.entity.PDFImage

/**
 * description: 确认识别word文字
 */
internal class WordOcrConfirmClick(
    private val activity: ImageToPdfActivity,
    private val name: String,
    private val imgs: List<PDFImage>
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        activity.ocrAndCreateWord(name, imgs)
    }
}
