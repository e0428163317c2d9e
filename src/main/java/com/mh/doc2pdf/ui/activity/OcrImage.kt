/*
 * Recognizes the text in one image and saves the result with that image.
 */
package com.mh.doc2pdf.ui.activity

import com.mh.doc2pdf.database.entity.PDFImage

/**
 * description: 图片识别成文字
 */
internal fun ImageToPdfActivity.ocrImage(pdfImage: PDFImage) {
    // 识别文字
    pdfImage.ocrText = tools.ocr(pdfImage.caijianPath)
            .joinToString("\n") { it.label }
    // WordPartialSkipClick exports only the images that have this flag set.
    pdfImage.ocr = true
    // 更新图片
    pdfImageDao.update(pdfImage)
}
