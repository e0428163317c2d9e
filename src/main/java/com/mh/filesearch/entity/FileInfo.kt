/*
 * Serializable file record whose ordering puts directories first, then compares names without
 * regard to case.
 */
package com.mh.filesearch.entity

import java.io.Serializable

/**
 * 文件信息，目录在前，再按名字排序
 */
class FileInfo : Serializable, Comparable<FileInfo> {
    var path: String = ""
    var parent: String = ""
    var name: String = ""
    var dir: Boolean = false
    var childNum: Int = 0
    var size: Long = 0
    var lastModified: Long = 0
    var lastModifiedDate: String = ""
    var select: Boolean = false

    override fun compareTo(other: FileInfo): Int {
        if (dir != other.dir) return if (dir) -1 else 1
        // Names that differ only in case fall back to exact comparison: "A" sorts before "a",
        // since 'A' is 65 and 'a' is 97.
        return name.compareTo(other.name, true).takeIf { it != 0 } ?: name.compareTo(other.name)
    }
}
