/*
 * Robolectric tests driving the app's screens through Host: each test gets a fresh sdcard folder
 * with src files, a BackendServer on the port Host's backend used, and an app launched past
 * consent and splash. Archives are checked on screen and by listing them through ArchiveCore.
 */
package com.mh.archive

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.InputType
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.api.common.DataResult
import com.api.common.categories.toFileSize
import com.api.common.viewmodel.ProductViewModel
import com.api.common.viewmodel.TradeViewModel
import com.api.common.viewmodel.UserViewModel
import com.mh.archive.ui.activity.ArchiveViewActivity
import com.mh.backend.BackendServer
import com.mh.common.entity.FileBrowserFeature
import com.mh.es.host.Host
import com.mh.es.ui.activity.MainActivity
import com.mh.es.ui.activity.OpenActivity
import com.mh.mz.ArchiveCore
import kotlinx.coroutines.runBlocking
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Paths
import java.time.Duration

/** The archive jobs as a user meets them: opening, extracting and creating archives on the app's screens. */
@RunWith(RobolectricTestRunner::class)
class ArchiveJobsTest {
    companion object {
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun backend() {
            // Runs Host's backend once only to learn its port, then stops it, so each test starts
            // its own BackendServer there with fresh state.
            Host.backend().let { port = it.port(); it.stop() }
        }
    }

    private lateinit var server: BackendServer

    @After
    fun stop() = server.stop()

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var host: Host
    private lateinit var sdcard: File
    private lateinit var src: File
    private val contents = mapOf("a.txt" to "abc", "dir/b b.txt" to "x".repeat(1000))
    /**
     * Listing expected for an archive of a.txt and dir: each path with its size, and the directory
     * as dir/ with size 0.
     */
    private val entries = mapOf("a.txt" to 3L, "dir/" to 0L, "dir/b b.txt" to 1000L)

    @Before
    fun start() {
        server = BackendServer(port, Paths.get("stubs/server")).start()
        sdcard = folder.newFolder("sdcard")
        src = File(sdcard, "src")
        contents.forEach { (name, text) -> File(src, name).apply { parentFile.mkdirs(); writeText(text) } }
        // Launch on this sdcard and accept the consent dialog before waiting for the main screen.
        host = Host(sdcard).launch().click("同意并继续")
        // The splash waits 2 s on the looper's clock, which only idleFor moves.
        repeat(100) {
            // At most 100 rounds of 100 ms, 10 s of looper time; a 2 s splash ends after about 20
            // rounds, and later rounds do nothing.
            if (host.activity !is MainActivity) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                host.settle(50)
            }
        }
        host.await()
    }

    private fun zip(name: String, password: String? = null) = File(sdcard, name).also { file ->
        val zip = ZipFile(file, password?.toCharArray())
        contents.keys.forEach {
            zip.addFile(File(src, it), ZipParameters().apply {
                // fileNameInZip keeps the dir/ prefix, so the archive stores the nested path.
                fileNameInZip = it
                // Without a password isEncryptFiles is false, so the AES choice has no effect;
                // with one each entry is AES-encrypted.
                isEncryptFiles = password != null
                encryptionMethod = EncryptionMethod.AES
            })
        }
    }

    private fun open(file: File) {
        // Sent straight to OpenActivity as another app's ACTION_VIEW would arrive; NEW_TASK is
        // required when starting from the application context.
        host.app.startActivity(Intent(Intent.ACTION_VIEW, Uri.fromFile(file), host.app, OpenActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        host.await()
        assertTrue(host.describe(), host.activity is ArchiveViewActivity)
        assertEquals(file.name, host.activity!!.title)
    }

    private fun texts(id: String) = host.texts(host.find(id)!!)

    private fun browse(path: String) {
        // Start from the sdcard entry on the main screen, then click each path segment by its
        // name, awaiting each.
        host.click("#cv_sdcard").await()
        path.split('/').forEach { host.click(it).await() }
    }

    /**
     * Reads the archive with ArchiveCore instead of the UI and closes it after; the map pairs path
     * with size.
     */
    private fun listed(path: String) = ArchiveCore().run { list(path).associate { it.path to it.size }.also { close() } }

    private fun becomeVip() {
        // Uses the activity's own view models so the screens see the purchase: order the one-year
        // VIP, mark it paid on the server, check the trade, then refresh user features.
        val models = ViewModelProvider(host.activity as ComponentActivity)
        runBlocking {
            val product = (models[ProductViewModel::class.java].productList() as DataResult.Success).data.productsList
                .first { it.sku == FileBrowserFeature.FB_VIP_ONE_YEAR.feature }
            val trade = models[TradeViewModel::class.java]
            val order = (trade.tradeOrder("alipay", "000000", product) as DataResult.Success).data
            server.trade(order.tradeNo).setPaid(true)
            trade.checkTradeInfo(order.tradeNo)
            models[UserViewModel::class.java].userFeature()
        }
    }

    private fun selectAndCompress(vararg names: String) {
        // The long click starts selection on the first name, plain clicks add the rest, then 更多
        // and 压缩 open compression.
        host.longClick(names.first())
        names.drop(1).forEach { host.click(it) }
        host.click("更多").click("压缩").await()
    }

    @Test
    fun archiveOpensAsATreeWithBreadcrumbFromOpenActivityAndFromAList() {
        open(zip("t.zip"))
        assertEquals(listOf("dir", "1个文件", "a.txt", 3L.toFileSize()), texts("#rv_list"))
        host.click("dir").await()
        assertEquals(listOf("b b.txt", 1000L.toFileSize()), texts("#rv_list"))
        assertEquals(listOf("/", "dir"), texts("#rv_file_path"))
        host.click("/").await()
        assertEquals(listOf("/"), texts("#rv_file_path"))

        // Tar entries need their size before the bytes go in; no dir/ entry is written, yet the
        // viewer still shows dir, built from the paths.
        TarArchiveOutputStream(GzipCompressorOutputStream(File(sdcard, "Download/t.tar.gz").apply { parentFile.mkdirs() }
            .outputStream())).use { out ->
            contents.forEach { (name, text) ->
                out.putArchiveEntry(TarArchiveEntry(name).apply { size = text.length.toLong() })
                out.write(text.toByteArray())
                out.closeArchiveEntry()
            }
        }
        // Back to the main screen, so this archive is opened from the file list instead of by
        // intent.
        host.back()
        browse("Download/t.tar.gz")
        assertTrue(host.describe(), host.activity is ArchiveViewActivity)
        assertEquals(listOf("dir", "1个文件", "a.txt", 3L.toFileSize()), texts("#rv_list"))
    }

    @Test
    fun withoutVipExtractAndCreateShowTheNeedVipDialog() {
        open(zip("t.zip"))
        // Without VIP, 解压 in the viewer and 压缩 on selected files both raise the 开通VIP dialog.
        host.click("解压")
        assertTrue(host.describe(), host.find("开通VIP") != null)
        host.click("取消").back()

        browse("src")
        selectAndCompress("a.txt")
        assertTrue(host.describe(), host.find("开通VIP") != null)
        // No file may appear under archive; any() is also false if that folder was never made.
        assertFalse(File(sdcard, "archive").walk().any { it.isFile })
    }

    @Test
    fun passwordZipRefusesAWrongPasswordThenExtractsIntoTheChosenFolder() {
        becomeVip()
        open(zip("secret.zip", "right"))
        host.click("解压").type("#md_input_message", "wrong")
        val passwordType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        assertEquals(passwordType, (host.find("#md_input_message") as TextView).inputType)
        host.click("确定").await()
        // A wrong password only toasts 密码错误; the right one leads on, and a second 解压 runs
        // extraction.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        host.type("#md_input_message", "right").click("确定").await()
        host.click("解压").await()
        assertTrue(host.describe(), host.find("解压成功,是否打开输出目录?") != null)
        contents.forEach { (name, text) -> assertEquals(text, File(sdcard, "archive/$name").readText()) }
    }

    @Test
    fun selectedFilesMakeAPasswordZipAndATarXzThatListBack() {
        becomeVip()
        browse("src")
        selectAndCompress("a.txt", "dir")
        host.type("#et_name", "out").type("#et_passwrod", "pw").click("压缩").await()
        val zip = File(sdcard, "archive/out.zip").path
        assertEquals(entries, listed(zip))
        ArchiveCore().run {
            assertTrue(hasPassword(zip))
            assertTrue(verifyPassword(zip, "pw"))
            close()
        }

        selectAndCompress("a.txt", "dir")
        // Choosing xz with the same name yields out.tar.xz holding the same entries.
        host.click("xz").type("#et_name", "out").click("压缩").await()
        assertEquals(entries, listed(File(sdcard, "archive/out.tar.xz").path))
        host.click("打开").await()
        assertEquals("out.tar.xz", host.activity!!.title)
        assertEquals(listOf("dir", "1个文件", "a.txt", 3L.toFileSize()), texts("#rv_list"))
    }
}
