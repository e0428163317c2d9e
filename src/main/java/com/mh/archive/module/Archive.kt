/*
 * Declares what an archive backend offers. It lists the extensions it can create and extract and
 * gives a default storage folder. It checks file support and encryption and verifies passwords. It
 * lists archive contents and extracts or creates archives, both wrapped in DataResult. It also
 * opens a creation window or page and takes an ArchiveCallback. Passwords default to an empty
 * string, extract's filters default to a fresh empty list, and the create-window callback may be
 * null.
 */
package com.mh.archive.module

import com.api.common.DataResult
import com.mh.mz.ArchiveCallback

/**
 * 执行接口
 */
interface Archive {

    fun initArchive()

    /**
     * 创建压缩文件的拓展名
     */
    fun createArchiveExtensions(): List<ArchiveExtension>

    /**
     * 默认存储目录
     */
    fun archiveDefaultFolder(): String

    /**
     * 支持解压的拓展名
     */
    fun extractArchiveExtensions(): List<ArchiveExtension>

    /**
     * 是否支持这种类型的文件
     */
    fun isSupport(fromPath: String): Boolean

    /**
     * 是否加密
     */
    fun hasPassword(fromPath: String): Boolean

    /**
     * 验证密码
     */
    fun verifyPassword(fromPath: String, password: String): Boolean

    /**
     * 查看文件列表
     */
    fun list(fromPath: String): DataResult<ArchiveNode>

    /**
     * 解压
     */
    fun extract(
        fromPath: String,
        toPath: String,
        password: String = "",
        filters: MutableList<String> = mutableListOf(),
    ): DataResult<Boolean>

    /**
     * 创建
     */
    fun create(
        fromPaths: List<String>,
        toPath: String,
        password: String = "",
    ): DataResult<Boolean>

    /**
     * 直接打开创建窗口
     */
    fun showCreateArchive(files: List<String>, callback: ((String, Boolean) -> Unit)? = null)

    /**
     * 进入页面
     */
    fun startActivity(url: String = "")

    /**
     * 处理回调
     */
    fun setArchiveCallback(callback: ArchiveCallback)

    /**
     * 关闭
     */
    fun close()
}
