/*
 * Builds file names by prefixing "pdf" or "word" to the current time formatted as yyyy-MM-dd
 * HH-mm-ss.
 */
package com.mh.common.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

object NameUtils {
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance.
     */
    val local = object : ThreadLocal<DateFormat>() {
        override fun initialValue(): DateFormat {
            return SimpleDateFormat("yyyy-MM-dd HH-mm-ss")
        }
    }

    fun pdfFileName(): String {
        return "pdf${local.get()?.format(Date(System.currentTimeMillis()))}"
    }

    fun wordFileName(): String {
        return "word${local.get()?.format(Date(System.currentTimeMillis()))}"
    }
}
