package com.mh.doc2pdf.database.entity

/**
 * 当前选择的图片类型
 */
enum class PDFImageType {
    /**
     * Order is persisted by ordinal, so add new values only at the end.
     */
    Yuantu,         //原图
    Caijian,        //裁剪
    Zengqiang,      //增强版
    Heibai          //黑白
}
