/*
 * Lists saved scan packages from the database and lets the user open one, rename it or delete it.
 * loadData fetches every package with its images inside await, then passes the result to the
 * adapter with setList. It runs on every onResume and again after each rename or delete, so the
 * list follows the stored data. Tapping a row opens the package in ImageToPdfActivity; its more
 * button opens a bottom sheet whose choices lead to a rename dialog or to deletion of the package
 * rows and image files. scannerListAdapter is assigned in initView, so loadData depends on
 * initView having run first.
 */
package com.mh.doc2pdf.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputType
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.GridItem
import com.afollestad.materialdialogs.bottomsheets.gridItems
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.api.common.await
import com.api.common.categories.fontIcon
import com.api.common.categories.launch
import com.api.common.categories.showBack
import com.api.common.categories.toast
import com.api.common.categories.withTheme
import com.api.common.icon.AntDesign
import com.mh.doc2pdf.R
import com.mh.doc2pdf.database.dao.PDFImageDao
import com.mh.doc2pdf.database.dao.PDFImagePackageDao
import com.mh.doc2pdf.database.entity.PDFImages
import com.mh.doc2pdf.databinding.PdfActivityScannerListBinding
import com.mh.doc2pdf.ui.adapter.ScannerListAdapter
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class ScannerListActivity : Hilt_ScannerListActivity(R.layout.pdf_activity_scanner_list) {

    @Inject
    lateinit var pdfImageDao: PDFImageDao

    @Inject
    lateinit var pdfImagePackageDao: PDFImagePackageDao

    /**
     * Lateinit and set in initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scannerListAdapter: ScannerListAdapter

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as an application context,
         * start this screen.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ScannerListActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    /**
     * Bottom-sheet grid item that shows an already built drawable, here a font icon, rather than a
     * resource id.
     */
    data class DrawableGridItem(
        val drawable: Drawable,
        override val title: String
    ) : GridItem {
        override fun populateIcon(imageView: ImageView) {
            imageView.setImageDrawable(drawable)
        }
    }

    override fun initView(binding: PdfActivityScannerListBinding, savedInstanceState: Bundle?) {
        super.initView(binding, savedInstanceState)
        showBack()
        title = "扫描记录"

        scannerListAdapter = ScannerListAdapter().apply {
            binding.recycler.adapter = this
        }

        binding.recycler.layoutManager = LinearLayoutManager(context)

        scannerListAdapter.apply {
            // Registers both the whole row and its more button as child click targets, so the
            // single listener below tells them apart by view id.
            addChildClickViewIds(R.id.root, R.id.ll_more)

            setOnItemChildClickListener { adapter, view, position ->
                val pdfImages = adapter.getItem(position) as PDFImages
                when (view.id) {
                    R.id.root -> {
                        // Opens the tapped package in ImageToPdfActivity, passing its name and id.
                        ImageToPdfActivity.startActivity(
                            context,
                            pdfImages.pdfImagePackage.name,
                            true,
                            pdfImages.pdfImagePackage.id
                        )
                    }

                    R.id.ll_more -> {
                        showMoreDialog(pdfImages)

                    }
                }
            }
        }
    }

    private fun showMoreDialog(pdfImages: PDFImages) {

        // The order of this list is the contract for the click handler below: index 0 renames and
        // index 1 deletes.
        val items = listOf(
            DrawableGridItem(
                fontIcon(
                    AntDesign.Icon.ant_edit_outline,
                ).apply {

                    colorRes = R.color.color_orange_500
                    sizeDp = 40
                },

                "重命名"
            ),
            DrawableGridItem(
                fontIcon(
                    AntDesign.Icon.ant_delete_outline,
                ).apply {

                    colorRes = R.color.color_red_500
                    sizeDp = 40
                },
                "删除"
            ),
        )

        MaterialDialog(withTheme(R.style.customDialogBg), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            gridItems(items) { _, index, _ ->
                when (index) {
                    0 -> {
                        showRenameDialog(pdfImages)
                    }

                    1 -> {
                        // Removes the package row, then its image rows by package id, then every
                        // non-empty cropped, enhanced and black-and-white path on disk; the list
                        // reloads only after all of these finish.
                        launch {
                            await {
                                pdfImagePackageDao.delete(pdfImages.pdfImagePackage)
                                pdfImageDao.deleteByPackageId(pdfImages.pdfImagePackage.id)
                                pdfImages.pdfImages.flatMap { listOf(it.caijianPath, it.zengqiangPath, it.heibaiPath) }
                                    .filter { it.isNotEmpty() }.forEach { File(it).delete() }
                            }
                            loadData()
                        }
                    }
                }
            }
            // Binds the dialog to this activity's lifecycle so it is dismissed when the activity
            // is destroyed.
            lifecycleOwner(this@ScannerListActivity)
        }
    }

    private fun showRenameDialog(pdfImages: PDFImages) {
        MaterialDialog(withTheme(R.style.customDialogBg)).show {
            title(text = "重命名")
            // An empty name only shows a toast, and nothing is written.
            input(hint = "请输入名字", inputType = InputType.TYPE_CLASS_TEXT) { _, text ->
                if (text.isEmpty()) {
                    toast("名字不能为空")
                } else {
                    // Sets the name on the in-memory entity first, since update persists that same
                    // object.
                    pdfImages.pdfImagePackage.name = text.toString()

                    launch {
                        await {
                            pdfImagePackageDao.update(pdfImages.pdfImagePackage)
                        }
                        loadData()
                    }
                }
            }
            positiveButton(text = "确定")
            negativeButton(text = "取消")
            lifecycleOwner(this@ScannerListActivity)
        }

    }

    /**
     * Queries inside await, then replaces the adapter's whole list with the result, so deleted
     * packages disappear and renamed ones show their new names.
     */
    override fun loadData() {
        super.loadData()

        launch {
            val imgs = await {
                pdfImagePackageDao.pdfImages()
            }

            scannerListAdapter.setList(imgs)
        }

    }

    override fun onResume() {
        super.onResume()

        // Reloading on every resume brings in changes made while this screen was hidden.
        loadData()
    }

}
