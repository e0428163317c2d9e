package com.api.common.util.alipay

/**
 * Reads an Alipay authorisation answer: resultStatus from the map, the rest from its "result"
 * string (key=value pairs joined by &, values optionally in quotes when removeBrackets).
 */
class AuthResult(rawResult: Map<String, String>, removeBrackets: Boolean) {

    val resultStatus: String? = rawResult["resultStatus"]

    var resultCode: String? = null
        private set

    var alipayOpenId: String? = null
        private set

    var authCode: String? = null
        private set

    init {
        rawResult["result"].orEmpty().split("&").forEach {
            val key = it.substringBefore("=")
            var value = it.substringAfter("=", "")
            if (removeBrackets) value = value.removeSurrounding("\"")
            when (key) {
                "result_code" -> resultCode = value
                "alipay_open_id" -> alipayOpenId = value
                "auth_code" -> authCode = value
            }
        }
    }
}
