/*
 * Turns each WeChat pay response into a WeixinPayEvent on the default EventBus, with a success
 * flag and message text; every response, pay or not, then reaches the base class.
 */
package com.lx.app.es.wxapi

import com.mh.common.ui.event.WeixinPayEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class WXPayEntryActivity : Hilt_WXPayEntryActivity() {

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Error codes other than OK and cancel use errStr, or a generic failure text when
            // errStr is null or empty.
            val message = when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> "支付成功"
                BaseResp.ErrCode.ERR_USER_CANCEL -> "支付已取消"
                else -> resp.errStr.orEmpty().ifEmpty { "支付失败" }
            }
            EventBus.getDefault().post(WeixinPayEvent(resp.errCode == BaseResp.ErrCode.ERR_OK, message))
        }
        super.onResp(resp)
    }
}
