package com.mh.doc2pdf.module

/**
 * 提供扫描显示功能和pdf与Word转换功能
 */
interface Doc2Pdf {
    /**
     * 打开图片转PDF界面
     */
    fun showImageToPdfActivity()

    /**
     * 打开扫描转PDF界面
     */
    fun showScannerToPdfActivity()

    /**
     * 打开文字识别界面
     */
    fun showOCRActivity()

    /**
     * 将图片输出到PDF文件中
     * @param images          PDF页
     * @param toPath          PDF文件位置
     * @param ownerPassword         设置Owner密码
     * @param userPassword          设置User密码
     */
    fun imageToPdf(
        images: List<String>,
        toPath: String,
        ownerPassword: String = "",
        userPassword: String = ""
    ): Boolean

    /**
     * 将图片输出到Word文件中
     * @param texts            图片文本
     * @param toPath          Word文件位置
     */
    fun imageToWord(texts: List<String>, toPath: String)
}
