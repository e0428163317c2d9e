package com.mh.doc2pdf.ui.activity

import com.mh.doc2pdf.database.entity.PDFImagePackage
import java.text.SimpleDateFormat
import java.util.Date

/**
 * description: 加载包数据
 */
internal fun ImageToPdfActivity.loadPackage(): PDFImagePackage {
    // A negative scannerId, or the id of a package deleted meanwhile, starts a new package with
    // id -1, so saveScannerImage inserts it on first save.
    val saved = if (scannerId < 0) null else pdfImagePackageDao.pdfImageById(scannerId)
    return if (saved == null) {
        PDFImagePackage().apply {
            id = -1
            createTime = System.currentTimeMillis()
            name = "扫描文档" + SimpleDateFormat("yyyyMMdd").format(Date(createTime))
        }
    } else {
        with(saved) {
            // Images are sorted by ascending id to keep page order stable.
            this@loadPackage.images.addAll(pdfImages.sortedWith(Comparator { a, b ->
                a.id.compareTo(b.id)
            }))
            pdfImagePackage
        }
    }
}
