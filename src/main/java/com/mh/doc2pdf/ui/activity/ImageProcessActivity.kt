/*
 * Lets the user crop, clean up and optionally OCR one PDFImage passed in by intent, then returns
 * the edited PDFImage to the caller. loadData decodes the original image, corrects its EXIF
 * rotation and hands it to the crop view. cropImage writes the crop as a JPEG in a private "crop"
 * directory and switches the screen to processing mode. Processing mode offers cropped, enhanced
 * and black-and-white variants; the last two are made once by Tools and kept on the PDFImage. The
 * save menu item, or a successful return from OcrActivity, sends the same mutated PDFImage back
 * under the "pdfimage" extra.
 */
package com.mh.doc2pdf.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.api.common.await
import com.api.common.categories.launch
import com.api.common.categories.showBack
import com.api.common.categories.toast
import com.api.common.dialog.ProgressDialog
import com.api.common.ui.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mh.doc2pdf.R
import com.mh.doc2pdf.database.dao.PDFImageDao
import com.mh.doc2pdf.database.entity.PDFImage
import com.mh.doc2pdf.database.entity.PDFImageType
import com.mh.doc2pdf.databinding.PdfActivityImageProcessBinding
import com.obleren.tools.module.Tools
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

@AndroidEntryPoint
class ImageProcessActivity : Hilt_ImageProcessActivity() {
    companion object {

        const val EXTRA_PDF_IMAGE = "EXTRA_PDF_IMAGE"
        /**
         * Passes the PDFImage as a Serializable extra, which is why initView reads it back with
         * getSerializable. reqCode is handed back to the caller's onActivityResult.
         */
        fun startActivityForResult(
            activity: Activity,
            pdfImage: PDFImage,
            reqCode: Int
        ): Unit {

            val intent = Intent(activity, ImageProcessActivity::class.java)
            intent.putExtra(EXTRA_PDF_IMAGE, pdfImage)
            activity.startActivityForResult(intent, reqCode)
        }


    }

    /**
     * Created on first access; mkdir only has to make the last level because filesDir already
     * exists. Every crop, enhance and black-and-white output is written here, named by the current
     * millisecond timestamp.
     */
    val tempDir: String by lazy {
        val file = File(filesDir, "crop")
        if (!file.exists()) {
            file.mkdir()
        }
        file.absolutePath
    }

    @Inject
    lateinit var progressDialog: ProgressDialog

    @Inject
    lateinit var tools: Tools

    /**
     * Every handler mutates this one object. It is replaced wholesale when OcrActivity returns,
     * and it is what saveImageAndFinish hands back.
     */
    lateinit var pdfImage: PDFImage

    @Inject
    lateinit var pdfImageDao: PDFImageDao

    override fun initView(
        binding: PdfActivityImageProcessBinding,
        savedInstanceState: Bundle?
    ): Unit {
        super.initView(binding, savedInstanceState)
        showBack(this)
        // The non-null cast throws if the extra is absent, so callers must go through
        // startActivityForResult above.
        pdfImage = intent.extras?.getSerializable(EXTRA_PDF_IMAGE) as PDFImage
        title = "裁剪"
        progressDialog.cancelOnTouchOutside(false)
        binding.llCrop.visibility = View.VISIBLE
        binding.llProcess.visibility = View.GONE
        binding.civImage.setHandler(Handler(Looper.getMainLooper()))
        // The label text itself holds the toggle state, and taps are ignored until the crop view
        // reports isAlreadyCrop. With "全选" showing, a tap selects the full image and relabels to
        // "自动", so the next tap runs smartCrop and flips the label back.
        binding.llEditFull.setOnClickListener {
            if (!binding.civImage.isAlreadyCrop) {
                return@setOnClickListener
            }
            if (binding.tvFull.text.toString() == "全选") {
                binding.tvFull.text = "自动"
                binding.civImage.setFullImgCrop()
            } else {
                binding.tvFull.text = "全选"
                binding.civImage.smartCrop()
            }
        }
        binding.llEditNext.setOnClickListener {
            cropImage()
        }
        binding.llYuantu.setOnClickListener {
            imageProcess(PDFImageType.Caijian)
        }

        binding.llZengqiang.setOnClickListener {
            imageProcess(PDFImageType.Zengqiang)
        }
        binding.llHeibai.setOnClickListener {
            imageProcess(PDFImageType.Heibai)
        }



        binding.cvOcr.setOnClickListener {
            ocr()
        }
        // Stays hidden until cropImage succeeds, so OCR never runs on an uncropped image.
        binding.cvOcr.visibility=View.GONE
    }

    /**
     * If pdfImage.ocr is already true, recognition is skipped and the stored ocrText is reused.
     * Otherwise tools.ocr runs inside await and the result labels are joined one per line, for
     * example "a" and "b" become "a\nb". The flag is then set so a repeat tap goes straight to
     * OcrActivity.
     */
    private fun ocr() {
        launch {
            if(pdfImage.ocr) {
                OcrActivity.startActivityForResult(
                    activity,
                    pdfImage,
                    1000
                )
            } else {
                progressDialog.show("OCR中...")
                val result = await {
                    tools.ocr(pdfImage.realPath())
                }
                progressDialog.dismiss()
                pdfImage.ocrText = result.map {
                    it.label
                }.joinToString("\n")
                pdfImage.ocr = true
                OcrActivity.startActivityForResult(
                    activity,
                    pdfImage,
                    1000
                )
            }
        }
    }

    /**
     * The key "pdfimage" matches the one onActivityResult reads from OcrActivity, so both paths
     * return the same shape of result.
     */
    private fun saveImageAndFinish() {

        val intent = Intent().apply {
            putExtra("pdfimage", pdfImage)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Highlights the chosen tab in orange and resets the other two to the primary colour. Enhanced
     * and black-and-white images are both derived from caijianPath, not the original. Each is
     * generated only while its path is empty, so later taps reuse the cached file instead of
     * reprocessing.
     */
    private fun imageProcess(type: PDFImageType) {

        launch {
            when (type) {
                PDFImageType.Caijian -> {
                    binding.tvYuantu.setTextColor(resources.getColor(R.color.color_orange_500))

                    binding.tvZengqiang.setTextColor(resources.getColor(R.color.primaryTextColor))
                    binding.tvHeibai.setTextColor(resources.getColor(R.color.primaryTextColor))
                    pdfImage.chooseImageType = PDFImageType.Caijian
                    showImage()
                }
                PDFImageType.Zengqiang -> {
                    binding.tvZengqiang.setTextColor(resources.getColor(R.color.color_orange_500))
                    binding.tvYuantu.setTextColor(resources.getColor(R.color.primaryTextColor))
                    binding.tvHeibai.setTextColor(resources.getColor(R.color.primaryTextColor))
                    if (pdfImage.zengqiangPath.isEmpty()) {
                        progressDialog.show("正在处理")

                        pdfImage.zengqiangPath = await {
                            // A timestamp name gives every generated file a fresh name, so an
                            // earlier output is not overwritten.
                            val outPath = "$tempDir/${System.currentTimeMillis()}.jpg"
                            tools.tupianZengqiang(pdfImage.caijianPath, outPath)
                            Log.i("tools","zq:$outPath")
                            outPath
                        }
                        progressDialog.dismiss()
                    }
                    pdfImage.chooseImageType = PDFImageType.Zengqiang

                    showImage()

                }
                PDFImageType.Heibai -> {
                    binding.tvHeibai.setTextColor(resources.getColor(R.color.color_orange_500))
                    binding.tvZengqiang.setTextColor(resources.getColor(R.color.primaryTextColor))
                    binding.tvYuantu.setTextColor(resources.getColor(R.color.primaryTextColor))
                    if (pdfImage.heibaiPath.isEmpty()) {

                        progressDialog.show("正在处理")
                        pdfImage.heibaiPath = await {
                            val outPath = "$tempDir/${System.currentTimeMillis()}.jpg"
                            tools.tupianHeibai(pdfImage.caijianPath, outPath)
                            outPath
                        }
                        progressDialog.dismiss()
                    }
                    pdfImage.chooseImageType = PDFImageType.Heibai

                    showImage()


                }
                else -> {
                }
            }
        }
    }

    /**
     * Displays whatever pdfImage.realPath() gives for the current state. The memory cache is
     * skipped, so each call loads from the disk cache or the file rather than reusing an in-memory
     * copy.
     */
    fun showImage() {
        Glide.with(context)
            .load(
                pdfImage.realPath()
            )
            .diskCacheStrategy(
                DiskCacheStrategy.ALL
            )
            .dontTransform()
            .skipMemoryCache(true)
            .into(binding.ivImage)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.pdf_menu_image_save, menu)
        // Saving is hidden while cropping; cropImage makes it visible once a cropped file exists.
        saveItem = menu.findItem(R.id.menu_save)
        saveItem.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    lateinit var saveItem: MenuItem

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_save) {

            saveImageAndFinish()

            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Both the decode-and-rotate step and handing the bitmap to the crop view run inside await. A
     * null decode dismisses the dialog, shows a toast and stops, leaving the crop view empty.
     */
    override fun loadData() {
        super.loadData()
        launch {

            progressDialog.show("正在加载...")
            val img: Bitmap = await {
                amendRotatePhoto(pdfImage.yuantuPath)
            } ?: run {
                progressDialog.dismiss()
                toast("图片加载失败")
                return@launch
            }
            await {
                binding.civImage.setImageToCrop(img)
            }
            progressDialog.dismiss()
        }

    }

    /**
     * The crop is compressed to JPEG at quality 90, then the stream is closed and the bitmap
     * recycled. A false return from compress or any exception yields null, which leads to a "裁剪失败"
     * toast. On success the screen switches to processing mode with the cropped variant selected.
     */
    private fun cropImage() {
        launch {
            progressDialog.show("正在处理")
            val path = await {
                val bit = binding.civImage.crop()
                val outPath = "$tempDir/${System.currentTimeMillis()}.jpg"
                try {
                    val out =
                        FileOutputStream(outPath)
                    val written = bit.compress(Bitmap.CompressFormat.JPEG, 90, out)
                    out.close()
                    bit.recycle()
                    if (!written) return@await null
                } catch (e: java.lang.Exception) {
                    return@await null
                }
                outPath
            }
            progressDialog.dismiss()
            if (path == null) {
                toast("裁剪失败")
                return@launch
            }
            pdfImage.caijianPath = path

            pdfImage.chooseImageType = PDFImageType.Caijian

            binding.llCrop.visibility = View.GONE
            binding.llProcess.visibility = View.VISIBLE
            binding.cvOcr.visibility = View.VISIBLE
            Glide.with(context).load(path).into(binding.ivImage)
            binding.tvYuantu.setTextColor(resources.getColor(R.color.color_orange_500))

            title = "图片处理"
            saveItem.isVisible = true
        }
    }

    fun amendRotatePhoto(path: String): Bitmap? {

        // 获取bitmap
        val options = BitmapFactory.Options()
        // RGB_565 uses 2 bytes per pixel instead of the default 4 and has no alpha channel. A
        // 4000x3000 photo then takes about 24 MB rather than 48 MB.
        options.inPreferredConfig = Bitmap.Config.RGB_565

        // Returns null only when the file cannot be decoded; loadData treats that as a load
        // failure.
        val bitmap = BitmapFactory.decodeFile(path, options) ?: return null

        val angle = readPictureDegree(path)
        return rotaingImageView(angle, bitmap)

    }

    /**
     * Only the three plain rotation tags map to an angle. Flipped or transposed orientations, a
     * missing tag and an unreadable file all give 0, meaning no rotation.
     */
    fun readPictureDegree(path: String): Int {
        var degree = 0
        try {
            val exifInterface = ExifInterface(path)
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )

            when (orientation) {

                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90

                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180

                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270

                else -> {
                }
            }

        } catch (e: IOException) {

            e.printStackTrace()

        }

        return degree

    }

    /**
     * A 4000x3000 bitmap rotated by 90 comes out as 3000x4000. If the copy runs out of memory, the
     * unrotated input is returned. The input is recycled only when a distinct rotated copy was
     * made, so callers must not reuse it afterwards.
     */
    fun rotaingImageView(angle: Int, bitmap: Bitmap): Bitmap {

        // 旋转图片 动作

        if (angle == 0) {
            return bitmap
        }
        var returnBm: Bitmap? = null
        val matrix = Matrix()

        matrix.postRotate(angle.toFloat())

        try {

            returnBm = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )

        } catch (e: OutOfMemoryError) {
            // keep the unrotated bitmap when there is not enough memory
        }

        if (returnBm == null) {

            returnBm = bitmap

        }

        if (bitmap != returnBm) {

            bitmap.recycle()

        }

        return returnBm

    }

    /**
     * Only RESULT_OK for request 1000, the OcrActivity round trip, is handled. The returned
     * PDFImage replaces the local one and is passed straight back to this activity's caller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    1000 -> {

                        pdfImage =
                            data?.extras?.getSerializable("pdfimage")
                                    as PDFImage

                        saveImageAndFinish()
                    }
                }
            }
        }
    }

    /**
     * Clears both image views so they no longer hold references to their bitmaps after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.civImage.setImageDrawable(null)
        binding.ivImage.setImageDrawable(null)
    }

}
