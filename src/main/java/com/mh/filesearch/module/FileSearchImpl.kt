/*
 * Answers file queries by running a locate-style lookup against a database path from updateDb and
 * turning each returned path string into a FileInfo. Every database query reaches runLocate while
 * holding updateDb's read lock, and each caller releases it in finally so a failing lookup does
 * not leave it held. Query terms are plain strings: directories are joined with spaces and each
 * extension is prefixed with " *". folderList and photoList choose folders and extension lists per
 * FolderType, and photoList groups matches into albums through searchPhotoInfo. A separate
 * one-time WorkManager job tagged "FileSearchWork" is started or cancelled by tag.
 */
package com.mh.filesearch.module

import android.content.Context

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest

import com.mh.common.module.Common
import com.mh.filesearch.categories.fileInfo
import com.mh.filesearch.entity.FileInfo
import com.mh.filesearch.work.FileSearchWork
import com.mh.resource.FolderType
import com.obleren.tools.module.Tools

import java.io.File

class FileSearchImpl(val context: Context,
                     val tools: Tools,
                     val updateDb: UpdateDb,
                     val common: Common):FileSearch{

    /**
     * Cancels any queued or running job with the same tag before enqueuing the new one, so a
     * restart does not leave two jobs running side by side.
     */
    override fun startFileSearchService() {
        stopFileSearchService()
        WorkManager.getInstance(context).cancelAllWorkByTag("FileSearchWork")
        // The tag is the only link between this request and stopFileSearchService, which cancels
        // by tag rather than by request id.
        val request:WorkRequest = OneTimeWorkRequest.Builder(FileSearchWork::class.java)
                .addTag("FileSearchWork")
                .build()
        WorkManager.getInstance(context).enqueue(request)
    }

    override fun stopFileSearchService() {
        WorkManager.getInstance(context).cancelAllWorkByTag("FileSearchWork")
    }

    /**
     * An empty dir list becomes an empty search-dir string, and the name is passed through
     * unchanged with limit 0.
     */
    override fun searchByName(name: String, dir: MutableList<String>): MutableList<FileInfo> {
        updateDb.readLock()
        try {
            return runLocate(updateDb.dbPath(), if(dir.isEmpty())""else dir.joinToString(" "), 0,name)
        }finally {
            updateDb.unReadLock()
        }
    }

    /**
     * Works like searchByExtension but always passes limit 0; for exts [".jpg", ".png"] the name
     * argument is " *.jpg *.png", with a leading space, and an empty list gives "".
     */
    fun searchFile(dir: MutableList<String>, exts: MutableList<String>): MutableList<FileInfo>{
        updateDb.readLock()
        try {
            val sb = StringBuilder()
            exts.forEach { sb.append(" *$it") }
            return runLocate(updateDb.dbPath(), dir.joinToString(" "), 0, sb.toString())
        }finally {
            updateDb.unReadLock()
        }
    }

    /**
     * The lock is taken before dbPath() is read, so the path and the lookup happen under the same
     * read lock.
     */
    override fun searchByExtension(exts:MutableList< String> , dirs: MutableList<String>, limit:Int):MutableList< FileInfo>{
        updateDb.readLock()
        try {
            val sb = StringBuilder()
            exts.forEach { sb.append(" *$it") }
            return runLocate(updateDb.dbPath(), dirs.joinToString(" "), limit, sb.toString())
        }finally {
            updateDb.unReadLock()
        }
    }

    /**
     * Uses the document extension list from common, searched under sdcard alone, and passes the
     * caller's limit through.
     */
    override fun recentDocFile(limit: Int): MutableList<FileInfo> {
        return searchByExtension(common.docList(), mutableListOf(sdcard), limit)
    }

    /**
     * Image and video folders are answered from the database, including files in nested folders
     * under path; every other type lists only the direct children of path from the file system.
     */
    override fun folderList(path: String, type: FolderType): MutableList<FileInfo> {
        when(type){
            FolderType.FOLDER_IMAGE ->{
                return searchFile(mutableListOf(path), common.imageList())
            }
            FolderType.FOLDER_VIDEO ->{
                return searchFile(mutableListOf(path), common.videoList())
            }
            else ->{
                val dir = File(path)
                val infos = ArrayList<FileInfo>()
                if(dir.exists() && dir.isDirectory) {
                    // listFiles() can return null if the directory cannot be read, and the safe
                    // call then leaves the list empty.
                    dir.listFiles()?.forEach {
                        infos.add(it.fileInfo())
                    }
                }else if(dir.exists() && dir.isFile){
                    infos.add(dir.fileInfo())
                }
                // Sorting relies on FileInfo's own natural ordering.
                infos.sort()
                return infos
            }
        }
    }

    /**
     * For image and video, secondType is not used, since each inner when has only an else branch;
     * an empty path list falls back to the fixed camera, pictures and app-data folders.
     */
    override fun folderList(type: FolderType, secondType: FolderType, path:MutableList<String>):MutableList<FileInfo>{
        return when(type){
            FolderType.FOLDER_IMAGE -> when(secondType){
                else -> {
                    searchByExtension(common.imageList(),
                            if(path.isEmpty()) mutableListOf("${sdcard}/DCIM/", "${sdcard}/Pictures/",
                                    "${sdcard}/Android/data/com.tencent.mm/MicroMsg/",
                                    "${sdcard}/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/",
                                    "${sdcard}/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/photo/")
                            else path)
                }
            }
            FolderType.FOLDER_VIDEO -> when(secondType){
                else -> {
                    searchByExtension(common.videoList(),
                            if(path.isEmpty()) mutableListOf("${sdcard}/DCIM/", "${sdcard}/Pictures/",
                                    "${sdcard}/Android/data/com.tencent.mm/MicroMsg/",
                                    "${sdcard}/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/",
                                    "${sdcard}/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/photo/")
                            else path)
                }
            }
            FolderType.FOLDER_SDCARD -> folderList("${sdcard}/")
            FolderType.FOLDER_MUSIC -> searchByExtension(common.musicList(), mutableListOf(sdcard))
            FolderType.FOLDER_DOWNLOAD -> folderList("${sdcard}/Download/")
            FolderType.FOLDER_APK -> searchByExtension(mutableListOf(".apk"), mutableListOf(sdcard))
            FolderType.FOLDER_ARCHIVE -> searchByExtension(common.archiveList(), mutableListOf(sdcard))
            FolderType.FOLDER_DOCUMENT -> searchByExtension(common.docList(), mutableListOf(sdcard))
            // The chat-app branches choose folders and extension lists by secondType; any other
            // secondType returns an empty list without running a query.
            FolderType.FOLDER_WEIXIN -> when(secondType){
                FolderType.FOLDER_IMAGE -> searchByExtension(common.imageList(),
                        mutableListOf("${sdcard}/Pictures/WeiXin/",
                                "${sdcard}/Android/data/com.tencent.mm/MicroMsg/"))
                FolderType.FOLDER_VIDEO -> searchByExtension(common.videoList(),
                        mutableListOf("${sdcard}/Pictures/WeiXin/",
                                "${sdcard}/Android/data/com.tencent.mm/MicroMsg/"))
                FolderType.FOLDER_ARCHIVE -> searchByExtension(common.archiveList(),
                        mutableListOf("${sdcard}/Android/data/com.tencent.mm/MicroMsg/"))
                FolderType.FOLDER_DOCUMENT -> searchByExtension(common.docList(),
                        mutableListOf("${sdcard}/Android/data/com.tencent.mm/MicroMsg/"))
                FolderType.FOLDER_AUDIO -> searchByExtension(common.weixinVoiceList(),
                        mutableListOf("${sdcard}/Android/data/com.tencent.mm/MicroMsg/"))
                else -> mutableListOf()
            }
            FolderType.FOLDER_QQ -> when(secondType){
                FolderType.FOLDER_IMAGE -> searchByExtension(common.imageList(),
                        mutableListOf("${sdcard}/Pictures/QQ/",
                        "${sdcard}/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/",
                        "${sdcard}/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/photo/"))
                FolderType.FOLDER_VIDEO -> searchByExtension(common.videoList(),
                        mutableListOf("${sdcard}/Pictures/QQ/",
                        "${sdcard}/Android/data/com.tencent.mobileqq/Tencent/"))
                FolderType.FOLDER_ARCHIVE -> searchByExtension(common.archiveList(),
                        mutableListOf("${sdcard}/Android/data/com.tencent.mobileqq/Tencent/"))
                FolderType.FOLDER_DOCUMENT -> searchByExtension(common.docList(),
                        mutableListOf("${sdcard}/Android/data/com.tencent.mobileqq/Tencent/"))
                FolderType.FOLDER_AUDIO -> searchByExtension(common.qqVoiceList(),
                        mutableListOf("${sdcard}/Android/data/com.tencent.mobileqq/Tencent/"))
                else -> mutableListOf()
            }
            else -> mutableListOf()
        }
    }

    /**
     * Builds one PhotoInfo per album key in nameDir order, runs a single extension query over all
     * album folders, and then assigns each file to the albums whose folders contain it. dirMap
     * maps each folder back to its album key, and if a folder is listed under two keys, the later
     * key wins.
     */
    fun searchPhotoInfo(nameDir:LinkedHashMap<String ,MutableList<String>>  , exts:MutableList< String>)
            :MutableList< PhotoInfo>{
        val photoInfoMap = LinkedHashMap<String, PhotoInfo>()
        val dirMap = LinkedHashMap<String, String>()
        val dirs = mutableListOf<String>()

        nameDir.keys.forEach { key ->
            val pInfo= PhotoInfo()
            pInfo.name = key
            photoInfoMap[key] = pInfo
            // A key with a null folder list still gets a PhotoInfo but contributes no folders, so
            // it has no cover and is dropped by the final filter.
            nameDir[key]?:return@forEach
            nameDir[key]!!.forEach {
                dirMap[it] = key
                dirs.add(it)
            }
        }

        // 按修改时间倒序排序，首个文件作为封面
        val infos = searchByExtension(exts, dirs)
                .sortedWith( Comparator { a, b ->
                    b.lastModified.compareTo(a.lastModified)
                })

        // Files are sorted newest first, so the first file assigned to an album becomes its cover.
        // A file is matched by path prefix against every folder, so a file under both "/DCIM/" and
        // "/DCIM/Camera/" counts toward each album that lists one of those folders.
        infos.forEach {
            // 匹配关键字统计数量
            dirs.forEach dir@ { dir->
                if(it.path.startsWith(dir)){
                    photoInfoMap[dirMap[dir]?: return@dir]?.run {
                        totalCount++
                        totalSize += it.size
                        if(this.fileInfo == null) this.fileInfo = it
                    }
                }
            }
        }
        // Albums with no matching file are removed, and the rest keep the order of the keys in
        // nameDir.
        return photoInfoMap.entries.map{
            it.value
        }.filter {
            it.fileInfo != null
        }.toMutableList()
    }

    /**
     * 按相册分组的图片/视频列表，含各APP目录
     */
    override fun photoList(type: FolderType):MutableList<PhotoInfo>{
        // Both branches build a map from album label to folders, then reorder it so the camera and
        // screenshot albums come first before the query runs; any other type returns an empty
        // list.
        return  when(type){
            FolderType.FOLDER_IMAGE->{
                val nameDir = LinkedHashMap<String, MutableList<String>>()

                // Known folder names under Pictures are renamed to display labels, and here a
                // plain assignment replaces any earlier entry for that label.
                folderList("${sdcard}/Pictures/").forEach {
                    if (it.dir) nameDir[when (it.name) {
                        "Camera" -> "相机"
                        "Screenshots" -> "截屏"
                        "WeiXin" -> "微信图片"
                        "QQ" -> "QQ图片"
                        else -> it.name
                    }] = mutableListOf(it.path)
                }

                // DCIM subfolders whose label already exists are appended to that album, so a
                // camera folder found in both Pictures and DCIM becomes one album with two
                // folders.
                folderList("${sdcard}/DCIM/").forEach {
                    if (it.dir) {
                        val name = when (it.name) {
                            "Camera" -> "相机"
                            "Screenshots" -> "截屏"
                            else -> it.name
                        }
                        val arr = nameDir[name]
                        if (null == arr) nameDir[name] = mutableListOf(it.path)
                        else arr.add(it.path)
                    }
                }

                // These fixed chat-app albums overwrite whatever the Pictures scan stored under
                // the same labels.
                nameDir["微信图片"] = mutableListOf("${sdcard}/Pictures/WeiXin/",
                        "${sdcard}/Android/data/com.tencent.mm/MicroMsg/")
                nameDir["QQ图片"] = mutableListOf("${sdcard}/Pictures/QQ/",
                        "${sdcard}/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/",
                        "${sdcard}/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/photo/")

                // For example, the key order [screenshots, A, camera] becomes [camera,
                // screenshots, A]: the two head albums are inserted first, and the rest keep their
                // original order.
                val cur = nameDir["相机"]
                val shot = nameDir["截屏"]
                val tmp = LinkedHashMap<String, MutableList<String>>()
                // 相机&截屏在头部
                cur?.run {tmp["相机"] = this}
                shot?.run {tmp["截屏"] = this}

                val tmp1 = LinkedHashMap<String, MutableList<String>>()
                // move
                nameDir.entries.forEach {
                    if(it.key != "相机" && it.key != "截屏") tmp1[it.key] = it.value
                }
                tmp.putAll(tmp1)

                searchPhotoInfo(tmp, common.imageList())
            }
            // The video branch scans DCIM first, replacing entries by label, then appends matching
            // Pictures subfolders to existing labels.
            FolderType.FOLDER_VIDEO->{
                val nameDir = LinkedHashMap<String, MutableList<String>>()

                folderList("${sdcard}/DCIM/").forEach {
                    if (it.dir) {
                        val name = when (it.name) {
                                "Camera" -> "相机"
                                "Screenshots" -> "截屏"
                                else -> it.name
                        }
                        nameDir[name] = mutableListOf(it.path)
                    }
                }

                folderList("${sdcard}/Pictures/").forEach {
                    if (it.dir) {
                        val name = when (it.name) {
                                "Camera" -> "相机"
                                "Screenshots" -> "截屏"
                                "WeiXin" -> "微信视频"
                                "QQ" -> "QQ视频"
                                else -> it.name
                        }
                        val arr = nameDir[name]
                        if (null == arr) nameDir[name] = arrayListOf(it.path)
                        else arr.add(it.path)
                    }
                }

                // These labels replace any entries from the Pictures scan, and the chat-app video
                // album covers the whole app folder rather than only its photo subfolders.
                nameDir["微信视频"] = mutableListOf("${sdcard}/Pictures/WeiXin/",
                        "${sdcard}/Android/data/com.tencent.mm/MicroMsg/")
                nameDir["QQ视频"] = mutableListOf("${sdcard}/Pictures/QQ/",
                        "${sdcard}/Android/data/com.tencent.mobileqq/Tencent/")

                // This uses the same head-first reordering as the image branch.
                val cur = nameDir["相机"]
                val shot = nameDir["截屏"]
                val tmp = LinkedHashMap<String, MutableList<String>>()
                // 相机&截屏在头部
                cur?.run {tmp["相机"] = this}
                shot?.run {tmp["截屏"] = this}

                val tmp1 = LinkedHashMap<String, MutableList<String>>()
                // move
                nameDir.entries.forEach {
                    if(it.key != "相机" && it.key != "截屏") tmp1[it.key] = it.value
                }
                tmp.putAll(tmp1)

                searchPhotoInfo(tmp, common.videoList())
            }
            else ->{
                mutableListOf()
            }
        }
    }

    private fun searchInfo(line:String):FileInfo{
        return File(line).fileInfo()
    }

    /**
     * Each string returned by tools.locate is treated as a file path and converted in order, so
     * the result has exactly one FileInfo per returned line.
     */
    private fun runLocate(database: String, searchDirs: String, limit: Int, searchNames: String): MutableList<FileInfo>{
        val infos = tools.locate(database, searchDirs, limit, searchNames)
        val infoLst = ArrayList<FileInfo>(infos.size)
        infos.forEach {
            infoLst.add(searchInfo(it))
        }
        return infoLst
    }
}
