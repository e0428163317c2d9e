/*
 * Opens the OCR screen through model.doc2Pdf and counts the tap as a main_tool_ocr analytics
 * event.
 */
package com.mh.es.viewmodel

import com.api.common.ui

/**
 * OCR图片识别工具点击监听器。
 */
class MainToolOcrClick(
    /**
     * viewmodel
     */
    private val model: MainViewModel
) : () -> Unit {

    override fun invoke() {
        // 打开OCR识别页面
        ui {
            model.doc2Pdf.showOCRActivity()
        }
        // 友盟统计
        model.common.umengEvent(map = mutableMapOf("main_tool_ocr" to 1))
    }
}
