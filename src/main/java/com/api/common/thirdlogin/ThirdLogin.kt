/*
 * Declares the steps of a login through a ThirdApp: checking support, remembering the last app,
 * opening it from an activity, getting an open id, and handling the WeChat SDK's request and
 * SendAuth response. Results come back as DataResult.
 */
package com.api.common.thirdlogin

import android.app.Activity
import com.api.common.DataResult
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth

interface ThirdLogin {
    fun logout()
    fun isSupport(thirdApp: ThirdApp): Boolean
    fun lastThirdApp(): ThirdApp
    fun saveLastThirdApp(thirdApp: ThirdApp)
    fun needOpen(thirdApp: ThirdApp): Boolean
    fun openThirdApp(thirdApp: ThirdApp, activity: Activity): DataResult<String>
    fun getOpenId(thirdApp: ThirdApp): DataResult<String>
    fun onReq(req: BaseReq): DataResult<Boolean>
    fun onResp(resp: SendAuth.Resp): DataResult<Boolean>
}
