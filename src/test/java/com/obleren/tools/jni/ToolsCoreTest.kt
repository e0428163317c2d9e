package com.obleren.tools.jni

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import org.robolectric.RuntimeEnvironment
import com.obleren.tools.ocr.Predictor
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class)
class ToolsCoreTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun image(name: String, width: Int, height: Int, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
                      draw: Canvas.() -> Unit = {}): String {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        Canvas(bitmap).draw()
        val file = folder.newFile(name)
        file.outputStream().use { bitmap.compress(format, 95, it) }
        return file.path
    }

    private fun pdf(images: List<String>, owner: String = "", user: String = ""): File {
        val out = File(folder.root, "out.pdf")
        val pdf = ToolsCore.pdfOpen(out.path, owner, user)
        images.forEach { ToolsCore.pdfAddImg(pdf, it, 0) }
        assertEquals(images.size, ToolsCore.pdfPageSize(pdf))
        ToolsCore.pdfSave(pdf)
        ToolsCore.pdfClose(pdf)
        return out
    }

    @Test
    fun twoImagesBecomeATwoPagePdfInTheirOrder() {
        val out = pdf(listOf(image("a.jpg", 120, 80), image("b.png", 60, 90, Bitmap.CompressFormat.PNG)))
        PDDocument.load(out).use {
            assertEquals(2, it.numberOfPages)
            assertEquals(120f, it.getPage(0).mediaBox.width)
            assertEquals(90f, it.getPage(1).mediaBox.height)
        }
    }

    @Test
    fun passwordPdfOpensOnlyWithAPassword() {
        val out = pdf(listOf(image("a.jpg", 50, 50)), "owner", "user")
        for (wrong in listOf("", "other")) {
            try {
                PDDocument.load(out, wrong).close()
                throw AssertionError("opened with '$wrong'")
            } catch (expected: InvalidPasswordException) {
            }
        }
        PDDocument.load(out, "user").use {
            assertTrue(it.isEncrypted)
            assertEquals(1, it.numberOfPages)
        }
    }

    @Test
    fun wordFileFromTheTemplateHoldsTheText() {
        val out = File(folder.root, "out.docx")
        RuntimeEnvironment.getApplication().assets.open("template.docx")
            .use { input -> out.outputStream().use { input.copyTo(it) } }
        val word = ToolsCore.wordOpen(out.path)
        ToolsCore.wordAddText(word, "first line")
        ToolsCore.wordAddText(word, "第二行")
        ToolsCore.wordSave(word)
        ToolsCore.wordClose(word)
        XWPFDocument(out.inputStream()).use { doc ->
            assertEquals(listOf("first line", "第二行"), doc.paragraphs.map { it.text })
        }
    }

    @Test
    fun printedTextIsRecognised() {
        val path = image("text.png", 640, 160, Bitmap.CompressFormat.PNG) {
            drawText("Invoice 2048 paid", 30f, 100f, Paint().apply { color = Color.BLACK; textSize = 56f; isAntiAlias = true })
        }
        val lines = Predictor.getInstance().runModel(BitmapFactory.decodeFile(path))
        assertEquals("Invoice 2048 paid", lines.joinToString("\n") { it.label })
        assertEquals(4, lines[0].points.size)
    }

    @Test
    fun enhanceWhitensGreyPaperAndBlackAndWhiteSurvivesUnevenLight() {
        // Paper lit from the left (grey 200 falling to 120) with dark print (60) across it.
        val path = image("page.jpg", 200, 100) {
            val paint = Paint()
            for (x in 0 until 200) {
                paint.color = Color.rgb(200 - x * 80 / 200, 200 - x * 80 / 200, 200 - x * 80 / 200)
                drawRect(x.toFloat(), 0f, x + 1f, 100f, paint)
            }
            paint.color = Color.rgb(60, 60, 60)
            drawRect(10f, 45f, 190f, 55f, paint)
        }
        val enhanced = File(folder.root, "zq.jpg").path
        val blackWhite = File(folder.root, "hb.jpg").path
        ToolsCore.tupianZengqiang(path, enhanced)
        ToolsCore.tupianHeibai(path, blackWhite)
        BitmapFactory.decodeFile(enhanced).let {
            assertTrue(Color.red(it.getPixel(2, 10)) > 240)
            assertTrue(Color.red(it.getPixel(100, 50)) < 30)
        }
        BitmapFactory.decodeFile(blackWhite).let {
            for (x in listOf(5, 100, 195)) {
                assertTrue(Color.red(it.getPixel(x, 10)) > 200)
                assertTrue(Color.red(it.getPixel(x, 90)) > 200)
            }
            assertTrue(Color.red(it.getPixel(100, 50)) < 50)
            assertTrue(Color.red(it.getPixel(180, 50)) < 50)
        }
    }
}
