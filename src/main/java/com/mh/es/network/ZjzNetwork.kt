/*
 * Contract for fetching the help and photo-size replies, each wrapped in a DataResult.
 */
package com.mh.es.network

import com.api.common.DataResult
import com.zjz.msg.ZjzResponse

interface ZjzNetwork {
    fun help(): DataResult<ZjzResponse.HelpResp>
    fun photoSize(): DataResult<ZjzResponse.PhotoSizeResp>
}
