/*
 * Wraps the platform's deprecated ProgressDialog so callers use show, setMessage and dismiss
 * without touching it. show sets the message before displaying, and setMessage changes one already
 * shown.
 */
package com.api.common.dialog

import android.app.Activity

/**
 * A spinner with a message, shown over activity.
 */
class ProgressDialog(activity: Activity) {

    @Suppress("DEPRECATION")
    private val dialog = android.app.ProgressDialog(activity)

    fun show(msg: String) {
        dialog.setMessage(msg)
        dialog.show()
    }

    fun setMessage(msg: String) {
        dialog.setMessage(msg)
    }

    fun cancelOnTouchOutside(cancel: Boolean) {
        dialog.setCanceledOnTouchOutside(cancel)
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
