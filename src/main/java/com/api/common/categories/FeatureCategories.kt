package com.api.common.categories

import com.api.msg.CommonResponse.UserFeature
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * What the user holds of this feature: forever, uses left, or the day it ends.
 */
val UserFeature.vipDesc: String
    get() = when {
        times > 0 -> "VIP剩余${times}次"
        expireTime == 0L -> "永久VIP"
        else -> "VIP到期: " + SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(expireTime))
    }
