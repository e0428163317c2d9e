/*
 * One archive format, with its encryption support and a mutable selection flag.
 */
package com.mh.archive.module

import java.io.File

/**
 * 基础信息
 */
data class ArchiveExtension(
    val name: String,
    val extension: String,
    val desc: String,
    val canEncrypt: Boolean = false,
    var select: Boolean = false,
) {
    /**
     * The extension is appended verbatim, so name "a" with ".zip" gives path/a.zip.
     */
    fun archiveName(path: File, name: String): File {
        return File(path, name + extension)
    }
}
