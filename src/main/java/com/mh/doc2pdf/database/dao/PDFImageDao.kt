/*
 * Room access to PDFImage rows. insert returns the generated row id, update and delete match rows
 * by primary key, and deleteByPackageId removes every image of one package.
 */
package com.mh.doc2pdf.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.mh.doc2pdf.database.entity.PDFImage

@Dao
interface PDFImageDao {

    @Insert
    fun insert(image: PDFImage): Long

    @Update
    fun update(image: PDFImage)

    @Delete
    fun delete(image: PDFImage)

    @Delete
    fun deleteImages(images: List<PDFImage>)

    @Query("Delete from PDFImage where packageId = :packageId")
    fun deleteByPackageId(packageId: Long)
}
