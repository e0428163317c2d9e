/*
 * Pairs one PDFImagePackage with every PDFImage whose packageId equals its id. Room fills both
 * fields.
 */
package com.mh.doc2pdf.database.entity

import androidx.room.Embedded
import androidx.room.Relation

data class PDFImages(
    @Embedded val pdfImagePackage: PDFImagePackage,
    @Relation(
        parentColumn = "id",
        entityColumn = "packageId",
        entity = PDFImage::class
    )
    val pdfImages: List<PDFImage>
)
