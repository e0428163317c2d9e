/*
 * Shows the contents of one archive file, whose path arrives as an intent extra, and lets the user
 * browse its folders and extract it. The root node is fetched once in loadData, and setArchiveNode
 * redraws both the entry list and the breadcrumb bar from whichever node is current. Extraction
 * first checks the VIP status, then asks whether the archive has a password. A protected archive
 * reprompts until verifyPassword accepts the input or the user cancels. A folder chooser follows,
 * then the extraction runs behind a progress dialog, and a final dialog either posts an
 * OpenPathEvent or just closes the screen.
 */
package com.mh.archive.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.files.folderChooser
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.api.common.DataResult
import com.api.common.await
import com.api.common.categories.launch
import com.api.common.categories.showBack
import com.api.common.categories.toFile
import com.api.common.categories.toast
import com.api.common.categories.withTheme
import com.api.common.dialog.ProgressDialog
import com.mh.archive.R
import com.mh.archive.databinding.ActivityArchiveViewBinding
import com.mh.archive.module.Archive
import com.mh.archive.module.ArchiveNode
import com.mh.archive.module.ArchiveType
import com.mh.archive.ui.adapter.ArchiveFilePathAdapter
import com.mh.archive.ui.adapter.ArchiveViewAdapter
import com.mh.archive.ui.entity.ArchiveFilePathEntity
import com.mh.common.module.Common
import com.mh.common.ui.event.OpenPathEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ArchiveViewActivity : Hilt_ArchiveViewActivity() {

    companion object {
        const val EXTRA_ARCHIVE_PATH = "EXTRA_ARCHIVE_PATH"

        fun startActivity(
            context: Context,
            path: String,
        ) {
            val intent = Intent(context, ArchiveViewActivity::class.java)
            // The new-task flag lets callers holding a non-activity context, such as the
            // application context, start this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(EXTRA_ARCHIVE_PATH, path)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var archive: Archive

    @Inject
    lateinit var common: Common

    @Inject
    lateinit var progressDialog: ProgressDialog

    /**
     * Set in initView and read by loadData and every extraction step, so those calls need initView
     * to have run first.
     */
    lateinit var archivePath: String

    lateinit var archiveViewAdapter: ArchiveViewAdapter

    /**
     * Starts as the archive's default folder and is replaced by the folder picked in the chooser.
     */
    lateinit var extractFolder: String

    lateinit var archiveFilePathAdapter: ArchiveFilePathAdapter


    override fun initView(
        binding: ActivityArchiveViewBinding,
        savedInstanceState: Bundle?,
    ) {
        super.initView(binding, savedInstanceState)
        showBack()
        progressDialog.cancelOnTouchOutside(false)
        // A missing extra falls back to an empty path rather than failing here.
        archivePath = intent.extras?.getString(EXTRA_ARCHIVE_PATH, "") ?: ""
        title = archivePath.toFile().name
        extractFolder = archive.archiveDefaultFolder()
        archiveFilePathAdapter = ArchiveFilePathAdapter()
        binding.rvFilePath.adapter = archiveFilePathAdapter
        binding.rvFilePath.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        archiveFilePathAdapter.addChildClickViewIds(R.id.itemRoot)
        // Tapping a breadcrumb jumps back to that ancestor node, which rebuilds both lists from
        // it.
        archiveFilePathAdapter.setOnItemChildClickListener { adapter, view, position ->
            adapter.getItemOrNull(position)?.let {
                it as ArchiveFilePathEntity
                this.setArchiveNode(it.node)
            }
        }
        archiveViewAdapter = ArchiveViewAdapter()
        binding.rvList.adapter = archiveViewAdapter
        binding.rvList.layoutManager = LinearLayoutManager(context)
        archiveViewAdapter.addChildClickViewIds(R.id.root)
        // Only directory rows navigate, so taps on file rows do nothing.
        archiveViewAdapter.setOnItemChildClickListener { adapter, view, position ->
            adapter.getItemOrNull(position)?.let {
                it as ArchiveNode
                if (it.type == ArchiveType.AT_DIR) {
                    this.setArchiveNode(it)
                }
            }
        }
        binding.llExtract.setOnClickListener {
            archiveExtract()
        }
    }

    override fun loadData() {
        super.loadData()
        launch {
            // On success the root node is shown; on error only a toast appears and the list stays
            // empty.
            when (val result = await { archive.list(archivePath) }) {
                is DataResult.Success -> this@ArchiveViewActivity.setArchiveNode(result.data)
                is DataResult.Error -> toast(result.msg)
            }
        }
    }

    /**
     * Sorts the node's children in place, so the order persists on the node. It then walks parent
     * links up to the root and reverses them into a root-first breadcrumb. For a path root > a >
     * b, the walk collects [b, a, root], reverses it to [root, a, b], and scrolls to index 2, the
     * current node.
     */
    fun setArchiveNode(
        archiveNode: ArchiveNode,
    ) {
        archiveNode.nodes.sort()
        archiveViewAdapter.setList(archiveNode.nodes)
        val paths = mutableListOf<ArchiveFilePathEntity>()
        var node: ArchiveNode? = archiveNode
        while (node != null) {
            paths.add(
                ArchiveFilePathEntity(
                    name = node.name,
                    path = node.path,
                    node = node,
                ),
            )
            node = node.parent
        }
        archiveFilePathAdapter.setList(paths.reversed())
        if (paths.isNotEmpty()) {
            binding.rvFilePath.smoothScrollToPosition(paths.size - 1)
        }
    }

    private fun archiveExtract() {
        // Non-VIP users only see the upgrade dialog; no archive call is made.
        if (!common.isVip()) {
            common.showNeedVipDialog(this)
            return
        }
        launch {
            // A protected archive goes through the password prompt, and the verified password is
            // then passed on to the extraction.
            if (await { archive.hasPassword(archivePath) }) {
                showPwdDialog()
            } else {
                showExtractDialog()
            }
        }
    }

    /**
     * A wrong password (the toast says so) reopens the prompt, so this loops until verification
     * succeeds or the prompt is cancelled.
     */
    private fun showPwdExtractDialog(
        pwd: String,
    ) {
        launch {
            if (await { archive.verifyPassword(archivePath, pwd) }) {
                showExtractDialog(pwd)
            } else {
                toast("密码错误")
                showPwdDialog()
            }
        }
    }

    private fun showExtractDialog(
        pwd: String = "",
    ) {
        val dialog = MaterialDialog(withTheme(R.style.customDialogBg))
        setTheme(R.style.customDialogBg)
        // Always opens at the default folder, not the last choice; the picked folder is delivered
        // when the "解压" (extract) button confirms it.
        dialog.folderChooser(
            context = this,
            initialDirectory = archive.archiveDefaultFolder().toFile(),
            allowFolderCreation = true,
        ) { _, folder ->
            extractFolder = folder.absolutePath
            extract(extractFolder, pwd)
        }
        dialog.negativeButton(text = "取消")
        dialog.positiveButton(text = "解压")
        dialog.lifecycleOwner(this)
        dialog.show()
    }

    private fun extract(
        extractFolder: String,
        pwd: String = "",
    ) {
        launch {
            // The progress dialog is dismissed whatever the result; an error keeps the user on
            // this screen with a toast.
            progressDialog.show("正在解压...")
            val result = await { archive.extract(archivePath, extractFolder, pwd) }
            progressDialog.dismiss()
            if (result is DataResult.Error) {
                toast(result.msg)
                return@launch
            }

            val dialog = MaterialDialog(this@ArchiveViewActivity.withTheme(R.style.customDialogBg))
            dialog.title(text = "温馨提示")
            dialog.message(text = "解压成功,是否打开输出目录?")
            // Both buttons close the screen; confirming also posts the output folder so it can be
            // opened.
            dialog.positiveButton(text = "确定") {
                common.postEvent(OpenPathEvent(extractFolder))
                finish()
            }
            dialog.negativeButton(text = "取消") {
                finish()
            }
            dialog.lifecycleOwner(this@ArchiveViewActivity)
            dialog.show()
        }
    }

    private fun showPwdDialog() {
        val dialog = MaterialDialog(withTheme(R.style.customDialogBg))
        dialog.title(text = "温馨提示")
        // The input is masked as a password and trimmed before it is verified.
        dialog.input(
            hint = "请输入密码",
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
        ) { _, text ->
            showPwdExtractDialog(text.toString().trim())
        }
        dialog.positiveButton(text = "确定")
        dialog.negativeButton(text = "取消")
        dialog.lifecycleOwner(this)
        dialog.show()
    }

}
