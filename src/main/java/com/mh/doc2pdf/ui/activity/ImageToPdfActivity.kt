/*
 * initView reads the launch extras and wires the grid and buttons, then loadData assigns
 * pdfImagePackage and draws the grid. The images list is the shared state: showImages renders it
 * with AddItem appended, edit mode flips select flags for deletion, and the PDF and Word exports
 * read it. Picks return through onActivityResult; plain mode appends them, while scanner mode
 * queues them in toProcess and sends them one at a time to ImageProcessActivity, saving and
 * appending each result before the next starts. Slow steps run in launch blocks through await.
 */
package com.mh.doc2pdf.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItems
import com.api.common.await
import com.api.common.categories.fontIcon
import com.api.common.categories.launch
import com.api.common.categories.showBack
import com.api.common.categories.showMaterialDialog
import com.api.common.categories.toast
import com.api.common.dialog.ProgressDialog
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.mh.common.module.Common
import com.mh.common.util.NameUtils
import com.mh.doc2pdf.database.dao.PDFImageDao
import com.mh.doc2pdf.database.dao.PDFImagePackageDao
import com.mh.doc2pdf.database.entity.PDFImage
import com.mh.doc2pdf.database.entity.PDFImagePackage
import com.mh.doc2pdf.databinding.PdfActivityImageToPdfBinding
import com.mh.doc2pdf.databinding.PdfDialogCreateBinding
import com.mh.doc2pdf.databinding.PdfDialogWordCreateBinding
import com.mh.doc2pdf.module.Doc2Pdf
import com.mh.doc2pdf.ui.adapter.PDFImageAdapter
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import com.obleren.imgview.module.ImgView
import com.obleren.tools.module.Tools
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/**
 * Images picked by the user, shown as tiles with an add tile last. Plain mode makes one PDF of
 * them; scanner mode crops and processes each image, keeps it in a scan package and exports the
 * package as PDF or, through OCR, as Word.
 */
@AndroidEntryPoint
class ImageToPdfActivity : Hilt_ImageToPdfActivity() {

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_SCANNER = "isScanner"
        private const val EXTRA_SCANNER_ID = "scannerId"
        /**
         * Request codes let onActivityResult tell a gallery pick from a crop result.
         */
        private const val REQUEST_PICK = 100
        private const val REQUEST_PROCESS = 101

        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start it from a non-activity context; initView reads
         * each extra back with the same defaults, false and -1.
         */
        fun startActivity(context: Context, title: String, isScanner: Boolean = false, scannerId: Long = -1L) {
            context.startActivity(Intent(context, ImageToPdfActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_SCANNER, isScanner)
                putExtra(EXTRA_SCANNER_ID, scannerId)
            })
        }
    }

    /** The add tile behind the images. */
    private object AddItem : MultiItemEntity {
        override val itemType: Int = 1001
    }

    @Inject
    lateinit var common: Common

    @Inject
    lateinit var doc2Pdf: Doc2Pdf

    @Inject
    lateinit var imgView: ImgView

    @Inject
    lateinit var pdfImageDao: PDFImageDao

    @Inject
    lateinit var pdfImagePackageDao: PDFImagePackageDao

    @Inject
    lateinit var progressDialog: ProgressDialog

    @Inject
    lateinit var tools: Tools

    var isScanner = false
    var scannerId = -1L
    /**
     * Holds only real images in display order; the add tile is appended when the list goes to the
     * adapter and is never stored here.
     */
    val images = mutableListOf<PDFImage>()
    /**
     * Assigned when loadPackage finishes in loadData; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pdfImagePackage: PDFImagePackage
    lateinit var adapter: PDFImageAdapter

    /** Picked images still to go through ImageProcessActivity, in scanner mode. */
    private val toProcess = ArrayDeque<String>()

    override fun initView(binding: PdfActivityImageToPdfBinding, savedInstanceState: Bundle?) {
        super.initView(binding, savedInstanceState)
        showBack()
        title = intent.getStringExtra(EXTRA_TITLE)
        isScanner = intent.getBooleanExtra(EXTRA_SCANNER, false)
        scannerId = intent.getLongExtra(EXTRA_SCANNER_ID, -1L)
        progressDialog.cancelOnTouchOutside(false)
        binding.createPdf.visibility = if (isScanner) View.GONE else View.VISIBLE
        binding.llExport.visibility = if (isScanner) View.VISIBLE else View.GONE

        // Tile width is a third of the screen minus 16 px; a 1080 px wide screen gives 360 - 16 =
        // 344.
        adapter = PDFImageAdapter(resources.displayMetrics.widthPixels / 3 - 16)
        binding.recycler.layoutManager = GridLayoutManager(context, 3)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // AddItem is the only non-PDFImage entry, so it opens the gallery; in edit mode a tap
            // toggles selection, otherwise the viewer opens at this image over all real paths.
            when {
                item !is PDFImage -> pickImages()
                adapter.isEdit -> {
                    item.select = !item.select
                    adapter.notifyItemChanged(position)
                    showSelectCount()
                }
                else -> imgView.showImages(images.indexOf(item), ArrayList(images.map { it.realPath() }))
            }
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            if (adapter.getItem(position) is PDFImage && !adapter.isEdit) setEdit(true)
            true
        }

        binding.createPdf.setOnClickListener {
            if (images.isEmpty()) toast("请先添加图片") else showCreatePdfDialog()
        }
        binding.llExport.setOnClickListener {
            if (images.isEmpty()) {
                toast("请先添加图片")
                return@setOnClickListener
            }
            showMaterialDialog {
                title(text = "导出")
                listItems(items = listOf("PDF", "Word"), selection = ShowExportDialogChoice(this@ImageToPdfActivity))
                negativeButton(text = "取消", click = ShowExportDialogDismiss)
            }
        }
        binding.llDeleteImage.setOnClickListener {
            // The selection is copied before launching, so taps during the await cannot change
            // what gets removed.
            val removeImgs = images.filter { it.select }.toMutableList()
            launch {
                // In scanner mode the stored records go first; the in-memory list shrinks only
                // after that await returns.
                if (isScanner) await { RemoveSelectImageCoroutine(this@ImageToPdfActivity, removeImgs)() }
                images.removeAll(removeImgs)
                setEdit(false)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        launch {
            pdfImagePackage = await { loadPackage() }
            showImages()
        }
    }

    private fun showImages() {
        // A fresh list on each call, so AddItem always sits last and the count below excludes it.
        adapter.setList(images + AddItem)
        binding.tvCount.text = "共${images.size}张"
    }

    private fun showSelectCount() {
        binding.tvSelectCount.text = "已选择${images.count { it.select }}张"
    }

    private fun setEdit(edit: Boolean) {
        // Flags are cleared both on entering and on leaving edit mode, so each edit session starts
        // with zero selected.
        images.forEach { it.select = false }
        adapter.isEdit = edit
        binding.llCreate.visibility = if (edit) View.GONE else View.VISIBLE
        binding.llDelete.visibility = if (edit) View.VISIBLE else View.GONE
        showSelectCount()
        showImages()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (adapter.isEdit) setEdit(false) else super.onBackPressed()
    }

    private fun pickImages() {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).forResult(REQUEST_PICK)
    }

    /** Starts the crop screen for the next picked image, if any is left. */
    private fun processNext() {
        // An empty queue ends the chain; each call opens at most one crop screen, and every crop
        // result calls processNext again, so three picked paths open three screens in turn.
        val path = toProcess.removeFirstOrNull() ?: return
        ImageProcessActivity.startActivityForResult(this, PDFImage().apply {
            yuantuPath = path
            createTime = System.currentTimeMillis()
        }, REQUEST_PROCESS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty crop result still advances the queue so the remaining images are
        // processed; a cancelled pick just returns.
        if (resultCode != Activity.RESULT_OK || data == null) {
            if (requestCode == REQUEST_PROCESS) processNext()
            return
        }
        when (requestCode) {
            REQUEST_PICK -> launch {
                val paths = await { OnActivityResultImgsCoroutine(data, this@ImageToPdfActivity)() }
                // Scanner mode queues every path for cropping; plain mode turns each path straight
                // into a PDFImage stamped with the current time.
                if (isScanner) {
                    toProcess.addAll(paths)
                    processNext()
                } else {
                    images.addAll(paths.map { PDFImage().apply { yuantuPath = it; createTime = System.currentTimeMillis() } })
                    showImages()
                }
            }
            REQUEST_PROCESS -> launch {
                // The processed image arrives under the "pdfimage" extra; it is saved before it is
                // shown, and only then does the next queued path start.
                val pdfImage = data.getSerializableExtra("pdfimage") as PDFImage
                await { saveScannerImage(pdfImage) }
                images.add(pdfImage)
                showImages()
                processNext()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (isScanner) {
            // Ids 1 and 2 are added only in scanner mode and are matched in onOptionsItemSelected;
            // other ids go to the superclass.
            menu.add(0, 1, 0, "扫描要求").setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).icon =
                fontIcon(CommunityMaterial.Icon2.cmd_help_circle_outline).apply(OnCreateOptionsMenuTintSize)
            menu.add(0, 2, 0, "扫描记录").setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).icon =
                fontIcon(CommunityMaterial.Icon2.cmd_history).apply(OnCreateOptionsMenuTint)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> showMaterialDialog(OnOptionsItemSelectedDialog)
            2 -> ScannerListActivity.startActivity(this)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    fun showCreatePdfDialog() {
        val dialogBinding = PdfDialogCreateBinding.inflate(layoutInflater)
        // The scanner-mode suggestion reads pdfImagePackage, so it needs loadData to have
        // finished.
        dialogBinding.etName.setText(if (isScanner) pdfImagePackage.name else NameUtils.pdfFileName())
        dialogBinding.checkBox.setOnCheckedChangeListener { _, checked ->
            dialogBinding.llEncrypt.visibility = if (checked) View.VISIBLE else View.GONE
        }
        showMaterialDialog {
            title(text = "生成PDF")
            customView(view = dialogBinding.root)
            // Without this a failed check would close the dialog; only the valid branch dismisses
            // it.
            noAutoDismiss()
            positiveButton(text = "生成") {
                val name = dialogBinding.etName.text.toString().trim()
                val encrypt = dialogBinding.checkBox.isChecked
                val managerPwd = dialogBinding.etManagerPwd.text.toString()
                val userPwd = dialogBinding.etUserPwd.text.toString()
                when {
                    name.isEmpty() -> toast("文件名不能为空")
                    // Encryption needs at least one password; with only a user password set,
                    // managerPwd still arrives as an empty string, not null.
                    encrypt && managerPwd.isEmpty() && userPwd.isEmpty() -> toast("请输入密码")
                    else -> {
                        it.dismiss()
                        // takeIf turns both passwords into null when encryption is off, and
                        // createPdf picks the unencrypted path from managerPwd being null.
                        createPdf(name, managerPwd.takeIf { encrypt }, userPwd.takeIf { encrypt })
                    }
                }
            }
            negativeButton(text = "取消") { it.dismiss() }
        }
    }

    private fun createPdf(name: String, managerPwd: String?, userPwd: String?) {
        // For example, the name "scan 1" gives "scan 1.pdf" in DocDirectory().
        val file = File(DocDirectory(), "$name.pdf")
        // Paths are taken now, so edits to images while the PDF is built do not change its pages.
        val paths = images.map { it.realPath() }
        launch {
            progressDialog.show("正在生成PDF...")
            val done = await {
                if (managerPwd == null) imagesToPdf(paths, file) else imagesToPdfWithPassword(paths, file, managerPwd, userPwd)
            }
            progressDialog.dismiss()
            // The progress dialog closes whether or not the conversion succeeded; the open-folder
            // dialog appears only when done is true.
            if (done) showMaterialDialog(ShowOpenDstDirDialog(file.name, this@ImageToPdfActivity, file.parentFile!!))
        }
    }

    fun showCreateWordDialog() {
        // Word export is for VIP users only; others get the prompt and nothing else happens.
        if (!common.isVip()) {
            common.showNeedVipDialog(this)
            return
        }
        val dialogBinding = PdfDialogWordCreateBinding.inflate(layoutInflater)
        dialogBinding.etName.setText(NameUtils.wordFileName())
        showMaterialDialog {
            title(text = "导出Word")
            customView(view = dialogBinding.root)
            positiveButton(text = "导出") {
                val name = dialogBinding.etName.text.toString().trim().ifEmpty { NameUtils.wordFileName() }
                // A snapshot, so the OCR count and the texts passed on come from the same list.
                val imgs = images.toList()
                val ocrCount = imgs.count { it.ocr }
                // With 4 images all OCR'd, their stored ocrText is exported directly; with none
                // OCR'd the user is asked about OCR first; with 1 to 3 the partial prompt gets 4
                // and that count. An empty list makes both counts 0, so the first branch wins.
                when (ocrCount) {
                    imgs.size -> runCreateWord(name, imgs.map { it.ocrText })
                    0 -> showMaterialDialog(WordOcrPrompt(this@ImageToPdfActivity, name, imgs))
                    else -> showMaterialDialog(WordPartialOcrPrompt(imgs.size, ocrCount, this@ImageToPdfActivity, name, imgs))
                }
            }
            negativeButton(text = "取消", click = WordCancelClick)
        }
    }

    fun ocrAndCreateWord(name: String, imgs: List<PDFImage>) {
        launch { OcrAndCreateWordCoroutine(imgs.toMutableList(), this@ImageToPdfActivity, name)() }
    }

    fun runCreateWord(name: String, texts: List<String>) {
        val file = File(DocDirectory(), "$name.docx")
        launch {
            progressDialog.show("正在导出Word...")
            // Unlike createPdf, no success value is checked; the open-folder dialog follows any
            // run that returns.
            await { RunCreateWordCoroutine(this@ImageToPdfActivity, texts, file.absolutePath)() }
            progressDialog.dismiss()
            showMaterialDialog(ShowOpenDstDirDialog(file.name, this@ImageToPdfActivity, file.parentFile!!))
        }
    }
}
