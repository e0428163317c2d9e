/*
 * Implements Doc2Pdf by opening ImageToPdfActivity with a title and an optional flag. It hands PDF
 * and Word writing to Tools, using an open, add, save-and-close sequence.
 */
package com.mh.doc2pdf.module

import android.content.Context
import com.mh.doc2pdf.ui.activity.ImageToPdfActivity
import com.obleren.tools.module.Tools

class Doc2PdfImpl constructor(val context: Context, val tools: Tools) : Doc2Pdf {

    override fun showImageToPdfActivity() {
        ImageToPdfActivity.startActivity(context,"图片转PDF")
    }

    override fun showScannerToPdfActivity() {
        // showScannerToPdfActivity and showOCRActivity both pass true and differ only by title.
        ImageToPdfActivity.startActivity(context,"文档扫描", true)
    }

    override fun showOCRActivity() {
        ImageToPdfActivity.startActivity(context,"文字识别", true)
    }

    override fun imageToPdf(
        images: List<String>,
        toPath: String,
        ownerPassword: String,
        userPassword: String
    ): Boolean {
        // Adds images in list order, then saves and closes. Returns true whenever no exception is
        // thrown and does not check the results from Tools.
        var pdf = tools.pdfOpen(toPath, ownerPassword, userPassword)
        for (image in images){
            tools.pdfAddImg(pdf, image)
        }
        tools.pdfSaveAndClose(pdf);
        return true
    }

    override fun imageToWord(texts: List<String>, toPath: String) {
        // Makes one wordAddText call per text, in list order.
        var word = tools.wordOpen(toPath)
        for (text in texts) {
            tools.wordAddText(word, text);
        }
        tools.wordSaveAndClose(word);
    }
}
