/*
 * Declares the Room database over the PDFImage and PDFImagePackage tables at schema version 2.
 * Converters maps PDFImageType columns, and Room generates the two DAO getters.
 */
package com.mh.doc2pdf.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.mh.doc2pdf.database.dao.PDFImageDao
import com.mh.doc2pdf.database.dao.PDFImagePackageDao
import com.mh.doc2pdf.database.entity.PDFImage
import com.mh.doc2pdf.database.entity.PDFImagePackage

@Database(
    entities = [PDFImage::class, PDFImagePackage::class],
    version = 2,
    exportSchema = true
)
@TypeConverters(Converters::class)
abstract class Doc2PdfDb : RoomDatabase() {
    abstract fun pdfImageDao(): PDFImageDao

    abstract fun pdfImagePackageDao(): PDFImagePackageDao
}
