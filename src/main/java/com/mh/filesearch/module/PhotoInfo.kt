/*
 * Plain album holder; fileInfo stays null until a cover is set, and count and size start at zero.
 */
package com.mh.filesearch.module

import com.mh.filesearch.entity.FileInfo
import java.io.Serializable

/**
 * 相册：名字、封面(最新的文件)、数量与总大小
 */
class PhotoInfo : Serializable {
    var name: String = ""
    var fileInfo: FileInfo? = null
    var totalCount: Int = 0
    var totalSize: Long = 0
}
