/*
 * Builds the action bar shown while files are selected: it holds the selected paths, enables or
 * disables the fuzhi, yidong and shanchu buttons and the grid of extra actions to match that
 * selection, and runs each action. The host pushes a selection in through updateSelect, which
 * rewrites files and reruns refreshUI, and every action reads files at the moment it runs. Slow
 * file work runs inside context.launch with the blocking part in await; afterwards the control
 * calls listener with the action type and calls common.postFileChangeEvent. Copy, move, archive
 * and voice export end by offering to open the target folder through an OpenPathEvent.
 */
package com.mh.es.ui.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.files.folderChooser
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.list.customListAdapter
import com.api.common.await
import com.api.common.categories.extension
import com.api.common.categories.fontIcon
import com.api.common.categories.launch
import com.api.common.categories.openFile
import com.api.common.categories.shareFiles
import com.api.common.categories.showMaterialDialog
import com.api.common.categories.showMaterialDialogBottomSheet
import com.api.common.categories.toFile
import com.api.common.dialog.ProgressDialog
import com.api.common.icon.AntDesign
import com.api.common.icon.Phosphor
import com.api.common.ui
import com.mh.archive.module.Archive
import com.mh.common.module.Common
import com.mh.common.ui.event.OpenPathEvent
import com.mh.es.R
import com.mh.es.databinding.DialogFileInfoBinding
import com.mh.es.databinding.ViewFolderControlBinding
import com.mh.es.ui.view.adapter.FolderControlAdapter
import com.mh.es.ui.view.entity.FolderControlEntity
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import com.mikepenz.iconics.utils.sizeDp
import com.obleren.tools.module.Tools
import java.io.File

/**
 * The activity passed in supplies the layout inflater, resources, launch scope and dialog host for
 * every view and dialog this control creates.
 */
class FolderControl(
    val context: AppCompatActivity,
    val common: Common,
    val progressDialog: ProgressDialog,
    val archive: Archive,
    val tools: Tools,
) : Control {

    /**
     * Inflated without a parent; root() hands this root view to the host to attach.
     */
    val binding = ViewFolderControlBinding.inflate(context.layoutInflater)
    /**
     * Selected paths in the order the host passed them. Single-item actions read first(), and
     * those actions are enabled only when the list holds exactly one path.
     */
    val files = mutableListOf<String>()
    /**
     * Null until setOnControlListener is called; every call site uses ?. so the actions still run
     * without a listener.
     */
    var listener: ((FolderControlType) -> Unit)? = null

    /**
     * Full entry list, hidden entries included. The adapter only ever gets the entries whose show
     * flag is set, so refreshUI must walk this list, not the adapter, to bring the export entry
     * back.
     */
    val more = mutableListOf<FolderControlEntity>()
    val adapter = FolderControlAdapter()
    /**
     * The last bottom sheet opened by showMore, kept so that an item click can close it.
     */
    var moreDialog: MaterialDialog? = null

    /**
     * initUI must run before refreshUI, because setViewEnable wraps each ImageView's current
     * drawable and initUI is what assigns those drawables. loadData must also run first so that
     * refreshUI has entries to update.
     */
    init {
        initUI()
        loadData()
        refreshUI()
    }

    /**
     * Each entry carries an icon, a label, its FolderControlType and a callback that runs the
     * action and then passes common.umengEvent a one-entry map keyed by that action.
     */
    private fun loadData() {
        more.add(
            FolderControlEntity(
                context.fontIcon(Phosphor.Icon2.pho_paper_plane_tilt).apply { sizeDp = 24 },
                "发送",
                FolderControlType.SEND,
            ) {
                sendFiles()
                common.umengEvent(map = mutableMapOf("folder_control_send" to 1))
            },
        )
        more.add(
            FolderControlEntity(
                context.fontIcon(Phosphor.Icon.pho_archive).apply { sizeDp = 24 },
                "压缩",
                FolderControlType.ARCHIVE,
            ) {
                archiveFiles()
                common.umengEvent(map = mutableMapOf("folder_control_archive" to 1))
            },
        )
        more.add(
            FolderControlEntity(
                context.fontIcon(Phosphor.Icon2.pho_note_pencil).apply { sizeDp = 24 },
                "重命名",
                FolderControlType.RENAME,
            ) {
                renameFiles()
                common.umengEvent(map = mutableMapOf("folder_control_rename" to 1))
            },
        )
        // Hidden until the selection consists of voice files only
        more.add(
            FolderControlEntity(
                context.fontIcon(CommunityMaterial.Icon.cmd_export_variant).apply { sizeDp = 24 },
                "语音导出",
                FolderControlType.EXPORT_VOICE,
                show = false,
            ) {
                exportVoice()
                common.umengEvent(map = mutableMapOf("folder_control_export_voice" to 1))
            },
        )
        more.add(
            FolderControlEntity(
                context.fontIcon(Phosphor.Icon2.pho_info).apply { sizeDp = 24 },
                "详情",
                FolderControlType.INFO,
            ) {
                infoFiles()
                common.umengEvent(map = mutableMapOf("folder_control_info" to 1))
            },
        )
        more.add(
            FolderControlEntity(
                context.fontIcon(Phosphor.Icon.pho_circles_four).apply { sizeDp = 24 },
                "打开",
                FolderControlType.OPEN,
            ) {
                openFiles()
                common.umengEvent(map = mutableMapOf("folder_control_open" to 1))
            },
        )
        // Fills the grid before any selection exists; the refreshUI call in init replaces this
        // list straight away.
        adapter.setList(more.filter { it.show })
    }

    /**
     * Reachable only while OPEN is enabled, which getEntityEnable allows for exactly one path that
     * is not a directory.
     */
    private fun openFiles() {
        context.openFile(files.first().toFile(), "打开")
        listener?.invoke(FolderControlType.OPEN)
    }

    private fun initUI() {
        binding.ivFuzhi.setImageDrawable(context.fontIcon(Phosphor.Icon.pho_copy_light).apply { sizeDp = 24 })
        binding.ivYidong.setImageDrawable(context.fontIcon(Phosphor.Icon.pho_arrows_out_cardinal_light).apply { sizeDp = 24 })
        binding.ivShanchu.setImageDrawable(context.fontIcon(AntDesign.Icon.ant_delete_outline).apply { sizeDp = 24 })
        binding.ivGengduo.setImageDrawable(context.fontIcon(Phosphor.Icon.pho_dots_three_light).apply { sizeDp = 24 })

        // Each bottom button runs its action and then reports its own key, in the same way as the
        // grid entries.
        binding.llFuzhi.setOnClickListener {
            fuzhiFiles()
            common.umengEvent(map = mutableMapOf("folder_control_fuzhi" to 1))
        }
        binding.llYidong.setOnClickListener {
            yidongFiles()
            common.umengEvent(map = mutableMapOf("folder_control_yidong" to 1))
        }
        binding.llShanchu.setOnClickListener {
            shanchuFiles()
            common.umengEvent(map = mutableMapOf("folder_control_shanchu" to 1))
        }
        binding.llGengduo.setOnClickListener {
            showMore()
            common.umengEvent(map = mutableMapOf("folder_control_more" to 1))
        }

        // Clicks are registered on the item's itemRoot child. The handler runs the callback before
        // dismissing the sheet, so any dialog the callback opens is already requested when the
        // sheet closes.
        adapter.addChildClickViewIds(R.id.itemRoot)
        adapter.setOnItemChildClickListener { adapter, _, position ->
            val fce = adapter.getItem(position) as FolderControlEntity
            fce.callback.invoke()
            moreDialog?.dismiss()
        }
    }

    override fun root(): View {
        return binding.root
    }

    /**
     * Copies the given paths into this control's own list, so later changes to the caller's list
     * have no effect here.
     */
    override fun updateSelect(files: List<String>) {
        this.files.clear()
        this.files.addAll(files)
        refreshUI()
    }

    override fun setOnControlListener(listener: (FolderControlType) -> Unit) {
        this.listener = listener
    }

    private fun refreshUI() {
        // All view changes here run inside ui { }, the same wrapper infoFiles uses for its text
        // updates.
        ui {
            binding.tvSelectCount.text = "已选${files.size}个项目"
            setViewEnable(binding.llFuzhi, files.size > 0)
            setViewEnable(binding.llYidong, files.size > 0)
            setViewEnable(binding.llShanchu, files.size > 0)
            setViewEnable(binding.ivFuzhi, files.size > 0)
            setViewEnable(binding.ivYidong, files.size > 0)
            setViewEnable(binding.ivShanchu, files.size > 0)
            setViewEnable(binding.tvFuzhi, files.size > 0)
            setViewEnable(binding.tvYidong, files.size > 0)
            setViewEnable(binding.tvShanchu, files.size > 0)
            // Export voice toggles show rather than enable, so selections that don't qualify do
            // not list the entry at all.
            val enable = getEntityEnable()
            for (fce in more) {
                when (fce.type) {
                    FolderControlType.SEND -> fce.enable = enable.send
                    FolderControlType.ARCHIVE -> fce.enable = enable.archive
                    FolderControlType.RENAME -> fce.enable = enable.rename
                    FolderControlType.EXPORT_VOICE -> fce.show = enable.exportVoice
                    FolderControlType.INFO -> fce.enable = enable.info
                    FolderControlType.OPEN -> fce.enable = enable.open
                    else -> {}
                }
            }
            adapter.setList(more.filter { it.show })
        }
    }

    /**
     * Example: for a.txt plus one directory, send turns false at the directory, rename, info and
     * open stay false because the size is 2, exportVoice turns false, and archive is true. For a
     * single file that isWeixinVoice or isQQVoice accepts, every flag is true.
     */
    private fun getEntityEnable(): EntityEnable {
        var send = false
        var archive = false
        var rename = false
        var info = false
        var open = false
        var exportVoice = false
        if (files.isNotEmpty()) {
            rename = files.size == 1
            info = files.size == 1
            open = files.size == 1
            send = true
            exportVoice = true
            for (f in files) {
                val file = f.toFile()
                if (send) {
                    send = !file.isDirectory
                }
                if (open) {
                    open = !file.isDirectory
                }
                // Once exportVoice is false, later files skip the voice checks, but the send and
                // open checks above still run for every file.
                if (!exportVoice) {
                    continue
                }
                if (file.isDirectory) {
                    exportVoice = false
                    continue
                }
                if (!common.isWeixinVoice(f) && !common.isQQVoice(f)) {
                    exportVoice = false
                }
            }
            // Archive needs only a non-empty selection, and directories are allowed.
            archive = true
        }
        return EntityEnable(send, archive, rename, info, open, exportVoice)
    }

    /**
     * ImageViews are re-tinted and TextViews are recoloured between the primary and disabled
     * colours; any other view type only has isEnabled changed.
     */
    fun setViewEnable(view: View, enable: Boolean) {
        if (view is ImageView) {
            view.isEnabled = enable
            if (enable) {
                // The current drawable is wrapped and the tint set on every refresh, so the icon
                // colour always matches the latest enable state.
                val wrappedDrawable: Drawable = DrawableCompat.wrap(view.drawable)
                DrawableCompat.setTint(wrappedDrawable, context.resources.getColor(R.color.textDarkPrimary))
                view.setImageDrawable(wrappedDrawable)
            } else {
                val wrappedDrawable: Drawable = DrawableCompat.wrap(view.drawable)
                DrawableCompat.setTint(wrappedDrawable, context.resources.getColor(R.color.textDarkDisabled))
                view.setImageDrawable(wrappedDrawable)
            }
        } else if (view is TextView) {
            view.isEnabled = enable
            if (enable) {
                view.setTextColor(context.resources.getColor(R.color.textDarkPrimary))
            } else {
                view.setTextColor(context.resources.getColor(R.color.textDarkDisabled))
            }
        } else {
            view.isEnabled = enable
        }
    }

    private fun showMore() {
        // Reuses the same adapter each time it opens. With 5 columns, six visible entries wrap
        // onto a second row.
        moreDialog = context.showMaterialDialogBottomSheet {
            customListAdapter(adapter, GridLayoutManager(context, 5))
        }
    }

    private fun fuzhiFiles() {
        context.showMaterialDialog {
            // The chooser starts at common.sdcard(), leaves out hidden entries and allows new
            // folders; picking a folder calls copyTo with it.
            folderChooser(
                context,
                common.sdcard(),
                filter = { !it.isHidden },
                allowFolderCreation = true,
                selection = { _, folder ->
                    copyTo(folder)
                },
            )
        }
    }

    fun copyTo(file: File) {
        context.launch {
            progressDialog.show("正在复制...")
            // Each item sits in its own runCatching, so a failure on one file or folder does not
            // stop the rest from being copied.
            await {
                for (f in files.map { it.toFile() }) {
                    runCatching {
                        // With overwrite set, an existing file of the same name is replaced; a
                        // directory copies into an existing one. An item already in the chosen
                        // folder is left as it is, as replacing it would delete it first.
                        val dst = File(file, f.name)
                        if (dst.canonicalFile != f.canonicalFile) f.copyRecursively(dst, overwrite = true)
                    }
                }
                true
            }
            // Runs on the launch scope after await returns: the listener is told first, then the
            // progress dialog closes, then the open prompt appears and file listeners are
            // notified.
            listener?.invoke(FolderControlType.COPY)
            progressDialog.dismiss()
            showOpenDstDir(file)
            common.postFileChangeEvent()
        }
    }

    /**
     * The dialog has only a title and two buttons. Choosing the positive one posts the absolute
     * path of the target folder as an OpenPathEvent.
     */
    private fun showOpenDstDir(file: File) {
        context.showMaterialDialog {
            title(text = "提示")
            positiveButton(text = "打开") {
                common.postEvent(OpenPathEvent(file.absolutePath))
            }
            negativeButton(text = "取消")
        }
    }

    /**
     * Same chooser setup as fuzhiFiles, but the chosen folder goes to moveTo.
     */
    private fun yidongFiles() {
        context.showMaterialDialog {
            folderChooser(
                context,
                common.sdcard(),
                filter = { !it.isHidden },
                allowFolderCreation = true,
                selection = { _, folder ->
                    moveTo(folder)
                },
            )
        }
    }

    fun moveTo(file: File) {
        context.launch {
            progressDialog.show("正在移动...")
            await {
                for (f in files.map { it.toFile() }) {
                    runCatching {
                        // Keeps each item's name in the new folder; per-item exceptions are
                        // swallowed so the loop continues.
                        f.renameTo(File(file, f.name))
                    }
                }
                true
            }
            listener?.invoke(FolderControlType.MOVE)
            progressDialog.dismiss()
            showOpenDstDir(file)
            common.postFileChangeEvent()
        }
    }

    /**
     * remove runs only from the positive button of this confirmation dialog.
     */
    private fun shanchuFiles() {
        context.showMaterialDialog {
            title(text = "温馨提示")
            message(text = "删除后不可恢复, 是否继续删除?")
            positiveButton(text = "删除") {
                remove()
            }
            negativeButton(text = "取消")
        }
    }

    /**
     * Deletes each path recursively, catching failures per item. Unlike copy and move, it offers
     * no folder to open afterwards.
     */
    fun remove() {
        context.launch {
            progressDialog.show("正在删除...")
            await {
                for (f in files.map { it.toFile() }) {
                    runCatching {
                        f.deleteRecursively()
                    }
                }
                true
            }
            listener?.invoke(FolderControlType.DELETE)
            progressDialog.dismiss()
            common.postFileChangeEvent()
        }
    }

    private fun sendFiles() {
        // Send is enabled only when no selected path is a directory, so only files reach the share
        // call.
        context.shareFiles(files.map { it.toFile() }, "发送")
        listener?.invoke(FolderControlType.SEND)
    }

    private fun archiveFiles() {
        // Archiving is gated on common.isVip(); other users get the VIP dialog and nothing else
        // happens.
        if (!common.isVip()) {
            common.showNeedVipDialog(context)
            return
        }
        // The callback receives the created archive's path. Events, the listener call and the open
        // prompt happen only when result is true.
        archive.showCreateArchive(files) { file, result ->
            if (result) {
                common.postFileChangeEvent()
                listener?.invoke(FolderControlType.ARCHIVE)
                showOpenDstDir(file.toFile())
            }
        }
    }

    /**
     * Enabled only for a single selection. When the name has an extension, the prefill is
     * nameWithoutExtension and the typed base r is joined directly to ext, so the user edits only
     * the base name.
     */
    private fun renameFiles() {
        val f = files.first()
        val ext = f.extension()
        context.showMaterialDialog {
            val file = f.toFile()
            title(text = "重命名")
            message(text = f)
            input(
                hint = "请输入名称",
                prefill = if (ext.isNotEmpty()) file.nameWithoutExtension else file.name,
                allowEmpty = false,
            ) { _, r ->
                val n = if (ext.isEmpty()) r.toString() else "$r$ext"
                // The target stays in the same parent directory, so this step only renames and
                // never moves the file.
                val dst = File(file.parent, n)
                if (file.renameTo(dst)) {
                    listener?.invoke(FolderControlType.RENAME)
                    // Re-selects the renamed path so later actions and refreshUI see the new name.
                    updateSelect(listOf(dst.absolutePath))
                    common.postFileChangeEvent()
                }
            }
            positiveButton(text = "重命名")
            negativeButton(text = "取消")
        }
    }

    /**
     * Enabled only for a single selection. The sheet is shown first and its fields are then filled
     * asynchronously.
     */
    private fun infoFiles() {
        val file = files.first().toFile()
        val fdb = DialogFileInfoBinding.inflate(context.layoutInflater)
        val dialog = context.showMaterialDialogBottomSheet {
            customView(view = fdb.root, scrollable = true)
            positiveButton(text = "返回")
        }
        fdb.llOpenDir.setOnClickListener {
            dialog.dismiss()
            listener?.invoke(FolderControlType.INFO)
            // When the path has no parent, the open-folder link falls back to common.sdcard().
            val parent = file.parent ?: common.sdcard().absolutePath
            common.postEvent(OpenPathEvent(parent))
        }
        context.launch {
            // FileInfoTask runs before the hashes are computed, since each hash may take time on a
            // large file.
            FileInfoTask(fdb, file, this@FolderControl)()
            await {
                // Each value is wrapped separately, so one failure does not block the others; a
                // failed field shows its exception message instead.
                val md5 = runCatching { tools.md5(context, file) }
                val sha1 = runCatching { tools.sha1(context, file) }
                val url = runCatching { tools.url(file) }
                ui {
                    fdb.tvMD5.text = md5.getOrNull()?.toString() ?: md5.exceptionOrNull()?.message
                    fdb.tvSHA1.text = sha1.getOrNull()?.toString() ?: sha1.exceptionOrNull()?.message
                    fdb.tvUrl.text = url.getOrNull()?.toString() ?: url.exceptionOrNull()?.message
                }
            }
        }
    }

    /**
     * Voice export is gated on common.isVip() in the same way as archiving.
     */
    private fun exportVoice() {
        if (!common.isVip()) {
            common.showNeedVipDialog(context)
            return
        }
        context.showMaterialDialog {
            // Starts in the Download folder under common.sdcard(), with no hidden-file filter. The
            // selection is handled by ExportVoiceDialogAction, which receives this control.
            folderChooser(
                context,
                File(common.sdcard(), "Download"),
                allowFolderCreation = true,
                selection = ExportVoiceDialogAction(this@FolderControl),
            )
            positiveButton(text = "选择")
            negativeButton(text = "取消")
        }
    }

    /**
     * Files are converted one after another, each waiting for the previous. "/x/msg1.amr" becomes
     * "<folder>/msg1.wav".
     */
    fun export(file: File) {
        context.launch {
            for (f in files.map { it.toFile() }) {
                await {
                    ExportSilkTask(f, this@FolderControl, file)()
                }
            }
            // Reached only after every file's await has returned, so the listener and the open
            // prompt follow the last conversion.
            listener?.invoke(FolderControlType.EXPORT_VOICE)
            showOpenDstDir(file)
        }
    }
}
