/*
 * Fills in the dialog for an export where only some images have recognized text. It offers to
 * recognize the rest and export, or to skip them and export only the text already recognized.
 */
package com.mh.doc2pdf.ui.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.mh.doc2pdf.database.entity.PDFImage

/**
 * description: 询问是否识别文字
 */
internal class WordPartialOcrPrompt(
    private val imgCount: Int,
    private val ocrCount: Int,
    private val activity: ImageToPdfActivity,
    private val name: String,
    private val imgs: List<PDFImage>
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        dialog.title(text = "温馨提示")
        // Shows the unrecognized count as imgCount minus ocrCount; for example, 5 images with 3
        // recognized shows 2.
        dialog.message(text = "还有${imgCount - ocrCount}张未识别, 是否自动识别文字?")
        dialog.positiveButton(
            text = "识别,导出",
            click = WordPartialOcrConfirmClick(activity, name, imgs)
        )
        dialog.negativeButton(
            text = "跳过,导出",
            click = WordPartialSkipClick(activity, name, imgs)
        )
    }
}
