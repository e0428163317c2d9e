/*
 * Negative-button handler for the OCR prompt; clicking it does nothing.
 */
package com.mh.doc2pdf.ui.activity

import com.afollestad.materialdialogs.MaterialDialog

/**
 * description: 取消创建
 */
internal object WordCancelClick : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {

    }
}
