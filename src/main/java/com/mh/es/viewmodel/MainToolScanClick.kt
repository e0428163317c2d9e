/*
 * Opens the scanner-to-PDF screen through model.doc2Pdf and counts the tap as a main_tool_scan
 * analytics event.
 */
package com.mh.es.viewmodel

import com.api.common.ui

/**
 * 扫描生成PDF工具点击监听器。
 */
class MainToolScanClick(
    /**
     * viewmodel
     */
    private val model: MainViewModel
) : () -> Unit {

    override fun invoke() {
        // 打开扫描生成PDF页面
        ui {
            model.doc2Pdf.showScannerToPdfActivity()
        }
        // 友盟统计
        model.common.umengEvent(map = mutableMapOf("main_tool_scan" to 1))
    }
}
