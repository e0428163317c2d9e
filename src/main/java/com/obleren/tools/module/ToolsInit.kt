/*
 * Prepares OCR and crop detection in the background at startup. `initContext` starts an IO
 * coroutine on `GlobalScope` and returns at once. The coroutine extracts the model files under
 * `filesDir/ppocr`, initializes `Predictor` and then builds the `SmartCropper` detector.
 */
package com.obleren.tools.module

import android.content.Context
import com.api.common.init.Init
import com.blankj.utilcode.util.ZipUtils
import com.obleren.tools.jni.ToolsCore
import com.obleren.tools.ocr.OCRUtils
import com.obleren.tools.ocr.Predictor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.pqpo.smartcropperlib.SmartCropper

/**
 * 工具初始化
 *
 * OCR模型需要解压，在IO线程中初始化
 */
class ToolsInit : Init {

    override fun initContext(context: Context) {
        // 异步初始化OCR模型
        GlobalScope.launch(Dispatchers.IO) {
            // Copies the asset to `ppocr/ocr.bin`; native `exportFile` then writes `ocr.zip` from
            // it.
            OCRUtils.copyFileFromAssets(context, "ocr.bin", File(context.filesDir, "ppocr/ocr.bin").absolutePath)
            ToolsCore.exportFile(File(context.filesDir, "ppocr/ocr.bin").absolutePath, File(context.filesDir, "ppocr/ocr.zip").absolutePath)
            // Unzipping must create the model directory and the label file whose paths
            // `Predictor.init` is given below.
            ZipUtils.unzipFile(File(context.filesDir, "ppocr/ocr.zip"), File(context.filesDir, "ppocr"))
            Predictor.getInstance().init(context, File(context.filesDir, "ppocr/models/ocr_v2_for_cpu").absolutePath, File(context.filesDir, "ppocr/labels/ppocr_keys_v1.txt").absolutePath)

            // 初始化裁切模型
            SmartCropper.buildImageDetector(context)
        }
    }

}
