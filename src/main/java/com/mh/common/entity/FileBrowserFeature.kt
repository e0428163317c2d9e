/*
 * Maps each feature level to a string key and looks an entry up by that key, wrapping the outcome
 * in a DataResult.
 */
package com.mh.common.entity

import com.api.common.DataResult

enum class FileBrowserFeature(val feature: String) {
    FREE("free"),
    FB_VIP_ONE_TIMES("filebrowser.vip.one.times"),
    FB_VIP_ONE_MONTH("filebrowser.vip.one.month"),
    FB_VIP_ONE_YEAR("filebrowser.vip.one.year"),
    FB_VIP_FOREVER("filebrowser.vip.forever");

    companion object {
        /**
         * Scans values() in declaration order and returns the first entry whose key matches
         * exactly, case included.
         */
        fun featureBy(feature: String): DataResult<FileBrowserFeature> {
            values().forEach {
                if (it.feature == feature) {
                    return DataResult.Success(it)
                }
            }
            // Reached only when no key matches, so unknown strings give an Error instead of
            // throwing.
            return DataResult.Error("", "没有")
        }
    }
}
