package com.mh.doc2pdf.ui.activity

import java.io.File

/**
 * description: 转为带密码的pdf
 */
internal fun ImageToPdfActivity.imagesToPdfWithPassword(
        imgs: List<String>, toPath: File, managerPwd: String?, userPwd: String?): Boolean {
    // A missing password is passed on as an empty one.
    return doc2Pdf.imageToPdf(imgs, toPath.absolutePath, managerPwd ?: "", userPwd ?: "")
}
