package com.mh.doc2pdf.ui.activity

import java.io.File

/**
 * description: 转为pdf
 */
internal fun ImageToPdfActivity.imagesToPdf(imgs: List<String>, toPath: File): Boolean
        = doc2Pdf.imageToPdf(imgs, toPath.absolutePath)
