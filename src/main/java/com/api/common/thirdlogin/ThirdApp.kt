package com.api.common.thirdlogin

import java.io.Serializable

/**
 * Serializable, so CommonCache can keep the last one used.
 */
sealed class ThirdApp(val appName: String) : Serializable {
    class NoLogin : ThirdApp("none")
    class WeixinApp : ThirdApp("weixin")
    class AlipayApp : ThirdApp("alipay")
}
