/*
 * Tests the launcher flow with plain Robolectric controllers: consent, refusal, agreement leading
 * to MainActivity, a second start, retry after a network error, the agreement links and the about
 * screen. Activities are not started on their own here; nextStarted takes the next
 * started-activity intent from Robolectric's queue, and tests build that activity themselves when
 * they need it. pointAppAtServer runs once for the class, and setUp restarts the server on the
 * recorded port before each test, with external storage set to a folder under the app's cache.
 */
package com.mh.es

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.api.common.categories.privateUrl
import com.api.common.categories.protocolUrl
import com.mh.backend.BackendServer
import com.mh.es.ui.activity.AboutActivity
import com.mh.es.ui.activity.LauncherActivity
import com.mh.es.ui.activity.MainActivity
import com.mh.es.ui.activity.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.nio.file.Paths
import java.time.Duration

/**
 * The app's start against the backend stand-in on the loopback. App's injection builds the network
 * stack when Robolectric creates it, so the base URL is set once, before; each test gets a new
 * server on that port.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        /**
         * The stub files that each BackendServer serves.
         */
        private val dir = Paths.get("stubs/server")
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun pointAppAtServer() {
            // Port 0 makes the server take a free port, which is recorded and reused.
            val server = BackendServer(0, dir).start()
            port = server.port()
            server.stop()
            // Set after stop; the url still names the port that each test's server binds again.
            System.setProperty("API_BASE_URL", server.url())
        }
    }

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer(port, dir).start()
        // Storage lives under the app's cache dir, so each test gets a fresh application's folder.
        val sdcard = File(app.cacheDir, "sdcard").apply { mkdirs() }
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath())
        ShadowEnvironment.addExternalDir(sdcard.path)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * A getter, so each access reads the application Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * setup() creates, starts and resumes the activity, so the consent dialog is already shown
     * when it returns.
     */
    private fun launch() = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    /**
     * Lists the view and then all of its descendants, depth first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Only a dialog that is still showing; a dismissed one gives null.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun texts(dialog: Dialog) = views(dialog.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    private fun click(dialog: Dialog, text: String) {
        // first throws NoSuchElementException when no TextView in the dialog has exactly this
        // text.
        views(dialog.window!!.decorView).first { it is TextView && it.text.toString() == text }.performClick()
    }

    /** Runs the main looper, its clock too, until the app starts an activity or ~10 s pass. */
    private fun nextStarted(until: () -> Boolean = { false }): Intent? {
        // Each round moves the looper clock 100 ms and sleeps 50 ms of real time, so background
        // threads make progress too.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(app).nextStartedActivity?.let { return it }
            // The started-activity check comes first, so a start wins over until; a met condition
            // and a timeout both give null.
            if (until()) return null
            Thread.sleep(50)
        }
        return null
    }

    private fun agreeAndReachHome(): MainActivity {
        // The !! fails the test when no consent dialog is showing.
        click(dialog()!!, "同意并继续")
        val intent = nextStarted()!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun firstStartShowsConsent() {
        launch()
        val texts = texts(dialog()!!)
        assertTrue(texts.contains("温馨提示"))
        assertTrue(texts.any { it.contains("请您仔细阅读用户协议与隐私政策") })
        // With until always true this checks just one round: nothing may start while consent is
        // pending.
        assertNull(nextStarted { true })
    }

    @Test
    fun refusingClosesAndIsRemembered() {
        val launcher = launch()
        click(dialog()!!, "拒绝并退出")
        assertTrue(launcher.isFinishing)
        // A refusal stores false rather than leaving the key unset.
        assertEquals(false, app.commonCache.get<Boolean>("app.agree"))
        assertNull(app.commonCache.getLoginResp())
    }

    @Test
    fun agreeingInitsLogsInAndOpensHome() {
        val launcher = launch()
        val main = agreeAndReachHome()
        assertTrue(launcher.isFinishing)
        assertEquals(true, app.commonCache.get<Boolean>("app.agree"))
        // The WeChat id comes from the app config served by the stub backend.
        assertEquals("wx0000000000000000", app.commonCache.getAppConfig("weixinAppId"))
        assertTrue(app.commonCache.getLoginResp()!!.uid.isNotEmpty())
        assertEquals(app.getString(R.string.app_name), main.title)
        val features = main.binding.contentMain.mainFeatureRecycler
        // The return value is ignored; this only waits until the feature list has items.
        nextStarted { features.adapter!!.itemCount > 0 }
        assertTrue(features.adapter!!.itemCount > 0)
    }

    @Test
    fun secondStartSkipsConsent() {
        launch()
        agreeAndReachHome()
        val uid = app.commonCache.getLoginResp()!!.uid
        // The same application and cache are used, so the stored consent and login carry over to
        // the second launch.
        launch()
        assertNull(dialog())
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        // An unchanged uid means the second start reused the login rather than making a new one.
        assertEquals(uid, app.commonCache.getLoginResp()!!.uid)
    }

    @Test
    fun serverDownShowsRetryThatReachesHome() {
        // Stopped before launch, so the first call after consent fails.
        server.stop()
        try {
            launch()
            click(dialog()!!, "同意并继续")
            // Stops waiting as soon as the error dialog shows; null also proves no activity was
            // started.
            assertNull(nextStarted { dialog()?.let { texts(it).contains("网络错误") } == true })
            val retry = dialog()!!
            assertTrue(texts(retry).contains("请您检查网络后重试"))
        } finally {
            // Restarted in finally, so tearDown always has a running server to stop, even when an
            // assertion above fails.
            server = BackendServer(port, dir).start()
        }
        click(dialog()!!, "重试")
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun protocolAndPrivacyLinksOpenWebActivity() {
        launch()
        val content = views(dialog()!!.window!!.decorView).filterIsInstance<TextView>().first { it.text.contains("用户协议") }
        val text = content.text as Spanned
        for ((link, url) in listOf(
            "用户协议" to protocolUrl(app, app.softName(), app.companyName()),
            "隐私政策" to privateUrl(app, app.softName(), app.companyName())
        )) {
            // indexOf finds the first occurrence, and exactly one ClickableSpan must cover it.
            val start = text.indexOf(link)
            text.getSpans(start, start + link.length, ClickableSpan::class.java).single().onClick(content)
            val intent = nextStarted()!!
            assertEquals(WebActivity::class.java.name, intent.component!!.className)
            assertEquals(link, intent.getStringExtra(WebActivity.EXTRA_TITLE))
            assertEquals(url, intent.getStringExtra(WebActivity.EXTRA_URL))
            val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
            // The WebView actually loaded the URL that the intent carried.
            assertEquals(url, shadowOf(web.binding.web).lastLoadedUrl)
        }
    }

    @Test
    fun aboutShowsNameAndVersion() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.app_name), about.binding.appName.text.toString())
        // The about screen prefixes the build's version name with "v".
        assertEquals("v" + BuildConfig.VERSION_NAME, about.binding.version.text.toString())
        assertEquals(app.getString(R.string.title_about), about.title)
    }
}
