package com.mh.es.host

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.core.content.FileProvider
import androidx.work.impl.WorkManagerImpl
import com.blankj.utilcode.util.Utils
import com.mh.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.nio.ByteBuffer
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
    /** Every media player the app made. */
    val players = ArrayList<ShadowMediaPlayer>()
    /** The intents that went to another app and the media loaded since [outside] last told of them, and the toasts it told. */
    private val elsewhere = ArrayList<Intent>()
    private val loaded = ArrayList<DataSource>()
    private var told = 0 to 0
    private var typed: EditText? = null

    init {
        storage.mkdirs()
        // As on a phone, the graphics runtime finds the java.nio buffer classes once, on the main thread, before
        // the app starts; the app's first image loads run on background threads, where that lookup can abort.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        ShadowEnvironment.addExternalDir(storage.path)
        // FileProvider keeps the storage root it first saw; this device's storage is this folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val block = ShadowStatFs.BLOCK_SIZE.toLong()
        ShadowStatFs.registerStats(storage, (storage.totalSpace / block).toInt(), (storage.freeSpace / block).toInt(),
            (storage.usableSpace / block).toInt())
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty())
        // As on a phone: the app's process is named in its ApplicationInfo (WorkManager runs work only
        // there), and a new process has no WorkManager yet.
        app.applicationInfo.processName = app.packageName
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // As on a phone, utilcode's file provider hands it the new process's app at start.
        Utils.init(app)
        // The phone plays any media file; Robolectric's player knows none by itself.
        ShadowMediaPlayer.setMediaInfoProvider { loaded.add(it); ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { _, player -> players.add(player) }
        // The phone's package installer takes the APKs handed to it.
        val installer = ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart")
        shadowOf(app.packageManager).addActivityIfNotPresent(installer)
        shadowOf(app.packageManager).addIntentFilterForActivity(installer, IntentFilter(Intent.ACTION_VIEW, "application/vnd.android.package-archive")
            .apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("content"); addDataScheme("file") })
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
        // An intent that several apps take goes to the system, which asks the user which one.
        val component = intent.component ?: app.packageManager.queryIntentActivities(intent, 0).singleOrNull()?.activityInfo
            ?.let { ComponentName(it.packageName, it.name) }
        if (component?.packageName != app.packageName) return run { elsewhere.add(intent) }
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

    /** The windows on screen: an activity's own, its dialogs' and popups' are hidden while another activity is above it. */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews
        .filter { root -> root.isShown && (stack.find { it.get().window.decorView == root }?.get() ?: owner(root.context)).let { it == null || it == activity } }

    private fun owner(context: Context): Activity? =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull()

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.window?.decorView in windows() }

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

    /** A tap on the view, or on the link whose text is [target] when no view's whole text is; a disabled view does nothing. */
    fun click(target: String): Host = apply {
        val view = need(target)
        val text = (view as? TextView)?.text as? Spanned
        text?.getSpans(0, text.length, ClickableSpan::class.java)
            ?.firstOrNull { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == target }
            ?.let { return@apply it.onClick(view) }
        enabled(target, clickable(view)).performClick()
    }.settle()

    fun longClick(target: String): Host = apply { enabled(target, clickable(need(target))).performLongClick() }.settle()

    private fun enabled(target: String, view: View) = view.also { check(it.isEnabled) { "\"$target\" is disabled: nothing happens" } }

    fun type(target: String, text: String): Host = apply {
        val view = need(target)
        typed = (view as? EditText ?: views(view).filterIsInstance<EditText>().first()).apply { setText(text) }
    }.settle()

    /** The keyboard's action key (search, go, done) on the field last typed into. */
    fun enter(): Host = apply {
        val field = typed ?: error("nothing typed yet")
        field.onEditorAction((field.imeOptions and EditorInfo.IME_MASK_ACTION).takeIf { it > EditorInfo.IME_ACTION_NONE } ?: EditorInfo.IME_ACTION_DONE)
    }.settle()

    /** Picks a shown item of the options menu that the action bar holds (the fragments' items too), as a tap does. */
    fun menu(title: String): Host = apply {
        val menu = views(activity!!.window.decorView).filterIsInstance<ActionMenuView>().first().menu as MenuBuilder
        val item = menu.visibleItems.firstOrNull { it.title.toString() == title || idName(it.itemId) == title }
        menu.performItemAction(item ?: error("no menu item \"$title\" among " + menu.visibleItems.map { it.title }), 0)
    }.settle()

    /** Another app hands [file] over to be viewed (ACTION_VIEW with its type); the manifest picks the screen. */
    fun open(file: File): Host = apply {
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        app.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }.settle()

    /** Answers the last intent the app sent to another app (the system's picker) with these files. */
    fun pick(vararg files: File): Host = apply {
        val uris = files.map { Uri.fromFile(it) }
        val data = Intent().setData(uris[0]).apply {
            clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }
        val request = elsewhere.last()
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

    /** The current activity, its title, the texts on screen, the page a WebView last loaded and any dialog's texts. */
    fun describe(): String {
        val activity = activity ?: return "no activity"
        val dialog = dialog()
        return buildString {
            append("activity: ").append(activity.javaClass.name).append('\n')
            append("title: ").append(activity.title).append('\n')
            append("texts: ").append(texts(activity.window.decorView).joinToString(" | ")).append('\n')
            views(activity.window.decorView).filterIsInstance<WebView>().forEach { append("page: ").append(shadowOf(it).lastLoadedUrl).append('\n') }
            if (dialog != null) append("dialog: ").append(texts(dialog.window!!.decorView).joinToString(" | ")).append('\n')
        }
    }

    /** What the app showed outside its screens since the last call: toasts, intents to other apps, media started. */
    fun outside(): List<String> {
        val toasts = shadowOf(app).shownToasts
        val (toastCount, intentCount) = told
        told = toasts.size to elsewhere.size
        val playing = loaded.filter { source -> players.any { it.dataSource == source && it.state == ShadowMediaPlayer.State.STARTED } }
        loaded.removeAll(playing)
        return toasts.drop(toastCount).map { "toast: " + ReflectionHelpers.getField<String>(Shadow.extract(it), "text") } +
            elsewhere.drop(intentCount).map { "intent to another app: " + intent(it) } +
            playing.distinct().map { "playing: " + ReflectionHelpers.getField<String>(it, "dataSource") }
    }

    private fun intent(intent: Intent): String = listOfNotNull(intent.action, intent.data, intent.type,
        intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)?.let { "stream $it" },
        intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)?.let { "streams $it" },
        intent.getCharSequenceExtra(Intent.EXTRA_TITLE)?.let { "title \"$it\"" },
        intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.let { "[" + intent(it) + "]" }).joinToString(" ")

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
