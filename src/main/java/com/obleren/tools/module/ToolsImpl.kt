/*
 * Implements `Tools` by handing most work to `ToolsCore` native calls, which take file paths or an
 * integer handle. `Pdf` and `Word` wrap those handles: open first, then add content, then save and
 * close, and the handle should not be used after that. PDF images and OCR input are rotated on the
 * Kotlin side first, using `ImageUtils`. File digests are computed in Kotlin with `MessageDigest`.
 */
package com.obleren.tools.module

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.api.common.categories.toFile
import com.obleren.tools.jni.ToolsCore
import com.obleren.tools.ocr.Predictor
import com.mh.common.util.ImageUtils
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.security.MessageDigest

/**
 * 工具实现
 */
class ToolsImpl(val context: Context) : Tools {

    /**
     * Native code returns 0 on success, so any nonzero status gives false.
     */
    override fun silkToWav(inPath: String, outPath: String, outRate: SampleRate): Boolean {
        return 0 == ToolsCore.silkToWav(inPath, outRate.hz, outPath)
    }

    override fun locate(database: String, searchDirs: String, limit: Int, searchNames: String): List<String> {
        return ToolsCore.locate(database, searchDirs, limit, searchNames)
    }

    override fun md5(context: Context, file: File): String = digest("MD5", file)

    override fun sha1(context: Context, file: File): String = digest("SHA-1", file)

    override fun url(file: File): URL = file.toURI().toURL()

    /**
     * Streams the file through the digest in 8192-byte chunks, so large files are never fully
     * loaded; the loop ends when `read` returns -1.
     */
    private fun digest(algorithm: String, file: File): String {
        val digest = MessageDigest.getInstance(algorithm)
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read >= 0) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        // Each byte becomes two lowercase hex digits, for example 10 gives "0a" and -1 gives "ff".
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    override fun pdfOpen(outPath: String, ownerPassword: String, userPassword: String): Pdf {
        val handle =  ToolsCore.pdfOpen(outPath, ownerPassword, userPassword)
        return Pdf(handle)
    }

    /**
     * An image whose stored rotation is 0 is passed by path as it is.
     */
    override fun pdfAddImg(pdf: Pdf, imgPath: String) {
        val rotateAngle = ImageUtils.readPictureDegree(imgPath)
        if (rotateAngle == 0) {
            ToolsCore.pdfAddImg(pdf.handle, imgPath, rotateAngle)
        } else {
            // A rotated image is decoded, turned upright and written to a temporary JPEG at
            // quality 100 in external cache, named with the current millisecond time.
            val origin =  BitmapFactory.decodeFile(imgPath)
            val rotatedBitmap = ImageUtils.rotaingImageView(rotateAngle, origin)
            val tempFile = File(context.externalCacheDir, "tmp${System.currentTimeMillis()}.jpg")
            val fos = FileOutputStream(tempFile)
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            // The temporary file is deleted only after the native call returns.
            ToolsCore.pdfAddImg(pdf.handle, tempFile.absolutePath, rotateAngle)
            fos.close()
            tempFile.delete()
            rotatedBitmap.recycle()
        }
    }

    override fun pdfPageSize(pdf: Pdf): Int {
        return ToolsCore.pdfPageSize(pdf.handle)
    }

    /**
     * Saves before closing so the added pages are written out.
     */
    override fun pdfSaveAndClose(pdf: Pdf) {
        ToolsCore.pdfSave(pdf.handle)
        ToolsCore.pdfClose(pdf.handle)
    }

    override fun tupianZengqiang(inPath: String, outPath: String) {
        ToolsCore.tupianZengqiang(inPath, outPath)
    }

    override fun tupianHeibai(inPath: String, outPath: String) {
        ToolsCore.tupianHeibai(inPath, outPath)
    }

    override fun ocr(path: String): List<OCRResult> {
        // An unreadable image makes `amendRotatePhoto` return null, which gives an empty list.
        val bitmap = ImageUtils.amendRotatePhoto(path) ?: return emptyList()
        val result = ocr(bitmap)
        // The bitmap can be recycled here because each result holds only a label, copied points
        // and a score.
        bitmap.recycle()
        return result
    }

    override fun ocr(image: Bitmap): List<OCRResult> {
        val result = mutableListOf<OCRResult>()
        Predictor.getInstance().runModel(image)
            .forEach {
                // Entries with an empty or null label or with null points are dropped; the model's
                // confidence becomes `score`.
                if (!TextUtils.isEmpty(it.label) && it.points != null) {
                    result.add(OCRResult(it.label, it.points.toMutableList(), it.confidence))
                }
            }
        return result
    }

    override fun wordOpen(outPath: String): Word {
        val file = outPath.toFile()
        // Any existing file is replaced: the bundled `template.docx` asset is copied to `outPath`
        // before native code opens it.
        if (file.exists()) file.delete()
        val template = context.assets.open("template.docx")
        val fos = FileOutputStream(file)
        fos.write(template.readBytes())
        fos.close()
        template.close()

        val handle = ToolsCore.wordOpen(outPath)
        return Word(handle)
    }

    /**
     * Splits on "\n", so "a\nb" adds "a" and "b" as two separate native calls.
     */
    override fun wordAddText(word: Word, text: String) {
        wordAddTexts(word, text.split("\n"))
    }

    override fun wordAddTexts(word: Word, texts: Collection<String>) {
        texts.forEach {
            ToolsCore.wordAddText(word.handle, it)
        }

    }

    override fun wordSaveAndClose(word: Word) {
        ToolsCore.wordSave(word.handle)
        ToolsCore.wordClose(word.handle)
    }
}
