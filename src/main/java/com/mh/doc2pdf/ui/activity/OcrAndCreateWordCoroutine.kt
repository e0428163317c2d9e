/*
 * Runs OCR one image at a time on every image that lacks it, showing a numbered progress dialog.
 * It then collects each image's text in list order and passes the texts with name to
 * activity.runCreateWord.
 */
package com.mh.doc2pdf.ui.activity

import com.api.common.await
import com.mh.doc2pdf.database.entity.PDFImage

class OcrAndCreateWordCoroutine(
        private val imgs: MutableList<PDFImage>,
        private val activity: ImageToPdfActivity,
        private val name: String,
) {
    suspend operator fun invoke() {
        val imgCount = imgs.size
        val ocrCount = imgs.filter {
            it.ocr
        }.size
        // The count covers only images still needing OCR: with 5 images, 2 of them already done,
        // the dialog first shows 1/3.
        activity.progressDialog.show("正在OCR识别 1/${imgCount - ocrCount},请稍后...")
        var num = 1
        imgs.forEach {
            if (it.ocr) return@forEach
            activity.progressDialog.setMessage("正在OCR识别 ${num}/${imgCount - ocrCount},请稍后...")
            num++
            activity.run {
                await {
                    ocrImage(it)
                }
            }
        }
        activity.progressDialog.dismiss()

        val texts = mutableListOf<String>()
        imgs.forEach {
            texts.add(it.ocrText)
        }
        activity.runCreateWord(name, texts)
    }
}
