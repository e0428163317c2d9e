/*
 * Tests the file manager through Host on a temporary storage folder filled with files of several
 * types. A single server, set up by Host.backend, serves the whole class and is stopped
 * afterwards. Each test rebuilds the folder and a new Host, then reaches home through consent and
 * the launcher's delay. Tests that read categories or search first wait for the background index
 * file, locate.db. listed reads the data of the adapters behind visible lists rather than the
 * drawn rows, so items scrolled off screen still count.
 */
package com.mh.es

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.api.common.categories.toFileSize
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.backend.BackendServer
import com.mh.es.host.Host
import com.mh.es.ui.activity.FolderActivity
import com.mh.es.ui.activity.MainActivity
import com.mh.es.ui.activity.OpenActivity
import com.mh.es.ui.activity.SearchActivity
import com.mh.es.ui.entity.FileInfoEntity
import com.mh.es.ui.entity.FilePathEntity
import com.mh.es.ui.entity.PhotoEntity
import com.mh.es.ui.entity.TitleEntity
import com.mh.filesearch.entity.FileInfo
import org.junit.AfterClass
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/**
 * The file manager as a user meets it, on a storage folder filled with files of several kinds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class FilesTest {
    companion object {
        /**
         * Shared by all tests, because the app's address is set only once.
         */
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = Host.backend()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var sd: File
    private lateinit var host: Host
    /**
     * Seven days in milliseconds, 604,800,000; the 1000L makes the product a Long.
     */
    private val weekAgo = System.currentTimeMillis() - 7 * 24 * 3600 * 1000L

    @Before
    fun fill() {
        sd = folder.newFolder("sd")
        // Each file holds "data of " plus its own path, so every content differs and the copy test
        // can compare text.
        listOf(
            "DCIM/Camera/today.jpg", "Pictures/Screenshots/old.png",
            "Download/report.pdf", "Download/notes.txt", "Download/song.mp3", "Download/app.apk",
            "Android/data/com.tencent.mm/MicroMsg/u1/image2/wx.jpg", "Android/data/com.tencent.mm/MicroMsg/u1/voice2/say.amr",
            "Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/qq.jpg",
        ).forEach { sd.resolve(it).apply { parentFile!!.mkdirs() }.writeText("data of $it") }
        // Dated a week back, so the image list files it under a date heading rather than today.
        sd.resolve("Pictures/Screenshots/old.png").setLastModified(weekAgo)
        // An empty destination for the new-folder, copy and move tests.
        sd.resolve("Documents").mkdirs()
        host = Host(sd)
    }

    /** Consent, then the launcher's two-second logo on the looper's clock. */
    private fun home(): Host {
        host.launch().click("同意并继续")
        // Each round moves the looper clock 200 ms, so the launcher's delay passes after about ten
        // rounds whatever the wall clock does; it stops once MainActivity is on top.
        repeat(100) { if (host.activity !is MainActivity) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)).also { host.settle(50) } }
        return host.await()
    }

    /** Home, then waits for the background index. */
    private fun indexed(): Host {
        home()
        val db = File(host.app.filesDir, "locate.db")
        // Waits at most 100 rounds of settle(100), about 10 s, for the index file to appear.
        repeat(100) { if (!db.exists()) host.settle(100) }
        assertTrue(db.exists())
        return host
    }

    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /** What the lists on screen hold: titles, file names and album names. */
    private fun listed(): List<String> = views(host.activity!!.window.decorView).filterIsInstance<RecyclerView>()
        .filter { it.isShown }.flatMap { (it.adapter as? BaseQuickAdapter<*, *>)?.data.orEmpty() }
        .mapNotNull {
            // Maps each entity type to the name it shows; other data gives null and is dropped.
            when (it) {
                is TitleEntity -> it.title
                is FileInfoEntity -> it.fileInfo.name
                is PhotoEntity -> it.photoInfo.name
                is FileInfo -> it.name
                is FilePathEntity -> it.name
                else -> null
            }
        }

    /**
     * Opens storage from the home card, then the named folder.
     */
    private fun folderAt(name: String) = home().click("#cv_sdcard").await().click(name).await()

    /**
     * On failure the message shows both the screen and the list contents.
     */
    private fun assertListed(vararg names: String) = assertTrue(host.describe() + listed(), listed().containsAll(names.toList()))

    /**
     * The cast fails if the latest dialog is not a MaterialDialog.
     */
    private fun dialogButton(which: WhichButton) = (host.dialog() as MaterialDialog).getActionButton(which)

    @Test
    fun storageCardShowsUsedAndTotal() {
        // Registers 1000 blocks with 250 free and 250 available, overriding the stats Host
        // registered. With 4096-byte blocks, 750 of 1000 are used, which is 75.00%.
        ShadowStatFs.registerStats(sd, 1000, 250, 250)
        home()
        assertEquals("75.00%", (host.find("#tv_progress") as TextView).text.toString())
        val info = "已使用 ${(750 * 4096L).toFileSize()}/${(1000 * 4096L).toFileSize()}"
        assertEquals(info, (host.find("#tv_sdcard_info") as TextView).text.toString())
    }

    @Test
    fun imagesGroupByDayAndAlbums() {
        indexed().click("图片").await()
        // The heading format for older days.
        val old = SimpleDateFormat("yyyy-MM-dd").format(Date(weekAgo))
        val recent = listed()
        // "今天" comes first, then the three images from today in any order, then the dated heading
        // and old.png.
        assertEquals("今天", recent[0])
        assertEquals(setOf("today.jpg", "wx.jpg", "qq.jpg"), recent.subList(1, 4).toSet())
        assertEquals(listOf(old, "old.png"), recent.subList(4, 6))
        host.click("相册").await()
        assertListed("相机", "截屏", "微信图片", "QQ图片")
    }

    @Test
    fun folderShowsBreadcrumbAndBackGoesUp() {
        folderAt("Download")
        // The activity title follows the open folder.
        assertEquals("Download", host.activity!!.title)
        // The breadcrumb shows the storage root and the current folder.
        assertListed("手机存储", "Download", "report.pdf", "notes.txt")
        // The first Back goes up to the storage root; the second leaves the folder screen.
        host.back().await()
        assertEquals("手机存储", host.activity!!.title)
        assertListed("DCIM", "Download", "Documents")
        host.back().await()
        assertFalse(host.activity is FolderActivity)
    }

    @Test
    fun weixinAndQqTabsListTheirFiles() {
        indexed().click("微信文件").await()
        assertListed("wx.jpg")
        host.click("语音").await()
        assertListed("say.amr")
        host.back().await().click("QQ文件").await()
        // Only names with a dot are kept, which drops the tab and heading titles.
        assertEquals(listOf("qq.jpg"), listed().filter { it.contains('.') })
    }

    @Test
    fun searchFindsByNameOnly() {
        indexed().click("#search_layout").await()
        (host.activity as SearchActivity).searchView.setQuery("not", true)
        host.await()
        assertEquals(listOf("notes.txt"), listed())
    }

    @Test
    fun newFolderRefusesAnEmptyName() {
        folderAt("Documents")
        // The add-folder menu item opens a naming dialog; settle lets it show.
        shadowOf(host.activity).clickMenuItem(R.id.item_add_folder)
        host.settle()
        // Host.click refuses disabled views, so the disabled state is read directly.
        host.type("#md_input_message", "")
        assertFalse(dialogButton(WhichButton.POSITIVE).isEnabled)
        host.type("#md_input_message", "Work").click("OK").await()
        assertTrue(sd.resolve("Documents/Work").isDirectory)
        assertListed("Work")
    }

    /**
     * Chooses Documents in the destination picker and confirms.
     */
    private fun chooseDocuments() = host.click("Documents").click("OK").await()

    @Test
    fun copyKeepsTheSource() {
        folderAt("Download").longClick("notes.txt").click("复制")
        // "取消" closes the prompt shown after the copy without opening the destination.
        chooseDocuments().click("取消").await()
        assertTrue(sd.resolve("Documents/notes.txt").isFile && sd.resolve("Download/notes.txt").isFile)
        // Copies the file into its own folder; the unchanged text shows the source was not
        // overwritten or emptied.
        host.longClick("notes.txt").click("复制").click("Download").click("OK").await().click("取消").await()
        assertEquals("data of Download/notes.txt", sd.resolve("Download/notes.txt").readText())
    }

    @Test
    fun moveOpensTheDestinationAndListsBehindFollow() {
        folderAt("Download").longClick("song.mp3").click("移动")
        // "打开" opens the destination folder after the move.
        chooseDocuments().click("打开").await()
        assertEquals("Documents", host.activity!!.title)
        assertListed("song.mp3")
        assertFalse(sd.resolve("Download/song.mp3").exists())
        host.longClick("song.mp3").click("移动").click("Download").click("OK").await().click("取消")
        // Two Backs lead to the Download screen opened earlier, whose list must already show the
        // file moved back.
        host.back().back().await()
        assertEquals("Download", host.activity!!.title)
        assertListed("song.mp3")
    }

    @Test
    fun deleteAsksFirst() {
        folderAt("Download").longClick("app.apk").click("删除").await()
        assertTrue(host.describe().contains("删除后不可恢复"))
        // Host.find searches the top window first, so this tap hits the dialog's confirm button.
        host.click("删除").await()
        assertFalse(sd.resolve("Download/app.apk").exists() || listed().contains("app.apk"))
    }

    @Test
    fun renameKeepsTheExtension() {
        folderAt("Download").longClick("report.pdf").click("更多").click("重命名")
        // Only the base name is typed; the extension must carry over.
        host.type("#md_input_message", "summary")
        // Tapped directly on the dialog's positive button.
        dialogButton(WhichButton.POSITIVE).performClick()
        host.await()
        assertTrue(sd.resolve("Download/summary.pdf").isFile)
        assertListed("summary.pdf")
    }

    @Test
    fun detailsShowMd5AndSize() {
        val file = sd.resolve("Download/report.pdf")
        folderAt("Download").longClick("report.pdf").click("更多").click("详情").await()
        // The expected text is the lowercase hex digest with two digits per byte.
        val md5 = MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
        assertEquals(md5, (host.find("#tv_MD5") as TextView).text.toString())
        assertEquals(file.length().toFileSize(), (host.find("#tv_size") as TextView).text.toString())
    }

    @Test
    fun handedOverFilesOpenByType() {
        home()
        // Hands the file to OpenActivity and returns the latest start other than MainActivity.
        fun open(path: String): Intent {
            host.app.startActivity(Intent(host.app, OpenActivity::class.java).setData(Uri.fromFile(sd.resolve(path)))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            host.await()
            return host.started.last { it.component?.className != MainActivity::class.java.name }
        }
        // A folder opens a screen that receives its path as an extra.
        assertEquals(sd.resolve("Download").path, open("Download").getStringExtra("path"))
        // A text file is sent through a system chooser that wraps a text/plain intent.
        val chooser = open("Download/notes.txt")
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("text/plain", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        // An APK is viewed with the package-archive type, which the installer Host registered
        // accepts.
        val install = open("Download/app.apk")
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }
}
