/*
 * Handles WeChat and Alipay login and keeps its state in CommonCache under fixed keys. For Alipay,
 * openThirdApp fetches auth info from the backend, runs the Alipay auth flow and caches the open
 * id on success. For WeChat, openThirdApp only sends an auth request. The code arrives later
 * through onResp, which caches it, and getWeixinOpenId trades that code with the backend for an
 * open id that it also caches. needOpen and getOpenId read these cached values, and logout resets
 * the last app and blanks both open ids.
 */
package com.api.common.thirdlogin

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.alipay.sdk.app.AuthTask
import com.api.common.DataResult
import com.api.common.cache.CommonCache
import com.api.common.network.CommonNetwork
import com.api.common.util.alipay.AuthResult
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_AUTH_DENIED
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_USER_CANCEL
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import okhttp3.OkHttpClient

class ThirdLoginImpl(
    val context: Context,
    val cache: CommonCache,
    val network: CommonNetwork,
    val okHttpClient: OkHttpClient
) : ThirdLogin {

    /**
     * key_weixin_appid is read through getAppConfig; every other key is read and written with get
     * and set.
     */
    private val key_last_login = "com.api.common.last.login"
    private val key_weixin_appid = "weixinAppId"
    private val key_weixin_code = "com.api.commmon.weixin.code"
    private val key_weixin_openid = "com.api.commmon.weixin.openid"
    private val key_alipay_code = "com.api.commmon.alipay.code"
    private val key_alipay_auth_info = "com.api.commmon.alipay.auth.info"
    private val key_alipay_openid = "com.api.commmon.alipay.openid"

    /**
     * Open ids are set to empty strings, not removed. needOpen still returns true afterwards,
     * because the last app becomes NoLogin.
     */
    override fun logout() {
        cache.set(key_last_login, ThirdApp.NoLogin())
        cache.set(key_weixin_openid, "")
        cache.set(key_alipay_openid, "")
    }

    /**
     * WeChat counts only when an app id is configured and the WeChat app is installed. Alipay is
     * always reported as supported, and any other ThirdApp is not.
     */
    override fun isSupport(thirdApp: ThirdApp): Boolean {
        if (thirdApp is ThirdApp.WeixinApp) {
            val appId = cache.getAppConfig(key_weixin_appid)
            if (appId == "") return false
            val api = WXAPIFactory.createWXAPI(context, appId)
            return api.isWXAppInstalled
        } else if (thirdApp is ThirdApp.AlipayApp) {
            return true
        }
        return false
    }

    override fun lastThirdApp(): ThirdApp {
        return cache.get(key_last_login) ?: ThirdApp.NoLogin()
    }

    override fun saveLastThirdApp(thirdApp: ThirdApp) {
        cache.set(key_last_login, thirdApp)
    }

    /**
     * Example: if the last app was WeixinApp and a WeChat open id is cached, this returns false.
     * If nothing was saved, or the open id for the given app is null, it returns true.
     */
    override fun needOpen(thirdApp:ThirdApp): Boolean {
        if (lastThirdApp().appName == ThirdApp.NoLogin().appName) return true
        if (thirdApp is ThirdApp.WeixinApp) {
            return cache.get<String>(key_weixin_openid) == null
        } else if (thirdApp is ThirdApp.AlipayApp) {
            return cache.get<String>(key_alipay_openid) == null
        }
        return true
    }

    override fun openThirdApp(thirdApp: ThirdApp, activity: Activity): DataResult<String> {
        return if (thirdApp is ThirdApp.WeixinApp) {
            openWeixin()
        } else if (thirdApp is ThirdApp.AlipayApp) {
            openAlipay(activity)
        }else{
            DataResult.Error("","不支持")
        }
    }

    private fun openAlipay(activity: Activity): DataResult<String> {
        return when (val resp = network.userAlipayLogin()) {
            is DataResult.Success -> {
                val authInfo = resp.data.authInfo
                val task = AuthTask(activity)
                // Success needs both resultStatus 9000 and resultCode 200. Any other result
                // returns 授权失败 and leaves the cache untouched.
                val result = AuthResult(task.authV2(authInfo, true), true)
                if (TextUtils.equals(result.resultStatus, "9000")
                    && TextUtils.equals(result.resultCode, "200")
                ) {
                    cache.set(key_alipay_openid, result.alipayOpenId)
                    cache.set(key_alipay_auth_info, authInfo)
                    cache.set(key_alipay_code, result.authCode)
                    DataResult.Success("ok")
                } else {
                    DataResult.Error("", "授权失败")
                }
            }
            is DataResult.Error -> DataResult.Error(resp.code, resp.msg)
        }
    }

    /**
     * Success only means the request was sent. The result of sendReq is ignored, and the auth code
     * reaches this class later through onResp.
     */
    private fun openWeixin(): DataResult<String> {
        val appId = cache.getAppConfig(key_weixin_appid)
        val api = WXAPIFactory.createWXAPI(context, appId)
        api.registerApp(appId)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The state is a fixed string, and onResp does not check it.
        req.state = "wechat_sdk_demo_test"
        api.sendReq(req)
        return DataResult.Success("ok")
    }

    override fun getOpenId(thirdApp: ThirdApp): DataResult<String> {
        return if (thirdApp is ThirdApp.WeixinApp) {
            getWeixinOpenId()
        } else if (thirdApp is ThirdApp.AlipayApp) {
            val openId = cache.get<String>(key_alipay_openid)
            return if (openId != null) {
                DataResult.Success(openId)
            } else {
                DataResult.Error("", "用户未授权")
            }
        }else{
            DataResult.Error("", "不支持")
        }
    }

    /**
     * A cached open id is returned first. Otherwise the cached code is exchanged with the backend
     * and the open id is cached, so later calls skip the network. A failed or cancelled auth
     * leaves an empty code, which is not null, so it is still sent. Backend errors are replaced by
     * 网络错误.
     */
    fun getWeixinOpenId():DataResult<String>{
        val openId = cache.get<String>(key_weixin_openid)
        return if (openId != null) {
            DataResult.Success(openId)
        } else {
            val code = cache.get<String>(key_weixin_code)
            if (code == null) {
                DataResult.Error("", "未获取微信授权码，请重新登陆。")
            } else {
                when (val resp = network.userWeixinLogin(code)) {
                    is DataResult.Success -> {
                        val openid = resp.data.openid
                        cache.set(key_weixin_openid, openid)
                        DataResult.Success(openid)
                    }
                    is DataResult.Error -> {
                        DataResult.Error("", "网络错误")
                    }
                }
            }
        }
    }

    /**
     * Always succeeds, whatever the request.
     */
    override fun onReq(req: BaseReq): DataResult<Boolean> {
        return DataResult.Success(true)
    }

    /**
     * Only ERR_OK stores a usable code. Every other result replaces any earlier code with an empty
     * string and returns its own message.
     */
    override fun onResp(resp: SendAuth.Resp): DataResult<Boolean> {
        return when (resp.errCode) {
            ERR_OK -> {
                cache.set(key_weixin_code, resp.code)
                DataResult.Success(true)
            }
            ERR_USER_CANCEL -> {
                cache.set(key_weixin_code, "")
                DataResult.Error("", "用户取消")
            }
            ERR_AUTH_DENIED -> {
                cache.set(key_weixin_code, "")
                DataResult.Error("", "用户拒绝")
            }
            else -> {
                cache.set(key_weixin_code, "")
                DataResult.Error("", "登陆失败")
            }
        }
    }
}
