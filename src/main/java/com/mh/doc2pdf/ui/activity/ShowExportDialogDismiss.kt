/*
 * MaterialDialog callback whose invoke has an empty body, so calling it changes nothing.
 */
package com.mh.doc2pdf.ui.activity

import com.afollestad.materialdialogs.MaterialDialog

object ShowExportDialogDismiss : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
    }
}
