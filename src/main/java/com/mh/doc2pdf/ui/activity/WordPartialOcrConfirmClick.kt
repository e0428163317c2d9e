/*
 * Positive-button handler for WordPartialOcrPrompt. It passes the whole image list, recognized or
 * not, to ocrAndCreateWord, just as WordOcrConfirmClick does.
 */
package com.mh.doc2pdf.ui.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.mh.doc2pdf.database.entity.PDFImage

/**
 * description: 确认识别部分识别的图片
 */
internal class WordPartialOcrConfirmClick(
    private val activity: ImageToPdfActivity,
    private val name: String,
    private val imgs: List<PDFImage>
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        activity.ocrAndCreateWord(name, imgs)
    }
}
