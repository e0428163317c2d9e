/*
 * Wraps an ArchiveCore instance to list, extract, create and check archives, and adds an Android
 * bottom-sheet flow for creating one. Core results come back as Booleans or flat entry lists and
 * are turned into DataResult values. In list, the flat entries become an ArchiveNode tree.
 * showCreateArchive collects a format, a name and an optional password, then calls createArchive.
 * createArchive runs create through await and writes into an archive folder under common.sdcard().
 */
package com.mh.archive.module

import android.os.Environment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.customview.customView
import com.api.common.await
import com.api.common.DataResult
import com.api.common.categories.launch
import com.api.common.categories.showMaterialDialogBottomSheet
import com.api.common.categories.toFile
import com.api.common.categories.toast
import com.api.common.dialog.ProgressDialog
import com.mh.archive.R
import com.mh.archive.databinding.ArchiveDialogCreateBinding
import com.mh.archive.ui.activity.ArchiveViewActivity
import com.mh.archive.ui.adapter.ArchiveExtensionAdapter
import com.mh.common.module.Common
import com.mh.mz.ArchiveCallback
import com.mh.mz.ArchiveCore
import com.orhanobut.logger.Logger
import java.io.File

class ArchiveImpl constructor(
    val activity: AppCompatActivity,
    val common: Common,
    val progressDialog: ProgressDialog,
) :
    Archive {
    /**
     * One core instance serves every call on this object; close() and setArchiveCallback act on
     * this same instance.
     */
    private val archiveCore = ArchiveCore()

    /**
     * Computed once on first access; if the storage path comes back null, the hard-coded root is
     * used instead.
     */
    val sdcard: String by lazy {
        Environment.getExternalStorageDirectory().absolutePath ?: "/sdcard"
    }

    override fun initArchive() {
        // mkdirs also creates missing parents; its Boolean result is ignored, so a failure here is
        // silent.
        archiveDefaultFolder().toFile().mkdirs()
    }

    override fun archiveDefaultFolder(): String {
        return "$sdcard/archive"
    }

    override fun startActivity(url: String) {
        ArchiveViewActivity.startActivity(activity.applicationContext, url)
    }

    override fun createArchiveExtensions(): MutableList<ArchiveExtension> {
        return mutableListOf(
            ArchiveExtension("zip", ".zip", "通用格式, 兼容性好, 压缩率高压缩速度快.", true, true),
            ArchiveExtension("tar", ".tar", "仅打包, 未压缩"),
            ArchiveExtension("gz", ".tar.gz", ""),
            ArchiveExtension("bz2", ".tar.bz2", ""),
            ArchiveExtension("xz", ".tar.xz", "压缩率高,压缩速度慢"),
        )
    }

    override fun extractArchiveExtensions(): MutableList<ArchiveExtension> {
        return mutableListOf(
            ArchiveExtension("zip", ".zip", ""),
            ArchiveExtension("7z", ".7z", ""),
            ArchiveExtension("tar", ".tar", ""),
            ArchiveExtension("tgz", ".tgz", ""),
            ArchiveExtension("gz", ".tar.gz", ""),
            ArchiveExtension("bz2", ".tar.bz2", ""),
            ArchiveExtension("xz", ".tar.xz", ""),
            ArchiveExtension("cpio", ".cpio", ""),
            ArchiveExtension("iso", ".iso", ""),
            ArchiveExtension("a", ".a", ""),
            ArchiveExtension("ar", ".ar", ""),
            ArchiveExtension("rar", ".rar", ""),
            ArchiveExtension("xar", ".xar", ""),
        )
    }

    override fun close() {
        archiveCore.close()
    }

    override fun setArchiveCallback(callback: ArchiveCallback) {
        archiveCore.setArchiveCallback(callback)
    }

    override fun isSupport(fromPath: String): Boolean {
        return archiveCore.isSupport(fromPath)
    }

    override fun hasPassword(fromPath: String): Boolean {
        return archiveCore.hasPassword(fromPath)
    }

    override fun verifyPassword(fromPath: String, password: String): Boolean {
        return archiveCore.verifyPassword(fromPath, password)
    }

    /**
     * Returns an Error when the archive file is missing. Otherwise the root node stands for the
     * archive itself, with its real path and size, and fileCount is the number of flat entries the
     * core reported.
     */
    override fun list(fromPath: String): DataResult<ArchiveNode> {
        val file = File(fromPath)
        if (!file.exists()) {
            return DataResult.Error("", "文件不存在")
        }
        val list = archiveCore.list(fromPath)
        val root = ArchiveNode().also {
            it.path = fromPath
            it.size = file.length()
            it.name = "/"
            it.type = ArchiveType.AT_FILE
            it.fileCount = list.size
        }
        list.forEach {
            // Once any entry is encrypted the root stays marked encrypted; later unencrypted
            // entries cannot reset it.
            if (!root.encrypted) {
                root.encrypted = it.encrypted != 0
            }
            val path = it.path
            // Entries nested in folders are placed by walking their path one segment at a time
            // from the root.
            if (path.contains(File.separator)) {
                // Walk the path segments, creating intermediate directory nodes as needed
                var curPath = ""
                var curNode = root
                path.split(File.separator).forEach { item ->
                    if (item != "") {
                        curPath += item
                        // Example "a/b/c.txt": curPath becomes "a/", then "a/b/", then
                        // "a/b/c.txt". Only the full path lacks a trailing separator, so only the
                        // leaf is not marked AT_DIR below. For a directory entry "a/b/", the keys
                        // are "a/" and "a/b/".
                        val needAddSeparator = (curPath != path)
                        if (needAddSeparator) {
                            curPath += File.separator
                        }
                        val curNext = curNode.archiveNodeByPath(curPath)
                        curNext.parent = curNode
                        // Name and path are filled only while still empty. A node reached again
                        // through a later entry keeps the values set the first time.
                        if (curNext.name == "") {
                            curNext.name = item
                        }
                        if (curNext.path == "") {
                            curNext.path = curPath
                        }
                        if (curPath.endsWith(File.separator)) {
                            curNext.type = ArchiveType.AT_DIR
                        }
                        curNode = curNext
                    }
                }
                // After the walk, curNode is the entry's own node. The entry's size, type and
                // encryption replace anything set while it was only an intermediate, including the
                // AT_DIR type.
                curNode.size = it.size
                curNode.type = ArchiveType.valueOf(it.type)
                curNode.encrypted = it.encrypted != 0
            } else {
                // Top-level entries get a fresh node each time, so two entries with the same name
                // are not merged.
                root.nodes.add(ArchiveNode().also { node ->
                    node.parent = root
                    node.name = it.path
                    node.size = it.size
                    node.type = ArchiveType.valueOf(it.type)
                    node.path = it.path
                    node.encrypted = it.encrypted != 0
                })
            }
        }
        return DataResult.Success(root)
    }

    override fun extract(
        fromPath: String,
        toPath: String,
        password: String,
        filters: MutableList<String>
    ): DataResult<Boolean> {
        // The core only reports success or failure, so every failure maps to the same message with
        // an empty code.
        if (!archiveCore.extract(fromPath, toPath, password, filters)) return DataResult.Error("", "解压失败")
        return DataResult.Success(true)
    }

    override fun create(fromPaths: List<String>, toPath: String, password: String): DataResult<Boolean> {
        if (!archiveCore.create(fromPaths, toPath, password)) return DataResult.Error("", "压缩失败")
        return DataResult.Success(true)
    }

    override fun showCreateArchive(files: List<String>, callback: ((path: String, result: Boolean) -> Unit)?) {
        val binding = ArchiveDialogCreateBinding.inflate(activity.layoutInflater)
        var dialog = activity.showMaterialDialogBottomSheet {
            title(text = "压缩文件")
            customView(view = binding.root)
        }
        dialog.cancelOnTouchOutside(false)
        val adapter = ArchiveExtensionAdapter()
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = GridLayoutManager(activity, 5)
        adapter.addChildClickViewIds(R.id.itemRoot)
        // The dialog starts with the first format selected. Its password field is shown or hidden
        // from that format's canEncrypt before any click.
        var datas = createArchiveExtensions()
        var current = datas.first()

        // Marks only the clicked item as selected, switches current, and refreshes the password
        // field visibility. The whole list is redrawn so the previous selection clears.
        adapter.setOnItemChildClickListener { _, _, position ->
            datas.forEachIndexed { index, archiveExtension ->
                archiveExtension.select = (position == index)
            }
            current = datas[position]
            binding.tilPassword.visibility = if (!current.canEncrypt) View.GONE else View.VISIBLE
            adapter.notifyDataSetChanged()
        }
        adapter.setList(datas)

        binding.tilPassword.visibility = if (!current.canEncrypt) View.GONE else View.VISIBLE

        // Cancel reports an empty path and false, so the caller can tell a cancel from a success.
        binding.llCancel.setOnClickListener {
            dialog.dismiss()
            callback?.invoke("", false)
        }
        binding.llCreate.setOnClickListener {
            // An empty name keeps the dialog open with a toast; the VIP check below only runs once
            // a name is present.
            if (binding.etName.text.toString().length == 0) {
                activity.toast("文件名不为空")
                return@setOnClickListener
            }
            if (!common.isVip()) {
                common.showNeedVipDialog(activity)
                return@setOnClickListener
            }
            // The chosen extension is appended unless the name already ends with it, ignoring
            // case. For example, "backup" with tar.gz gives "backup.tar.gz", and "Data.ZIP" with
            // zip stays unchanged.
            val name = binding.etName.text.toString().let {
                if (!it.endsWith(current.extension, true)) it + current.extension else it
            }
            activity.launch {
                dialog.dismiss()
                progressDialog.cancelOnTouchOutside(false)
                progressDialog.show("正在压缩文件...")
                // When the format cannot encrypt, any text left in the hidden password field is
                // ignored and an empty password is sent.
                val file = createArchive(files, name, if (current.canEncrypt) binding.etPasswrod.text.toString() else "")
                progressDialog.dismiss()
                // The callback runs on both outcomes, with an empty path and false when creation
                // failed.
                if (file == null) activity.toast("压缩失败")
                callback?.invoke(
                    file?.absolutePath ?: "",
                    file != null
                )
            }
        }
    }

    /**
     * Returns the written file on success and null on failure, so callers only need a null check.
     * The target folder comes from common.sdcard(), not the sdcard field above.
     */
    suspend fun createArchive(files: List<String>, name: String, password: String = ""): File? {
        return await {
            val folder = File(common.sdcard(), "archive")
            // mkdir creates only the last level, so this relies on common.sdcard() already
            // existing.
            if (!folder.exists()) {
                folder.mkdir()
            }
            val dist = File(folder, name)
            val result = create(files, dist.absolutePath, password)
            if (result is DataResult.Success) {
                Logger.i("create ${result.data}")
            }
            if (result is DataResult.Success) dist else null
        }
    }
}
