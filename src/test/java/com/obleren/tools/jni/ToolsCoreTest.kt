/*
 * Draws a page whose grey darkens from left to right under a dark bar, runs
 * ToolsCore.tupianZengqiang and ToolsCore.tupianHeibai on its JPEG and checks pixels of both
 * outputs against thresholds. The native graphics mode lets Bitmap, Canvas, JPEG encoding and
 * BitmapFactory really produce and read pixels.
 */
package com.obleren.tools.jni

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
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

    /**
     * Starts from white, applies draw and saves at JPEG quality 95; the encoding is lossy, so the
     * checks below use thresholds, not exact values.
     */
    private fun image(name: String, width: Int, height: Int, draw: Canvas.() -> Unit): String {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        Canvas(bitmap).draw()
        val file = folder.newFile(name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file.path
    }

    @Test
    fun enhanceWhitensGreyPaperAndBlackAndWhiteSurvivesUnevenLight() {
        // Paper lit from the left (grey 200 falling to 120) with dark print (60) across it.
        val path = image("page.jpg", 200, 100) {
            val paint = Paint()
            for (x in 0 until 200) {
                // With integer division, x = 0 gives 200, x = 100 gives 160 and x = 195 gives 200
                // - 78 = 122.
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
            // The paper at x = 5, 100 and 195 is about 198, 160 and 122 grey, and all three must
            // come out above 200.
            for (x in listOf(5, 100, 195)) {
                assertTrue(Color.red(it.getPixel(x, 10)) > 200)
                assertTrue(Color.red(it.getPixel(x, 90)) > 200)
            }
            assertTrue(Color.red(it.getPixel(100, 50)) < 50)
            // The bar at x = 180 sits on paper of about 128 grey and must still read below 50.
            assertTrue(Color.red(it.getPixel(180, 50)) < 50)
        }
    }
}
