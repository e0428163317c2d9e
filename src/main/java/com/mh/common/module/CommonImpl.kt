/*
 * Implements the shared Common service. It decides free or paid status from cached config and
 * feature flags, and classifies file paths by case-insensitive extension lists. It also lists
 * same-type files beside a given path and maps storage paths to display names. The rest wraps
 * event-bus posting, analytics and the paid-upgrade dialog. isVip builds on getFeature, which in
 * turn starts from isFree.
 */
package com.mh.common.module

import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.customview.customView
import com.api.common.DataResult
import com.api.common.cache.CommonCache
import com.api.common.categories.extension
import com.api.common.categories.showMaterialDialog
import com.api.common.categories.toFile
import com.api.common.categories.toLower
import com.api.common.categories.toUpper
import com.mh.common.databinding.CommonDialogNeedVipBinding
import com.mh.common.entity.FileBrowserFeature
import com.mh.common.ui.activity.CommonShopActivity
import com.mh.common.ui.event.FileChangeEvent
import com.umeng.analytics.MobclickAgent
import java.io.File
import org.greenrobot.eventbus.EventBus

class CommonImpl(val context: Context, val commonCache: CommonCache) : Common {
    /**
     * Resolved once on first use, falling back to "/sdcard" when the path is null; pathForName
     * compares paths against this exact string.
     */
    val sdcard by lazy { Environment.getExternalStorageDirectory().absolutePath ?: "/sdcard" }

    override fun sdcard() = sdcard.toFile()

    /**
     * Free mode short-circuits to FREE; otherwise the highest-ordinal feature the cache reports
     * wins, or an Error comes back when none is held.
     */
    override fun getFeature(): DataResult<FileBrowserFeature> {
        if (isFree()) {
            return DataResult.Success(FileBrowserFeature.FREE)
        }

        val values = FileBrowserFeature.values().toMutableList()
        // Sorts by descending ordinal, so with ordinals 0, 1 and 2 the loop checks 2 first and
        // returns at the first one the cache holds.
        values.sortWith { o1, o2 -> o2.ordinal - o1.ordinal }

        //vip
        for (e in values) {
            if (e == FileBrowserFeature.FREE) {
                continue
            }
            if (commonCache.hasFeature(e.feature)) {
                return DataResult.Success(e)
            }
        }

        return DataResult.Error("", "no")
    }

    override fun isFree(): Boolean {
        // Upper-cases the cached "free" value, which defaults to "false", so "true" and "True"
        // both switch free mode on.
        return commonCache.getAppConfig("free", "false").toUpper() == "TRUE"
    }

    override fun isVip(): Boolean {
        // Also true in free mode, since getFeature then returns Success(FREE).
        return getFeature() is DataResult.Success
    }

    override fun startShopActivity() {
        // NEW_TASK is needed because the module injects the application context, not an activity,
        // and Android requires the flag to start an activity from such a context.
        context.startActivity(Intent(context, CommonShopActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun showNeedVipDialog(activity: AppCompatActivity, msg: String) {
        val binding = CommonDialogNeedVipBinding.inflate(activity.layoutInflater)
        val dialog = activity.showMaterialDialog {
            customView(view = binding.root)
            cancelOnTouchOutside(false)
        }

        // Both buttons dismiss first and then log their own analytics key, so accepting and
        // declining are recorded separately.
        binding.btnGetVip.setOnClickListener {
            dialog.dismiss()
            startShopActivity()
            umengEvent(map = mutableMapOf("common_dialog_getvip" to 1))
        }
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
            umengEvent(map = mutableMapOf("common_dialog_getvip_dismiss" to 1))
        }
    }

    override fun isImage(path: String): Boolean {
        // Case-insensitive suffix match, so "/x/A.JPG" counts as an image; the other extension
        // checks below work the same way.
        return imageList().any { path.endsWith(it, true) }
    }

    override fun isVideo(path: String): Boolean {
        return videoList().any { path.endsWith(it, true) }
    }

    override fun isAudio(path: String): Boolean {
        return musicList().any { path.endsWith(it, true) }
    }

    override fun isArchive(path: String): Boolean {
        return archiveList().any { path.endsWith(it, true) }
    }

    override fun isBt(path: String): Boolean {
        // Catches magnet links by their prefix and torrent files by their suffix, both ignoring
        // case.
        return path.startsWith("magnet:?", true) || path.endsWith(".torrent", true)
    }

    override fun isDoc(path: String): Boolean {
        return docList().any { path.endsWith(it, true) }
    }

    override fun isWeixinVoice(path: String): Boolean {
        return weixinVoiceList().any { path.endsWith(it, true) }
    }

    override fun isQQVoice(path: String): Boolean {
        return qqVoiceList().any { path.endsWith(it, true) }
    }

    override fun isAPK(path: String): Boolean {
        return apkList().any { path.endsWith(it, true) }
    }

    /**
     * Each list method builds a new list per call, so a caller that changes the returned list
     * affects no other caller.
     */
    override fun weixinVoiceList(): MutableList<String> {
        return mutableListOf(".amr", ".aud")
    }

    override fun qqVoiceList(): MutableList<String> {
        return mutableListOf(".slk")
    }

    override fun docList(): MutableList<String> {
        return mutableListOf(".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".csv")
    }

    override fun archiveList(): MutableList<String> {
        return mutableListOf(
            ".zip", ".7z", ".xz", ".tar", ".tgz", ".tar.gz", ".tar.bz2", ".tar.xz", ".cpio", ".iso", ".a", ".ar",
            ".rar", ".xar", ".gz", ".bz2"
        )
    }

    override fun musicList(): MutableList<String> {
        return mutableListOf(".mp3", ".wma", ".aac", ".midi", ".cda", ".wav", ".ogg", ".flac", ".ra")
    }

    override fun imageList(): MutableList<String> {
        return mutableListOf(".jpg", ".jpeg", ".png", ".webp", ".jif")
    }

    override fun videoList(): MutableList<String> {
        return mutableListOf(".avi", ".rm", ".rmvb", ".flv", ".mpg", ".mov", ".mkv", ".mp4", ".3gp", ".mpeg")
    }

    override fun apkList(): MutableList<String> {
        return mutableListOf(".apk")
    }

    override fun findSameExtFile(path: String, exts: List<String>): MutableList<String> {
        // A file resolves to its parent folder, and a file without a parent yields an empty list.
        // Any other path, even one that does not exist, is used as the folder itself.
        val fileParent = File(path).let {
            if (it.isFile) {
                it.parentFile ?: return arrayListOf<String>()
            } else {
                it
            }
        }
        val childFileList = mutableListOf<File>()
        // listFiles returns null for a non-directory or a read error, which leaves the result
        // empty.
        fileParent.listFiles()?.forEach {
            val ext = it.absolutePath.extension()
            // Only the found extension is lowercased, so entries in exts must already be lowercase
            // to match.
            if (exts.contains(ext.toLower())) {
                childFileList.add(it)
            }
        }

        // sort by path, ignoring case
        childFileList.sortWith { o1, o2 ->
            o1.absolutePath.toLower().compareTo(o2.absolutePath.toLower())
        }

        val values = childFileList.map {
            it.absolutePath
        }

        return values.toMutableList()
    }

    override fun postEvent(event: Any) {
        // Sticky posting keeps the event for subscribers that register later, until removeEvent
        // clears it.
        EventBus.getDefault().postSticky(event)
    }

    override fun removeEvent(event: Any) {
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun pathForName(path: String): PathName {
        // Matches exact strings only, so a trailing slash or different case misses. Storage root
        // and app folders keep canDelete true, and standard media folders set it false. Unknown
        // paths get a blank name with canDelete true.
        return when (path) {
            sdcard -> PathName("内置存储")
            sdcard + "/Download" -> PathName("下载目录", false)
            sdcard + "/archive" -> PathName("解压缩目录", false)
            sdcard + "/DCIM" -> PathName("相册照片", false)
            sdcard + "/Documents" -> PathName("文档", false)
            sdcard + "/Android" -> PathName("手机软件数据", false)
            sdcard + "/Movies" -> PathName("电影", false)
            sdcard + "/Music" -> PathName("音乐", false)
            sdcard + "/Pictures" -> PathName("相册照片", false)
            sdcard + "/alipay" -> PathName("支付宝")
            sdcard + "/autonavi" -> PathName("高德地图")
            sdcard + "/baidu" -> PathName("百度")
            sdcard + "/BaiduMap" -> PathName("百度地图")
            sdcard + "/sina" -> PathName("新浪")
            sdcard + "/sogou" -> PathName("搜狗输入法")
            sdcard + "/tv.danmaku.bili" -> PathName("哔哩哔哩动画")
            sdcard + "/netease" -> PathName("网易")
            else -> PathName("")
        }
    }

    override fun postFileChangeEvent() {
        // Posted without sticky, so only subscribers registered at that moment receive it.
        EventBus.getDefault().post(FileChangeEvent())
    }

    override fun umengEvent(eventId: String, map: Map<String, Any>) {
        MobclickAgent.onEventObject(context, eventId, map)
    }
}
