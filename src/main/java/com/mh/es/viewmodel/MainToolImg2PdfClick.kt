/*
 * Opens the image-to-PDF screen through model.doc2Pdf and counts the tap as a main_tool_img2pdf
 * analytics event.
 */
package com.mh.es.viewmodel

import com.api.common.ui

/**
 * 图片生成PDF工具点击监听器。
 */
class MainToolImg2PdfClick(
    /**
     * viewmodel
     */
    private val model: MainViewModel
) : () -> Unit {

    override fun invoke() {
        // 打开图片生成PDF页面
        ui {
            model.doc2Pdf.showImageToPdfActivity()
        }
        // 友盟统计
        model.common.umengEvent(map = mutableMapOf("main_tool_img2pdf" to 1))
    }
}
