/*
 * Lets Room save PDFImageType as its enum ordinal and rebuild it by indexing enumValues.
 */
package com.mh.doc2pdf.database

import androidx.room.TypeConverter
import com.mh.doc2pdf.database.entity.PDFImageType

class Converters {
    @TypeConverter
    fun toPDFImageType(value: Int) = enumValues<PDFImageType>()[value]

    @TypeConverter
    fun fromPDFImageType(value: PDFImageType) = value.ordinal
}
