/*
 * Context helpers for manifest and package info, backend page URLs, toasts, the clipboard, and
 * handing files to other apps. apiBaseUrl is the shared root that both page URL helpers prefix.
 * openFile and shareFiles get content uris from File.getUri, which also adds the read grant to the
 * intent they send.
 */
package com.api.common.categories

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import android.view.ContextThemeWrapper
import androidx.core.content.pm.PackageInfoCompat
import com.api.common.DataResult
import com.api.common.util.FileUtils
import com.api.common.util.IdUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import java.io.File

/**
 * A manifest meta-data value of the application, or default when it is absent.
 */
fun Context.metaData(key: String, default: String = ""): String {
    // The metaData bundle is null when the app declares none. A value of any type comes back as
    // its toString.
    val metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
    return metaData?.get(key)?.toString() ?: default
}

/**
 * The backend's base URL: the system property API_BASE_URL, else the manifest meta-data of that
 * name, else the stand-in server on this machine.
 */
fun apiBaseUrl(context: Context): String =
    System.getProperty("API_BASE_URL") ?: context.metaData("API_BASE_URL", "http://127.0.0.1:8866/")

/**
 * Callable as getAppName(context) and as context.getAppName().
 */
val getAppName: Context.() -> String = { applicationInfo.loadLabel(packageManager).toString() }

/**
 * Reads the long version code through PackageInfoCompat, which also covers systems older than the
 * long field.
 */
fun getVersionCode(context: Context): Long =
    PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

/**
 * A null versionName becomes an empty string.
 */
fun getVersionName(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

fun getDeviceId(context: Context): String = IdUtils.deviceId(context)

/**
 * Callable as fontIcon(context, icon) and as context.fontIcon(icon).
 */
val fontIcon: Context.(IIcon) -> IconicsDrawable = { icon -> IconicsDrawable(this, icon) }

/**
 * Callable as withTheme(context, style) and as context.withTheme(style).
 */
val withTheme: Context.(Int) -> Context = { style -> ContextThemeWrapper(this, style) }

fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun DataResult.Error.toast(context: Context) {
    context.toast(msg)
}

fun Context.copyContentToClipboard(content: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(null, content))
}

/**
 * Converts dp to pixels, rounded to nearest: 10 at density 2.75 gives 27.5 + 0.5, so 28.
 */
fun Int.dp(context: Context): Int = (this * context.resources.displayMetrics.density + 0.5f).toInt()

fun protocolUrl(context: Context, softName: String, companyName: String): String =
    pageUrl(context, "protocol", softName, companyName)

fun privateUrl(context: Context, softName: String, companyName: String): String =
    pageUrl(context, "private", softName, companyName)

/**
 * Both names are percent-encoded so spaces or ampersands keep the query intact. A base ending in a
 * slash yields base + protocol.html?softName=…
 */
private fun pageUrl(context: Context, page: String, softName: String, companyName: String): String =
    "${apiBaseUrl(context)}$page.html?softName=${Uri.encode(softName)}&companyName=${Uri.encode(companyName)}"

/**
 * Offers file to the apps that can view it.
 */
fun Context.openFile(file: File, title: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.setDataAndType(file.getUri(this, intent), FileUtils.getMimeType(file))
    // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as the application.
    startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun Context.shareFiles(files: List<File>, title: String) {
    val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
    intent.type = "*/*"
    // Every uri is made against the same intent, so its one read grant covers all the files.
    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(files.map { it.getUri(this, intent) }))
    startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
