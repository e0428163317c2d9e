package com.mh.doc2pdf.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.mh.doc2pdf.database.entity.PDFImagePackage
import com.mh.doc2pdf.database.entity.PDFImages

@Dao
interface PDFImagePackageDao {
    @Insert
    fun insert(pdfImagePackage: PDFImagePackage): Long

    @Update
    fun update(pdfImagePackage: PDFImagePackage)

    @Delete
    fun delete(pdfImagePackage: PDFImagePackage)

    /**
     * Transaction keeps the package query and its image query consistent; newest packages come
     * first.
     */
    @Transaction
    @Query("Select * from PDFImagePackage order by createTime desc")
    fun pdfImages(): List<PDFImages>

    /**
     * Looks up a package together with all images whose packageId matches the id; null when no
     * package has that id.
     */
    @Transaction
    @Query("Select * from PDFImagePackage where id = :id")
    fun pdfImageById(id: Long): PDFImages?
}
