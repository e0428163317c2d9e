package com.obleren.tools.module

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.net.URL

/**
 * 工具接口
 *
 * 使用前需通过[com.api.common.init.Init]的实现[ToolsInit]初始化
 */
interface Tools{

    /**
     * 转换QQ的silk语音格式为wav
     *
     * @param inPath 输入文件路径
     * @param outPath 输出文件路径
     * @param outRate 输出流采样率
     */
    fun silkToWav(inPath: String, outPath: String, outRate: SampleRate = SampleRate.SAMPLE_RATE_48KHz): Boolean

    /**
     * 搜索文件，支持通配符，例如 *.jpg
     *
     * @param database 数据路径
     * @param searchDirs 搜索路径，多个文件夹以分号分隔
     * @param limit 结果数量限制
     * @param searchNames 文件路径，只要里面存在路径就会搜索到，多个以分号分隔
     */
    fun locate(database: String, searchDirs: String, limit: Int, searchNames: String): List<String>

    /**
     * 文件MD5，十六进制小写
     */
    fun md5(context: Context, file: File): String

    /**
     * 文件SHA1，十六进制小写
     */
    fun sha1(context: Context, file: File): String

    /**
     * 文件URL，例如 file:/sdcard/a.txt
     */
    fun url(file: File): URL

    /**
     * 打开或创建pdf文件，ownerPassword为主密码，userPassword为用户密码
     */
    fun pdfOpen(outPath: String, ownerPassword: String = "", userPassword: String = ""): Pdf

    /**
     * pdf增加图片
     */
    fun pdfAddImg(pdf: Pdf, imgPath: String)

    /**
     * 获取pdf页数
     */
    fun pdfPageSize(pdf: Pdf): Int

    /**
     * pdf保存并关闭
     */
    fun pdfSaveAndClose(pdf: Pdf)

    /**
     * 图片增强
     */
    fun tupianZengqiang(inPath: String, outPath: String)

    /**
     * 图片黑白
     */
    fun tupianHeibai(inPath: String, outPath: String)

    /**
     * 图片OCR识别文字，先矫正图片旋转；不是可读的图片时返回空列表
     */
    fun ocr(path: String): List<OCRResult>

    /**
     * 图片OCR识别文字
     */
    fun ocr(image: Bitmap): List<OCRResult>

    /**
     * 打开或创建word文件
     */
    fun wordOpen(outPath: String): Word

    /**
     * word增加文字
     */
    fun wordAddText(word: Word, text: String)

    /**
     * word增加文字
     */
    fun wordAddTexts(word: Word, texts: Collection<String>)

    /**
     * word保存并关闭
     */
    fun wordSaveAndClose(word: Word)

}
