package com.mh.doc2pdf.ui.activity

import com.mh.doc2pdf.database.entity.PDFImagePackage
import java.text.SimpleDateFormat
import java.util.Date

/**
 * description: 加载包数据
 */
internal fun ImageToPdfActivity.loadPackage(): PDFImagePackage {
    // A negative scannerId starts a new package with id -1, so saveScannerImage inserts it on
    // first save.
    val pdfip = if (scannerId < 0) {
        PDFImagePackage().apply {
            id = -1
            createTime = System.currentTimeMillis()
            name = "扫描文档" + SimpleDateFormat("yyyyMMdd").format(Date(createTime))
        }
    } else {
        with(pdfImagePackageDao.pdfImageById(scannerId)) {
            // Images are sorted by ascending id to keep page order stable.
            this@loadPackage.images.addAll(pdfImages.sortedWith(Comparator { p0, p1 ->
                p0.id.compareTo(p1.id)
            }))
            pdfImagePackage
        }
    }
    return pdfip
}
