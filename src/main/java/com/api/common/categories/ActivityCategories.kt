package com.api.common.categories

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts block on the main thread, cancelled with the owner's lifecycle.
 */
fun LifecycleOwner.launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)

/**
 * Callable as showBack(activity) and as activity.showBack().
 */
val showBack: AppCompatActivity.() -> Unit = { supportActionBar?.setDisplayHomeAsUpEnabled(true) }

fun Context.showMaterialDialog(block: MaterialDialog.() -> Unit): MaterialDialog = MaterialDialog(this).show(block)

fun Context.showMaterialDialogBottomSheet(block: MaterialDialog.() -> Unit): MaterialDialog =
    MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).show(block)

/**
 * allFiles asks for all-files access where the system has it (Android 11 on), else for the
 * storage permissions.
 */
fun Context.hasSdcardPermission(allFiles: Boolean): Boolean {
    return if (allFiles && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Environment.isExternalStorageManager()
    } else {
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
    }
}

/**
 * Runs granted when access is there; otherwise asks for it, and a later call runs granted.
 */
fun FragmentActivity.checkSdcardPermission(allFiles: Boolean, granted: () -> Unit) {
    if (hasSdcardPermission(allFiles)) {
        granted()
    } else if (allFiles && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        startActivity(
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName"))
        )
    } else {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            0
        )
    }
}
