package com.api.common.util

import android.content.Context
import java.util.UUID

/**
 * A random id made on first use and kept in the app's preferences, so it stays the same for this
 * installation. initContext loads it ahead of the first request.
 */
object IdUtils {

    private const val key_device_id = "com.api.common.device.id"

    private var deviceId: String? = null

    fun initContext(context: Context) {
        deviceId(context)
    }

    @Synchronized
    fun deviceId(context: Context): String {
        deviceId?.let { return it }
        val preferences = context.getSharedPreferences("com.api.common.id", Context.MODE_PRIVATE)
        val id = preferences.getString(key_device_id, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(key_device_id, it).apply()
        }
        deviceId = id
        return id
    }
}
