/*
 * Declares the backend operations the app uses: configuration, support contact, token refresh, IP
 * lookup, products, trades, translation, user features, and the login and registration flows. Each
 * returns its outcome directly as a DataResult carrying a typed response, not through a callback,
 * so the caller gets success or error on return. CommonInitImpl.initAll calls initCommonNetwork
 * with the channel, market and soft name. ip2Address is the only operation typed with a plain bean
 * instead of a generated message type, and userFeatureUse and userRegister return the bare
 * ApiResp.
 */
package com.api.common.network

import com.api.common.DataResult
import com.api.common.network.bean.Ip2AddrBean
import com.api.msg.CommonProto.ApiReqHead
import com.api.msg.CommonProto.ApiResp
import com.api.msg.CommonResponse.AlipayLoginResp
import com.api.msg.CommonResponse.AppConfigResp
import com.api.msg.CommonResponse.AppKefuResp
import com.api.msg.CommonResponse.LoginResp
import com.api.msg.CommonResponse.Product
import com.api.msg.CommonResponse.ProductResp
import com.api.msg.CommonResponse.RefreshTokenResp
import com.api.msg.CommonResponse.TradeListResp
import com.api.msg.CommonResponse.TradeResp
import com.api.msg.CommonResponse.TranslateResp
import com.api.msg.CommonResponse.UserFeatureResp
import com.api.msg.CommonResponse.WeixinLoginResp

interface CommonNetwork {

    fun getRequestHead():ApiReqHead

    fun initCommonNetwork(
        agencyChannel: String, appMarket: String, softName: String
    )

    fun appConfig(): DataResult<AppConfigResp>

    fun appKefu(): DataResult<AppKefuResp>

    fun refreshToken(): DataResult<RefreshTokenResp>

    fun ip2Address(): DataResult<Ip2AddrBean>

    fun productList(): DataResult<ProductResp>

    fun tradeOrder(
        payPlatform: String, contactPhone: String,
        payDesc: String, product: Product
    ): DataResult<TradeResp>

    fun tradeList(
        pageNumber:Int, pageSize:Int
    ): DataResult<TradeListResp>

    fun tradeInfo(tradeNo: String): DataResult<TradeResp>

    /**
     * If fl and tl are omitted, text is translated from zh-CHS to en.
     */
    fun translate(query: String, fl: String = "zh-CHS", tl: String = "en"): DataResult<TranslateResp>

    fun userAlipayLogin(): DataResult<AlipayLoginResp>

    fun userFeature(): DataResult<UserFeatureResp>

    fun userFeatureUse(feature:String): DataResult<ApiResp>

    fun userLogin(
        userName: String, password: String
    ): DataResult<LoginResp>

    fun userWeixinLogin(code:String): DataResult<WeixinLoginResp>

    fun userRegister(userName: String, password: String): DataResult<ApiResp>

    /**
     * For a plain account, leave thirdLogin false; thirdName and thirdOpenId then default to empty
     * strings.
     */
    fun userRegisterLogin(
        userName: String, password: String,
        thirdLogin:Boolean = false, thirdName:String = "", thirdOpenId:String = ""
    ): DataResult<LoginResp>
}
