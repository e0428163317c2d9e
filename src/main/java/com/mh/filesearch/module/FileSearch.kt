/*
 * Contract for the app's file lookups: a background service keeps an index current while callers
 * query it and get back mutable lists of FileInfo, or PhotoInfo for albums.
 */
package com.mh.filesearch.module

import com.mh.filesearch.entity.FileInfo
import com.mh.resource.FolderType

/**
 * 文件搜索，索引由[UpdateDb]在后台建立
 */
interface FileSearch {

    /**
     * 后台更新文件索引
     */
    fun startFileSearchService()

    fun stopFileSearchService()

    fun searchByName(name: String, dir: MutableList<String>): MutableList<FileInfo>

    /**
     * @param exts 扩展名，例如 .jpg
     * @param limit 结果数量限制，0为不限
     */
    fun searchByExtension(exts: MutableList<String>, dirs: MutableList<String>, limit: Int = 0): MutableList<FileInfo>

    fun recentDocFile(limit: Int): MutableList<FileInfo>

    /**
     * Kotlin defaults declared here bind every implementation; an override may not redeclare them.
     */
    fun folderList(path: String, type: FolderType = FolderType.FOLDER): MutableList<FileInfo>

    fun folderList(type: FolderType, secondType: FolderType, path: MutableList<String>): MutableList<FileInfo>

    fun photoList(type: FolderType): MutableList<PhotoInfo>
}
