/*
 * Drives the doc2pdf tools through Host, starting from the home screen each time. Before every
 * test a BackendServer is started on the class-wide port and Host is built on a fresh sdcard
 * folder, then consent is accepted and the test waits until the "图片转PDF" entry appears. Test
 * pictures are drawn on a Canvas, saved as JPEG under DCIM and returned through Host.pick as the
 * answer to the app's picker intent. Results are checked on disk: PDFs with PDFBox, Word files
 * with POI, images with BitmapFactory and the record table with SQLite. backendPort must run
 * before any App is made, so the address the app holds and the port each test binds are the same.
 */
package com.mh.doc2pdf

import android.content.ClipboardManager
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import com.api.common.DataResult
import com.api.common.network.CommonNetworkModule
import com.api.common.viewmodel.ProductViewModel
import com.api.common.viewmodel.TradeViewModel
import com.api.common.viewmodel.UserViewModel
import com.mh.backend.BackendServer
import com.mh.common.entity.FileBrowserFeature
import com.mh.doc2pdf.database.entity.PDFImageType
import com.mh.doc2pdf.ui.activity.ImageToPdfActivity
import com.mh.doc2pdf.ui.activity.OcrActivity
import com.mh.es.App
import com.mh.es.host.Host
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import kotlinx.coroutines.runBlocking
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Paths

/**
 * The doc2pdf tools as a user reaches them from the home screen, on pictures the test draws and
 * hands to the system's picker.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class Doc2PdfTest {

    /**
     * Holds the one port that every test's server in this class binds.
     */
    companion object {
        /**
         * Stays 0 until backendPort runs.
         */
        private var port = 0

        /** The App is made with the backend's address, so each test's backend takes this port. */
        @BeforeClass
        @JvmStatic
        fun backendPort() {
            // Host.backend starts a server on a free loopback port and sets API_BASE_URL to its
            // url; stopping it at once frees the port while the property keeps the address.
            port = Host.backend().apply { stop() }.port()
        }
    }

    /**
     * A fresh directory for each test that JUnit deletes afterwards, so files from one test are
     * never seen by another.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: BackendServer
    private lateinit var sdcard: File
    private lateinit var host: Host

    @Before
    fun home() {
        // Started before Host launches the app, so the launcher's first network calls find a
        // server listening.
        server = BackendServer(port, Paths.get("stubs/server")).start()
        sdcard = folder.newFolder("sdcard")
        // The Host constructor makes this folder external storage and grants the manifest's
        // permissions; click taps the consent button and settles. The wait below gives up after
        // 150 rounds of settle(200), roughly 30 s.
        host = Host(sdcard).launch().click("同意并继续")
        // past the launcher's two-second logo
        repeat(150) { if (host.find("图片转PDF") == null) host.settle(200) }
    }

    /**
     * Frees the port so the next test's setup can bind it again.
     */
    @After
    fun stop() = server.stop()

    /**
     * Draws with the receiver lambda on a blank ARGB bitmap and saves it as JPEG at quality 95
     * under DCIM. JPEG is lossy, so the pixel checks below use thresholds rather than exact
     * colours.
     */
    private fun picture(name: String, width: Int, height: Int, draw: Canvas.() -> Unit): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).draw()
        return File(sdcard, "DCIM/$name").apply {
            // The path always has a parent, so the !! holds; mkdirs does nothing once DCIM exists.
            parentFile!!.mkdirs()
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
    }

    /**
     * With reified T the cast is checked, so it fails with ClassCastException when a different
     * screen is on top.
     */
    private inline fun <reified T> screen(): T = host.activity as T

    /** Picks the picture in the tool's screen and runs the crop screen up to the crop. */
    private fun scanAndCrop(tool: String, picture: File) {
        // The tap on the add icon sends an intent to another app, which Host records; pick answers
        // that intent with the file. Each await waits until the screen has stayed unchanged for
        // about a second.
        host.click(tool).await().click("#ll_add_icon").pick(picture).await().click("#ll_edit_next").await()
    }

    @Test
    fun twoPicturesBecomeATwoPagePdfAndWithPasswordsOneThatOpensOnlyWithTheUserPassword() {
        // One landscape and one portrait picture, so the page sizes show whether orientation
        // survives.
        val wide = picture("wide.jpg", 200, 100) { drawColor(Color.RED) }
        val tall = picture("tall.jpg", 100, 200) { drawColor(Color.BLUE) }
        // Picking two files puts both URIs into one ClipData, as a multi-select picker would.
        host.click("图片转PDF").await().click("#ll_add_icon").pick(wide, tall).await()
        assertEquals("共2张", screen<ImageToPdfActivity>().findViewById<TextView>(R.id.tv_count).text.toString())

        // "取消" dismisses the dialog shown after the PDF is made.
        host.click("生成PDF").type("#et_name", "two").click("生成").await().click("取消")
        // The PDF lands in Documents under the typed name; each page's media box matches its
        // picture in pixels, for example 200 by 100 for the wide one.
        PDDocument.load(File(sdcard, "Documents/two.pdf")).use {
            assertEquals(listOf(200f to 100f, 100f to 200f), it.pages.map { page -> page.mediaBox.width to page.mediaBox.height })
        }

        // The checkbox turns on the password fields; the owner and user passwords are set to
        // different values.
        host.click("生成PDF").type("#et_name", "locked").click("#checkBox")
            .type("#et_manager_pwd", "owner").type("#et_user_pwd", "user").click("生成").await()
        val locked = File(sdcard, "Documents/locked.pdf")
        // Opening with an empty password and with a wrong one must both fail. If a load succeeds,
        // the AssertionError escapes, because the catch only takes InvalidPasswordException.
        for (wrong in listOf("", "other")) {
            try {
                PDDocument.load(locked, wrong).close()
                throw AssertionError("opened with \"$wrong\"")
            } catch (expected: InvalidPasswordException) {
            }
        }
        // The user password alone is enough to open the file, and both pages are still there.
        PDDocument.load(locked, "user").use { assertEquals(2, it.numberOfPages) }
    }

    @Test
    fun scanIsCroppedEnhancedAndBlackAndWhiteThenListedRenamedAndDeletedWithItsImages() {
        // A mid-grey page with a dark bar from x 40 to 200 and y 60 to 70, so one pixel inside the
        // bar and one in the background show the effect of each filter.
        val page = picture("page.jpg", 240, 320) {
            drawColor(Color.rgb(150, 150, 150))
            drawRect(40f, 60f, 200f, 70f, Paint().apply { color = Color.rgb(40, 40, 40) })
        }
        scanAndCrop("文档扫描", page)
        // Applies enhancement, then black and white, then saves through the action bar menu.
        host.click("#ll_zengqiang").await().click("#ll_heibai").await().menu("保存").await()

        // single() also asserts that the saved package holds exactly one image.
        val image = screen<ImageToPdfActivity>().images.single()
        assertEquals(PDFImageType.Heibai, image.chooseImageType)
        // The crop, enhanced and black-and-white files, which deletion must remove later.
        val made = listOf(image.caijianPath, image.zengqiangPath, image.heibaiPath).map(::File)
        assertTrue(made.all { it.exists() })
        // No crop handle was moved, so the cropped image keeps the full 240 by 320.
        BitmapFactory.decodeFile(image.caijianPath).let { assertEquals(240 to 320, it.width to it.height) }
        // Pixel (120, 200) is grey background at 150; enhancement must raise its red channel above
        // 200.
        BitmapFactory.decodeFile(image.zengqiangPath).let { assertTrue(Color.red(it.getPixel(120, 200)) > 200) }
        BitmapFactory.decodeFile(image.heibaiPath).let {
            assertTrue(Color.red(it.getPixel(120, 200)) > 200)
            // Pixel (120, 65) lies inside the dark bar, which black and white must keep below 60
            // while the background rises above 200.
            assertTrue(Color.red(it.getPixel(120, 65)) < 60)
        }

        // Read before leaving the screen, because the record list shows the package under this
        // name.
        val name = screen<ImageToPdfActivity>().pdfImagePackage.name
        host.menu("扫描记录").await()
        // describe() serves as the failure message, so a failing run prints what was on screen.
        assertNotNull(host.describe(), host.find(name))
        host.click("#ll_more").click("重命名").type("#md_input_message", "receipts").click("确定").await()
        assertNotNull(host.find("receipts"))
        // Deleting the record must also delete its image files and leave no PDFImage rows.
        host.click("#ll_more").click("删除").await()
        assertNull(host.find("receipts"))
        assertTrue(made.none { it.exists() })
        // Opened read-only so the check itself does not change the database.
        SQLiteDatabase.openDatabase(host.app.getDatabasePath("doc2pdf.db").path, null, SQLiteDatabase.OPEN_READONLY).use {
            it.rawQuery("select count(*) from PDFImage", null).use { c -> c.moveToFirst(); assertEquals(0, c.getInt(0)) }
        }
    }

    @Test
    fun aPictureThatDoesNotDecodeIsReportedOnTheCropScreen() {
        // Text saved under a .jpg name, so the file exists but does not decode as an image.
        val broken = File(sdcard, "DCIM/broken.jpg").apply { parentFile!!.mkdirs(); writeText("not a picture") }
        host.click("文档扫描").await().click("#ll_add_icon").pick(broken).await()
        assertEquals("图片加载失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun printedTextIsRecognisedCopiedAndExportedToWordOnlyForVip() {
        // Large black anti-aliased text on white, so recognition has clear glyphs to read.
        val text = picture("text.jpg", 640, 160) {
            drawColor(Color.WHITE)
            drawText("Invoice 2048 paid", 30f, 100f, Paint().apply { color = Color.BLACK; textSize = 56f; isAntiAlias = true })
        }
        scanAndCrop("文字识别", text)
        // Recognition is given 60 s instead of await's default 10 s.
        host.click("#cv_ocr").await(60_000)
        val ocr = screen<OcrActivity>()
        assertEquals("Invoice 2048 paid", ocr.findViewById<EditText>(R.id.et_ocr).text.toString())

        host.click("#ll_copy")
        val clipboard = host.app.getSystemService(ClipboardManager::class.java)
        assertEquals("Invoice 2048 paid", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Without VIP, Word export shows the upgrade prompt and writes nothing; orEmpty covers
        // Documents not existing yet, when listFiles returns null.
        host.click("#ll_word").await()
        assertNotNull(host.find("#btn_get_vip"))
        assertFalse(File(sdcard, "Documents").listFiles().orEmpty().any { it.name.endsWith(".docx") })
        host.click("#btn_cancel")

        becomeVip()
        host.click("#ll_word").await()
        // After VIP the same tap writes exactly one .docx file.
        val word = File(sdcard, "Documents").listFiles()!!.single { it.name.endsWith(".docx") }
        XWPFDocument(word.inputStream()).use { doc ->
            assertTrue(doc.paragraphs.any { it.text == "Invoice 2048 paid" })
        }
    }

    /** Buys a year of VIP on the backend stand-in and lets the app read its features. */
    private fun becomeVip() = runBlocking {
        // The steps below use the app's own cache, so the VIP state they fetch is what the app
        // then reads.
        val app = host.app as App
        val cache = app.commonCache
        val module = CommonNetworkModule()
        val network = module.commonNetwork(module.commonNetworkCall(module.releaseRetrofit(module.okHttpClient())), cache, app)
        val trade = TradeViewModel(network, cache, app, SavedStateHandle())
        // The cast throws if the product list call returns anything other than DataResult.Success.
        val products = (ProductViewModel(network, cache, app, SavedStateHandle()).productList() as DataResult.Success).data
        val vipYear = products.productsList.first { it.sku == FileBrowserFeature.FB_VIP_ONE_YEAR.feature }
        // Places an order for the one-year VIP product; the test server records it under its
        // tradeNo.
        val order = (trade.tradeOrder("alipay", "000000", vipYear) as DataResult.Success).data
        // Marks the order as paid on the test server, so the check that follows sees it as paid.
        server.trade(order.tradeNo).setPaid(true)
        trade.checkTradeInfo(order.tradeNo)
        // Fetches the user's features after payment, which must happen after the trade check.
        UserViewModel(network, cache, app, SavedStateHandle()).userFeature()
    }
}
