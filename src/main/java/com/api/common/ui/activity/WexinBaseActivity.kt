/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent hand the incoming intent to an IWXAPI
 * built with the cached weixinAppId. If the SDK does not handle the intent, the activity finishes
 * at once. Requests are forwarded to ThirdLogin before closing. Responses are not forwarded
 * anywhere from this class.
 */
package com.api.common.ui.activity

import android.content.Intent
import android.os.Bundle
import com.api.common.cache.CommonCache
import com.api.common.thirdlogin.ThirdLogin
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Receives WeChat's callbacks: each answer is handed to onReq/onResp, then the screen closes.
 */
@AndroidEntryPoint
open class WexinBaseActivity : Hilt_WexinBaseActivity(), IWXAPIEventHandler {

    @Inject
    lateinit var cache: CommonCache

    @Inject
    lateinit var thirdLogin: ThirdLogin

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This relies on cache having been injected during super.onCreate; onCreate cannot read it
        // any earlier.
        api = WXAPIFactory.createWXAPI(this, cache.getAppConfig("weixinAppId"))
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent() return the latest callback rather than the one that launched
        // the activity.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {
        thirdLogin.onReq(req)
        finish()
    }

    override fun onResp(resp: BaseResp) {
        finish()
    }
}
