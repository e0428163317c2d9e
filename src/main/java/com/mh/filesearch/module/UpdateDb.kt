/*
 * Builds a text index of paths under external storage, one per line, in the app's files folder.
 * update walks into a .tmp file without locking, then holds the write lock only for the rename;
 * callers wrapping reads in readLock and unReadLock make that rename wait until they finish.
 */
package com.mh.filesearch.module

import android.content.Context
import java.io.File
import java.io.Writer
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * 文件索引：外部存储下每个文件与目录的绝对路径，每行一个，隐藏文件除外
 */
class UpdateDb(val context: Context) {

    private val lock = ReentrantReadWriteLock()

    fun readLock() = lock.readLock().lock()

    fun unReadLock() = lock.readLock().unlock()

    fun dbPath(): String = File(context.filesDir, "locate.db").absolutePath

    /**
     * 重新遍历外部存储，写完后替换旧索引
     */
    fun update() {
        val db = File(dbPath())
        val tmp = File(db.path + ".tmp")
        tmp.bufferedWriter().use { it.walk(File(sdcard), HashSet()) }
        lock.writeLock().lock()
        try {
            tmp.renameTo(db)
        } finally {
            lock.writeLock().unlock()
        }
    }

    private fun Writer.walk(dir: File, seen: HashSet<String>) {
        if (!seen.add(dir.canonicalPath)) return
        dir.listFiles()?.forEach {
            // Skipping here also skips the whole subtree of a hidden directory.
            if (it.name.startsWith(".") || it.name.contains('\n')) return@forEach
            write(it.absolutePath)
            write("\n")
            if (it.isDirectory) walk(it, seen)
        }
    }
}
