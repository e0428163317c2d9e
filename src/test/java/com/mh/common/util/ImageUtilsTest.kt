/*
 * Robolectric tests, with native graphics so JPEGs really decode and rotate, of EXIF-driven photo
 * rotation and of OCR on a file that holds no image.
 */
package com.mh.common.util

import android.graphics.Bitmap
import android.graphics.Color
import android.media.ExifInterface
import com.obleren.tools.module.ToolsImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class)
class ImageUtilsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun photo(orientation: Int): String {
        // Writes a 40x20 red JPEG, then sets the EXIF orientation and saves it back into the same
        // file.
        val file = folder.newFile("photo$orientation.jpg")
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(file.path).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
            saveAttributes()
        }
        return file.path
    }

    @Test
    fun photoTakenSidewaysIsTurnedUpright() {
        // ROTATE_90 turns the picture a quarter, so 40 wide by 20 high comes back 20 wide by 40
        // high.
        val upright = ImageUtils.amendRotatePhoto(photo(ExifInterface.ORIENTATION_ROTATE_90))
        assertEquals(20, upright!!.width)
        assertEquals(40, upright.height)
    }

    @Test
    fun photoWithoutRotationKeepsItsSize() {
        val path = photo(ExifInterface.ORIENTATION_NORMAL)
        // Normal orientation reads as 0 degrees, and the photo keeps its 40-pixel width.
        assertEquals(0, ImageUtils.readPictureDegree(path))
        assertEquals(40, ImageUtils.amendRotatePhoto(path)!!.width)
    }

    @Test
    fun ocrOfAFileThatIsNoPictureFindsNoText() {
        val note = folder.newFile("note.txt").apply { writeText("not a picture") }
        // Text that isn't a picture gives an empty result, not an exception.
        assertTrue(ToolsImpl(RuntimeEnvironment.getApplication()).ocr(note.path).isEmpty())
    }
}
