/*
 * Each test writes files into a temporary storage folder, launches the app on it through Host,
 * passes the consent click and opens the phone storage list. It then taps files and checks what
 * the app produced: WAV files and started MediaPlayer shadows for voice, the player and image
 * viewer activities, or a view intent for documents. A BackendServer serving stubs/server runs for
 * each test instance, on the port taken from a briefly started Host.backend(). becomeVip skips the
 * shop screens and calls the app's own view models to buy a year of VIP and mark the trade paid on
 * that server.
 */
package com.mh.player

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.api.common.DataResult
import com.api.common.network.CommonNetworkModule
import com.api.common.viewmodel.ProductViewModel
import com.api.common.viewmodel.TradeViewModel
import com.api.common.viewmodel.UserViewModel
import com.maning.imagebrowserlibrary.MNImageBrowserActivity
import com.mh.backend.BackendServer
import com.mh.common.entity.FileBrowserFeature
import com.mh.es.App
import com.mh.es.host.Host
import com.mh.es.ui.activity.MainActivity
import com.obleren.tools.jni.silkTone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.file.Paths

/**
 * Voice, video, image and document files opened from the phone's storage list, as a user taps them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class MediaTest {
    companion object {
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() {
            // The port is kept and the server stopped, so each test's own server below can listen
            // on the same port.
            port = Host.backend().apply { stop() }.port()
        }
    }

    /**
     * JUnit builds a new instance for each test, so this starts one server per test, and
     * stopBackend stops it.
     */
    private val server = BackendServer(port, Paths.get("stubs/server")).start()

    @After
    fun stopBackend() = server.stop()

    @get:Rule
    val folder = TemporaryFolder()
    /**
     * This is lazy because TemporaryFolder refuses newFolder before the rule has created its root,
     * and property initializers run before the rule does.
     */
    private val storage by lazy { folder.newFolder("sdcard") }

    private fun sdcard(): Host {
        val host = Host(storage).launch().await().click("同意并继续")
        // The launcher logs in on the backend before it opens the home screen.
        return host.until { host.activity is MainActivity }.click("手机存储").await()
    }

    /**
     * Checks done before each of up to 300 settle(100) calls and skips settling once it holds. It
     * returns the host whether or not the condition came true, so a later assertion reports the
     * failure.
     */
    private fun Host.until(done: () -> Boolean) = apply { repeat(300) { if (!done()) settle(100) } }

    /**
     * Returns the state of the one MediaPlayer shadow whose data source is path; single throws if
     * none or several match.
     */
    private fun Host.playing(path: String) = players.single { it.dataSource == DataSource.toDataSource(path) }.state

    /** The user buys VIP for a year in the shop and the backend stand-in records it as paid. */
    private fun becomeVip(host: Host) = runBlocking {
        // The network stack is built from CommonNetworkModule and the app's cache. Each cast to
        // DataResult.Success throws if its call failed, so a failed purchase stops the test here.
        val app = host.app as App
        val module = CommonNetworkModule()
        val network = module.commonNetwork(module.commonNetworkCall(module.releaseRetrofit(module.okHttpClient())), app.commonCache, app)
        val products = ProductViewModel(network, app.commonCache, app, SavedStateHandle()).productList() as DataResult.Success
        val trade = TradeViewModel(network, app.commonCache, app, SavedStateHandle())
        // The one-year product is found by its feature sku and ordered with alipay, and the trade
        // is marked paid on the server before checkTradeInfo asks about it.
        val year = products.data.productsList.first { it.sku == FileBrowserFeature.FB_VIP_ONE_YEAR.feature }
        val order = trade.tradeOrder("alipay", "000000", year) as DataResult.Success
        server.trade(order.data.tradeNo).setPaid(true)
        trade.checkTradeInfo(order.data.tradeNo)
        // The user's features are fetched last, once the server already holds the trade as paid.
        UserViewModel(network, app.commonCache, app, SavedStateHandle()).userFeature()
    }

    @Test
    fun weixinAndQqVoicePlayAsWavOfTheirLength() {
        val tone = silkTone(seconds = 1)
        // The .amr copy carries one extra leading byte in front of the same SILK stream as the
        // .slk copy, and both must decode.
        File(storage, "msg.amr").writeBytes(byteArrayOf(2) + tone)
        File(storage, "voice.slk").writeBytes(tone)
        val host = sdcard()
        val wav = File(host.app.cacheDir, "temp.wav")
        for (name in listOf("msg.amr", "voice.slk")) {
            // The WAV is deleted first, so each length check reflects the click just made.
            wav.delete()
            host.click(name).await()
            // One second of 16-bit mono at 48 kHz.
            assertEquals(44L + 96_000, wav.length())
            assertEquals(ShadowMediaPlayer.State.STARTED, host.playing(wav.path))
        }
    }

    @Test
    fun voiceExportNeedsVipThenWritesWavFiles() {
        File(storage, "msg.amr").writeBytes(byteArrayOf(2) + silkTone(seconds = 1))
        File(storage, "voice.slk").writeBytes(silkTone(seconds = 1))
        val download = File(storage, "Download").apply { mkdirs() }
        // msg.amr is long-clicked and voice.slk then clicked, and both files end up exported, as
        // the two WAV checks at the end show.
        val host = sdcard().longClick("msg.amr").click("voice.slk").click("更多").click("语音导出")
        assertTrue(host.describe().contains("该功能为VIP专享"))
        host.click("取消")
        // The VIP prompt is cancelled and VIP bought outside the screens, then the same menu path
        // is taken again.
        becomeVip(host)
        // The open-destination prompt follows the last file.
        host.click("更多").click("语音导出").click("选择").until { host.find("提示") != null }
        // Each export lands in Download under the file's base name with .wav, the same size as the
        // played WAV.
        assertEquals(44L + 96_000, File(download, "msg.wav").length())
        assertEquals(44L + 96_000, File(download, "voice.wav").length())
    }

    @Test
    fun videoOpensThePlayerWithItsName() {
        // The clip is 64 zero bytes; the test checks only that the player screen shows the name
        // and that a MediaPlayer shadow started on this path.
        val clip = File(storage, "clip.mp4").apply { writeBytes(ByteArray(64)) }
        val host = sdcard().click("clip.mp4").await()
        val player = host.activity as MhPlayerActivity
        assertTrue(host.texts(player.window.decorView).contains("clip.mp4"))
        assertEquals(ShadowMediaPlayer.State.STARTED, host.playing(clip.path))
    }

    @Test
    fun imageOpensTheViewerAtItsPosition() {
        for (name in listOf("a.png", "b.png", "c.png")) File(storage, name).writeBytes(ByteArray(64))
        val host = sdcard().click("b.png").await()
        val viewer = host.activity as MNImageBrowserActivity
        // b.png is the second of three images, so the viewer's counter reads 2/3.
        assertTrue(host.texts(viewer.window.decorView).contains("2/3"))
    }

    @Test
    fun txtAndPdfOpenInTheHostsViewer() {
        File(storage, "note.txt").writeText("note")
        File(storage, "paper.pdf").writeText("%PDF-1.4\n")
        val host = sdcard()
        for (name in listOf("note.txt", "paper.pdf")) {
            host.click(name).await()
            // The last started intent carries the view intent in EXTRA_INTENT; its action is VIEW
            // and its URI ends with the file name.
            val view = host.started.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals(name, view.data!!.lastPathSegment)
        }
    }
}
