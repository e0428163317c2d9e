/*
 * Turns FileSearch results into display entities for file screens: a file list grouped by day with
 * title rows, photo entities, name search hits, folder contents and a breadcrumb trail. folderList
 * drops directories and sorts the remaining files newest first. It then puts each file in a group
 * keyed by comparing lastModifiedDate to strings from getDate. It emits the today, yesterday and
 * day-before groups first, then every other date. The lazily resolved sdcard path is used by
 * filePathList as both the first breadcrumb and the point where it stops walking up parents.
 */
package com.mh.es.viewmodel

import android.content.Context
import android.os.Environment
import androidx.lifecycle.SavedStateHandle
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.categories.toFile
import com.api.common.viewmodel.SavedStateViewModel
import com.mh.es.ui.entity.FileInfoEntity
import com.mh.es.ui.entity.FileListEntity
import com.mh.es.ui.entity.FilePathEntity
import com.mh.es.ui.entity.PhotoEntity
import com.mh.es.ui.entity.TitleEntity
import com.mh.filesearch.categories.yyyyMMdd
import com.mh.filesearch.entity.FileInfo
import com.mh.filesearch.module.FileSearch
import com.mh.resource.FolderType
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject

class FileListViewModel @Inject constructor(
    private val commonCache: CommonCache,
    private val fileSearch: FileSearch,
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle
): SavedStateViewModel(context, savedStateHandle) {

    val sdcard by lazy {
        // Resolved once on first access; the literal fallback is used only when the platform call
        // yields null.
        Environment.getExternalStorageDirectory().absolutePath ?: "/sdcard"
    }

    suspend fun folderList(
        type: FolderType,
        secondType: FolderType = FolderType.FOLDER,
        path: String
    ) = await {
        fileSearch.folderList(
            type,
            secondType,
            if (path == "") arrayListOf() else mutableListOf(path)
        ).filter { !it.dir }.run {

            // Keys match only by string equality, so these strings and lastModifiedDate must share
            // one format. If the formatter is missing, getDate returns "" for all three.
            val dateToday = getDate(0)
            val dateYesterday = getDate(-1)
            val dateBefore = getDate(-2)

            val descendingComparator = Comparator<FileInfo> { t1, t2 -> t2.lastModified.compareTo(t1.lastModified) }

            // Every group is re-sorted before output, so this pass only fixes insertion order
            // within groups.
            val sortedFiles = sortedWith(descendingComparator)

            val groups = hashMapOf<String, MutableList<FileInfo>>()

            // Group by day label: today, yesterday, the day before, otherwise the date itself
            for (fileInfo in sortedFiles) {
                val key = when(fileInfo.lastModifiedDate) {
                    dateToday -> "今天"
                    dateYesterday -> "昨天"
                    dateBefore -> "前天"
                    else -> {
                        fileInfo.lastModifiedDate
                    }
                }
                groups.getOrPut(key) { arrayListOf() }.add(fileInfo)
            }

            val list = arrayListOf<FileListEntity>()

            fun List<FileInfo>.addList() {
                forEach {
                    list.add(FileInfoEntity(secondType, it))
                }
            }

            // Removing each special group keeps it out of the later loop over the remaining date
            // keys.
            groups.remove("今天")?.apply {
                list.add(TitleEntity("今天"))
                sortWith(descendingComparator)
                addList()
            }

            groups.remove("昨天")?.apply {
                list.add(TitleEntity("昨天"))
                sortWith(descendingComparator)
                addList()
            }

            groups.remove("前天")?.apply {
                list.add(TitleEntity("前天"))
                sortWith(descendingComparator)
                addList()
            }

            // Keys are compared as strings in reverse, so later dates come first only if the date
            // format sorts lexically.
            for (key in groups.keys.toList().sortedWith { a, b -> b.compareTo(a) }) {
                list.add(TitleEntity(key))
                groups[key]?.run {
                    sortWith(descendingComparator)
                    addList()
                }
            }

            // Returns the built list as the await lambda's result, not from folderList itself.
            return@await list
        }
    }

    suspend fun photoList(type: FolderType) = await {
        fileSearch.photoList(type).map {
            PhotoEntity(it, type)
        }
    }

    suspend fun searchText(text: String) = await {
        fileSearch.searchByName(text, arrayListOf()).filter {
            // Results are checked again with a case-sensitive substring test and then ordered by
            // FileInfo's natural ordering.
            it.name.contains(text)
        }.sorted()
    }

    /**
     * dayOffset counts days from now: 0 is today, -1 yesterday, -2 the day before.
     */
    private fun getDate(dayOffset: Int): String {
        Calendar.getInstance().run {
            add(Calendar.DATE, dayOffset)
            // A null formatter from the holder yields "", which no real date key equals.
            return yyyyMMdd.get()?.format(time) ?: ""
        }
    }

    suspend fun folderContents(
        type: FolderType,
        path: String
    ) = await {
        fileSearch.folderList(path, type).map {
            FileInfoEntity(type, it)
        }
    }

    suspend fun filePathList(path: String) = await {
        mutableListOf<FilePathEntity>().apply {
            add(
                FilePathEntity().apply {
                    name = "手机存储"
                    this.path = sdcard
                }
            )
            if (path != sdcard) {
                val list = arrayListOf<FilePathEntity>()
                var curPath = path
                // Walks upward while the path is longer than sdcard. For "/sdcard/a/b" with sdcard
                // "/sdcard" it collects b, then a, and stops at "/sdcard". An unreadable folder
                // stops the walk, keeping only the deeper entries gathered so far.
                while (curPath.length > sdcard.length) {
                    val curFile = curPath.toFile()
                    if (!curFile.canRead()) {
                        break
                    }
                    list.add(
                        FilePathEntity()
                            .apply {
                                name = curFile.name
                                this.path = curFile.absolutePath
                            }
                    )
                    // A null parent becomes "", which ends the loop.
                    curPath = curFile.parent ?: ""
                }
                // Entries were collected deepest first, so reversing orders them from root to leaf
                // after the storage root entry.
                addAll(list.reversed())
            }
        }
    }
}
