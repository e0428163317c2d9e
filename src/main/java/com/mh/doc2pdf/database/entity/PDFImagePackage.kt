/*
 * Room entity for one image package; an id of 0 lets Room assign the key on insert.
 */
package com.mh.doc2pdf.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class PDFImagePackage {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0                  //自增加主键
    var name: String = ""             //包名
    var createTime: Long = 0          //创建时间
}
