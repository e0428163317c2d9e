/*
 * Negative-button handler that exports without running OCR. Only images whose ocr flag is set
 * contribute, and each passes its ocrText to runCreateWord in list order.
 */
package com.mh.doc2pdf.ui.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.mh.doc2pdf.database.entity.PDFImage

/**
 * description: 跳过并导出部分识别文字
 */
internal class WordPartialSkipClick(
    private val activity: ImageToPdfActivity,
    private val name: String,
    private val imgs: List<PDFImage>
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        activity.runCreateWord(name, imgs.filter { it.ocr }.map { it.ocrText })
    }
}
