/*
 * Declares one contract for membership checks, path-based file-type tests, per-category string
 * lists, event posting, and analytics reporting. Implementations supply all behavior here.
 */
package com.mh.common.module

import androidx.appcompat.app.AppCompatActivity
import com.api.common.DataResult
import com.mh.common.entity.FileBrowserFeature
import java.io.File

interface Common {
    fun isFree(): Boolean
    fun isVip(): Boolean

    /**
     * Result comes wrapped in a DataResult, so a failed lookup can surface as an Error rather than
     * null.
     */
    fun getFeature(): DataResult<FileBrowserFeature>

    fun startShopActivity()
    fun postFileChangeEvent()
    fun sdcard(): File
    fun pathForName(path: String): PathName
    fun isDoc(path: String): Boolean
    fun isImage(path: String): Boolean
    fun isAudio(path: String): Boolean
    fun isVideo(path: String): Boolean
    fun isBt(path: String): Boolean
    fun isAPK(path: String): Boolean
    fun isArchive(path: String): Boolean
    fun isWeixinVoice(path: String): Boolean
    fun isQQVoice(path: String): Boolean

    fun imageList(): MutableList<String>
    fun apkList(): MutableList<String>
    fun musicList(): MutableList<String>
    fun archiveList(): MutableList<String>
    fun videoList(): MutableList<String>
    fun weixinVoiceList(): MutableList<String>
    fun qqVoiceList(): MutableList<String>
    fun docList(): MutableList<String>

    fun postEvent(event: Any)
    fun removeEvent(event: Any)

    /**
     * Kotlin forbids overrides from redeclaring these default values, so every implementation
     * keeps the defaults declared here.
     */
    fun showNeedVipDialog(activity: AppCompatActivity, msg: String = "")
    /**
     * With the defaults, a bare call reports eventId "use_feature" with an empty attribute map.
     */
    fun umengEvent(eventId: String = "use_feature", map: Map<String, Any> = mapOf())

    fun findSameExtFile(path: String, exts: List<String>): MutableList<String>

}
