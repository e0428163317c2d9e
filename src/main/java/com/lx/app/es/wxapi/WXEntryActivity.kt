/*
 * Passes WeChat login authorization replies (SendAuth.Resp) to thirdLogin, then lets the base
 * class handle every response.
 */
package com.lx.app.es.wxapi

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WXEntryActivity : Hilt_WXEntryActivity() {

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) thirdLogin.onResp(resp)
        super.onResp(resp)
    }
}
