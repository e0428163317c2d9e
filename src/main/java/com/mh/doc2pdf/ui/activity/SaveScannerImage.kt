/*
 * Stores a scanned image under the current package, inserting the package first when it has no
 * database id yet.
 */
package com.mh.doc2pdf.ui.activity

import com.mh.doc2pdf.database.entity.PDFImage

/**
 * description: 保存扫描图片
 */
internal fun ImageToPdfActivity.saveScannerImage(pdfImage: PDFImage) {
    // 包尚未入库(id < 0)时, 需要先插入
    if (pdfImagePackage.id < 0) {
        pdfImagePackage.id = 0
        pdfImagePackage.id = pdfImagePackageDao.insert(pdfImagePackage)
    }
    pdfImage.packageId = pdfImagePackage.id
    pdfImage.id = pdfImageDao.insert(pdfImage)
}
