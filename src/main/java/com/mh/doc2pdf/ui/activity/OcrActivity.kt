/*
 * Shows the OCR text of one PDFImage in an editable field beside its source picture, and returns
 * the edited text to the caller. The image arrives as a serializable extra set by
 * startActivityForResult. The save menu action writes the field back into that same object and
 * finishes with RESULT_OK. VIP users can also export the field's text to a .docx file in the
 * shared Documents directory.
 */
package com.mh.doc2pdf.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import com.api.common.await
import com.api.common.categories.copyContentToClipboard
import com.api.common.categories.fontIcon
import com.api.common.categories.launch
import com.api.common.categories.showBack
import com.api.common.categories.showMaterialDialog
import com.api.common.categories.toast
import com.api.common.categories.toggleVisible
import com.api.common.dialog.ProgressDialog
import com.api.common.icon.Phosphor
import com.api.common.ui.BaseActivity
import com.mh.common.module.Common
import com.mh.common.ui.event.OpenPathEvent
import com.mh.common.util.NameUtils
import com.mh.doc2pdf.R
import com.mh.doc2pdf.database.entity.PDFImage
import com.mh.doc2pdf.databinding.PdfActivityOcrBinding
import com.mikepenz.iconics.utils.sizeDp
import com.obleren.tools.module.Tools
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/**
 * Ocr识别结果页面
 */
@AndroidEntryPoint
class OcrActivity : Hilt_OcrActivity() {

    @Inject
    lateinit var common: Common

    @Inject
    lateinit var tools: Tools

    /**
     * Set in initView from the intent extra; it must be set before the save action can read it.
     */
    lateinit var pdfImage: PDFImage

    @Inject
    lateinit var progressDialog: ProgressDialog

    override fun initView(binding: PdfActivityOcrBinding, savedInstanceState: Bundle?) {
        super.initView(binding, savedInstanceState)
        showBack()
        title = "识别结果"
        // The non-null cast throws if the activity was started without an image under
        // EXTRA_PDF_IMAGE.
        pdfImage = intent.extras?.getSerializable(EXTRA_PDF_IMAGE) as PDFImage
        binding.etOcr.setText(pdfImage.ocrText)
        progressDialog.cancelOnTouchOutside(false)

        // Loads the source picture straight from its file path, so the user can check the
        // recognized text against it.
        binding.pvImage.setImageDrawable(Drawable.createFromPath(pdfImage.realPath()))

        binding.ivCopy.setImageDrawable(fontIcon(Phosphor.Icon.pho_copy_thin).apply { sizeDp = 24 })
        binding.ivWord.setImageDrawable(fontIcon(Phosphor.Icon2.pho_upload_thin).apply { sizeDp = 24 })
        binding.ivJiaodui.setImageDrawable(
            fontIcon(Phosphor.Icon.pho_file_search_thin).apply { sizeDp = 24 })

        binding.llCopy.setOnClickListener {
            //复制到剪贴板
            this.copyContentToClipboard(binding.etOcr.text.toString())
            toast("内容已复制")
        }
        binding.llWord.setOnClickListener {
            //导出Word
            exportOcrToWord()
        }
        // The picture is shown or hidden on each tap.
        binding.llJiaodui.setOnClickListener {
            //校对原文
            binding.llImage.toggleVisible()
        }
    }

    private fun exportOcrToWord() {
        // Non-VIP users get the upgrade dialog and no file is written.
        if (!common.isVip()) {
            common.showNeedVipDialog(this)
            return
        }
        launch {
            progressDialog.show("正在导出Word...")
            // The .docx suffix is appended here, so the same fileName is reused in the success
            // message.
            val fileName = NameUtils.wordFileName()
            val outPath = File(docDir, "$fileName.docx").absolutePath
            // The Word calls run inside await, off the UI flow, and the dialog below waits until
            // the file is saved and closed.
            await {
                val word = tools.wordOpen(outPath)
                tools.wordAddText(word, binding.etOcr.text.toString())
                tools.wordSaveAndClose(word)
            }
            progressDialog.dismiss()
            showMaterialDialog {
                title(text = "已导出")
                message(text = "\"${fileName}.docx\"已经成功导出, 是否打开输出目录?")
                positiveButton(text = "打开") {
                    // Posts an event carrying the directory path instead of opening it here.
                    common.postEvent(OpenPathEvent(docDir))
                }
                negativeButton(text = "取消")
            }
        }
    }

    override fun loadData() {
        super.loadData()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.pdf_menu_ocr, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            //保存结果
            val intent = Intent()
            // Copies the edited text back into the received object, so the caller gets the user's
            // corrections and not the original OCR result.
            pdfImage.ocrText = binding.etOcr.text.toString()
            // The result is stored under the key "pdfimage", not EXTRA_PDF_IMAGE.
            intent.putExtra("pdfimage", pdfImage)
            setResult(RESULT_OK, intent)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Computed once, on first use by the export. mkdir creates only the Documents folder itself,
     * not any missing parents.
     */
    val docDir: String by lazy {
        val docDir = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOCUMENTS)
        if (!docDir.exists()) {
            docDir.mkdir()
        }
        docDir.absolutePath
    }

    companion object {

        const val EXTRA_PDF_IMAGE = "EXTRA_PDF_IMAGE"

        /**
         * Callers must read the result in their own onActivityResult using reqCode.
         */
        fun startActivityForResult(activity: Activity, pdfImage: PDFImage, reqCode: Int) {
            val intent = Intent(activity, OcrActivity::class.java)
            intent.putExtra(EXTRA_PDF_IMAGE, pdfImage)
            activity.startActivityForResult(intent, reqCode)
        }
    }
}
