/*
 * Fills a MaterialDialog with a title, three scanning tips and a confirm button that has no click
 * handler; showing the dialog is left to the caller.
 */
package com.mh.doc2pdf.ui.activity

import com.afollestad.materialdialogs.MaterialDialog

/**
 * 菜单->扫描指导
 */

object OnOptionsItemSelectedDialog : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.apply {
            title(text = "扫描要求")
            message(
                    text =
                    "1. 拍照/图片光线均匀.\n" +
                            "2. 拍照/图片文字清晰.\n" +
                            "3. 建议拍照时,文档色与背景色有明显差异,比如白色文档与黑色背景."
            )
            positiveButton(text = "确定")
        }
    }

}
