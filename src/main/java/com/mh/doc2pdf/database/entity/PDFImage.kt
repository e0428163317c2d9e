/*
 * Room row for one image in a package. It holds one path per PDFImageType plus OCR state, and
 * realPath returns the path for chooseImageType. It is also Serializable, and it is a multi-type
 * list item whose itemType is always 1000.
 */
package com.mh.doc2pdf.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

@Entity
class PDFImage : MultiItemEntity, Serializable {
    /**
     * An id of 0 lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0          //自增加主键
    /**
     * Matched against PDFImagePackage.id by the PDFImages relation.
     */
    var packageId: Long = 0                      //包id
    var yuantuPath: String = ""                       //原图路径
    var caijianPath: String = ""                      //裁剪图路径
    var zengqiangPath: String = ""                    //增强图路径
    var heibaiPath: String = ""                       //黑白图路径
    var createTime: Long = 0                          //创建时间
    var chooseImageType = PDFImageType.Yuantu         //当前选择了那种图片
    var ocr = false                                   //是否使用OCR
    var ocrText: String = ""                          //OCR识别后的结果
    /**
     * Not stored in the table, so it reads back as false after every load.
     */
    @Ignore
    var select = false                        //是否被选中

    override val itemType: Int
        get() = type

    fun realPath(): String {
        return when(chooseImageType){
            PDFImageType.Yuantu -> yuantuPath
            PDFImageType.Caijian -> caijianPath
            PDFImageType.Zengqiang -> zengqiangPath
            PDFImageType.Heibai -> heibaiPath
            else -> yuantuPath
        }
    }

    companion object {
        const val type = 1000
    }
}
