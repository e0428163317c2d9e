package com.mh.es.host

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.content.FileProvider
import com.mh.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.nio.file.Paths
import java.time.Duration

/**
 * Robolectric as the app's host, doing what a phone would: the backend stand-in on the loopback,
 * external storage in a folder, the manifest's permissions granted, activities started, resumed and
 * finished as the app asks, and the user's taps, typing, menu picks and Back.
 */
class Host(storage: File) {
    val app: Application = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    val activity: Activity? get() = stack.lastOrNull()?.get()
    /** Every intent the app started, in order, those for other apps too. */
    val started = ArrayList<Intent>()

    init {
        storage.mkdirs()
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        ShadowEnvironment.addExternalDir(storage.path)
        // FileProvider keeps the storage root it first saw; this device's storage is this folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val block = ShadowStatFs.BLOCK_SIZE.toLong()
        ShadowStatFs.registerStats(storage, (storage.totalSpace / block).toInt(), (storage.freeSpace / block).toInt(),
            (storage.usableSpace / block).toInt())
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty())
        // The phone plays any media file; Robolectric's player knows none by itself.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    /** Starts the manifest's launcher activity. */
    fun launch(): Host {
        app.startActivity(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return settle()
    }

    /** Runs the main looper, its clock along with the wall clock, and background work for about [millis], starting and finishing activities. */
    fun settle(millis: Long = 300): Host {
        val end = System.currentTimeMillis() + millis
        do {
            // The main looper's clock moves with the real one, so delayed work (a splash's delay) runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            while (true) {
                // Robolectric hands out the latest start first; the app's order is kept.
                val intents = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
                if (intents.isEmpty()) break
                intents.forEach { started.add(it); start(it) }
            }
            while (stack.isNotEmpty() && stack.last().get().isFinishing) finishTop()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        return this
    }

    /** Waits until the screen stops changing and shows no progress spinner, at most [millis]. */
    fun await(millis: Long = 10_000): Host {
        val end = System.currentTimeMillis() + millis
        var last = ""
        var stableSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            settle(100)
            val now = describe()
            // a progress spinner means the app is still at work
            if (now != last || dialog() is ProgressDialog) { last = now; stableSince = System.currentTimeMillis() }
            else if (System.currentTimeMillis() - stableSince > 1_000) break
        }
        return this
    }

    private fun start(intent: Intent) {
        val component = intent.component ?: intent.resolveActivity(app.packageManager) ?: return
        if (component.packageName != app.packageName) return
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<out Activity>
        stack.lastOrNull()?.pause()?.stop()
        stack.add(Robolectric.buildActivity(type, intent).setup())
    }

    private fun finishTop() {
        val top = stack.removeAt(stack.size - 1)
        val result = shadowOf(top.get())
        top.pause().stop().destroy()
        stack.lastOrNull()?.let {
            shadowOf(it.get()).receiveResult(top.intent, result.resultCode, result.resultIntent)
            it.restart().resume()
        }
    }

    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun find(target: String): View? {
        val byId = target.removePrefix("#").takeIf { target.startsWith("#") }
        return windows().reversed().firstNotNullOfOrNull { root ->
            views(root).firstOrNull { view ->
                if (byId != null) view.id != View.NO_ID && idName(view) == byId
                else view is TextView && view.text?.toString()?.trim() == target
            } ?: views(root).firstOrNull { it is TextView && byId == null && it.text?.contains(target) == true }
        }
    }

    private fun clickable(view: View): View {
        var v: View? = view
        while (v != null && !v.isClickable && !v.isLongClickable) v = v.parent as? View
        return v ?: view
    }

    fun click(target: String): Host = apply { clickable(need(target)).performClick() }.settle()

    fun longClick(target: String): Host = apply { clickable(need(target)).performLongClick() }.settle()

    fun type(target: String, text: String): Host = apply {
        val view = need(target)
        (view as? EditText ?: views(view).filterIsInstance<EditText>().first()).setText(text)
    }.settle()

    fun menu(title: String): Host = apply {
        val activity = activity as AppCompatActivity
        val menu = MenuBuilder(activity)
        activity.onCreateOptionsMenu(menu)
        activity.onPrepareOptionsMenu(menu)
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title.toString() == title || idName(it.itemId) == title }
        activity.onOptionsItemSelected(item)
    }.settle()

    /** Answers the last intent the app sent to another app (the system's picker) with these files. */
    fun pick(vararg files: File): Host = apply {
        val uris = files.map { Uri.fromFile(it) }
        val data = Intent().setData(uris[0]).apply {
            clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }
        val request = started.last { it.component?.packageName != app.packageName }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data)
    }.settle()

    fun back(): Host = apply { dialog()?.cancel() ?: activity?.onBackPressed() }.settle()

    private fun need(target: String) = find(target) ?: throw IllegalStateException("no view \"$target\" on screen\n" + describe())

    private fun idName(view: View) = idName(view.id)

    private fun idName(id: Int) = runCatching { app.resources.getResourceEntryName(id) }.getOrNull()

    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    fun texts(root: View): List<String> = views(root).filter { it is TextView && it.isShown }
        .mapNotNull { (it as TextView).text?.toString()?.trim()?.takeIf(String::isNotEmpty) }

    /** The current activity, its title, the texts on screen and any dialog's texts. */
    fun describe(): String {
        val activity = activity ?: return "no activity"
        val dialog = dialog()
        return buildString {
            append("activity: ").append(activity.javaClass.name).append('\n')
            append("title: ").append(activity.title).append('\n')
            append("texts: ").append(texts(activity.window.decorView).joinToString(" | ")).append('\n')
            if (dialog != null) append("dialog: ").append(texts(dialog.window!!.decorView).joinToString(" | ")).append('\n')
        }
    }

    /** Draws the activity and any dialog above it into a PNG (real pixels where native graphics runs). */
    fun screenshot(file: File) {
        val root = activity?.window?.decorView ?: return
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        dialog()?.window?.decorView?.takeIf { it.width > 0 }?.let { d ->
            canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate((root.width - d.width) / 2f, (root.height - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
        }
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        /** Starts the backend stand-in on a free loopback port and points the app at it: call it before the App is made. */
        fun backend(): BackendServer = BackendServer(0, Paths.get("stubs/server")).start().also {
            System.setProperty("API_BASE_URL", it.url())
        }
    }
}
