/*
 * Fills in a dialog asking whether to recognize text before export. Confirming runs
 * WordOcrConfirmClick with the same activity, name and images, and cancelling runs the no-op
 * WordCancelClick.
 */
package com.mh.doc2pdf.ui.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.mh.doc2pdf.database.entity.PDFImage

/**
 * description: 询问是否识别文字
 */
internal class WordOcrPrompt(
    private val activity: ImageToPdfActivity,
    private val name: String,
    private val imgs: List<PDFImage>
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        dialog.title(text = "温馨提示")
        dialog.message(text = "未识别文字, 是否自动识别文字?")
        dialog.positiveButton(text = "识别,导出", click = WordOcrConfirmClick(activity, name, imgs))
        dialog.negativeButton(text = "取消", click = WordCancelClick)
    }
}
