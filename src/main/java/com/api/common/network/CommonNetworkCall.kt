/*
 * Retrofit service in which each method POSTs to a fixed path and returns an unexecuted Call. All
 * methods except ip2Addr send a RequestBody. Most decode into ApiDataResp, while userFeatureUse
 * and userRegister decode into ApiResp, and ip2Addr decodes into DataBean<Ip2AddrBean>.
 */
package com.api.common.network

import com.api.common.network.bean.DataBean
import com.api.common.network.bean.Ip2AddrBean
import com.api.msg.CommonProto.ApiDataResp
import com.api.msg.CommonProto.ApiResp
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CommonNetworkCall {

    /**
     * Paths begin with a slash, so Retrofit resolves them against the host root of the base URL,
     * dropping any path segment the base URL has.
     */
    @POST("/api/v1/common/app/config")
    fun appConfig(@Body body: RequestBody): Call<ApiDataResp>

    @POST("/api/v1/common/app/kefu")
    fun appKefu(@Body body: RequestBody): Call<ApiDataResp>

    @POST("/api/v1/common/user/refresh_token")
    fun refreshToken(@Body body: RequestBody): Call<ApiDataResp>

    /**
     * This is the only endpoint outside the common prefix and the only one without a body.
     */
    @POST("/api/v1/tools/ip_addr")
    fun ip2Addr(): Call<DataBean<Ip2AddrBean>>

    @POST("/api/v1/common/product/list")
    fun productList(@Body body: RequestBody): Call<ApiDataResp>

    @POST("/api/v1/common/trade/order")
    fun tradeOrder(@Body body: RequestBody): Call<ApiDataResp>

    @POST("/api/v1/common/trade/list")
    fun tradeList(@Body body: RequestBody): Call<ApiDataResp>

    @POST("/api/v1/common/trade/info")
    fun tradeInfo(@Body body: RequestBody): Call<ApiDataResp>

    @POST("/api/v1/common/translate")
    fun translate(@Body body: RequestBody): Call<ApiDataResp>

    @POST("/api/v1/common/user/alipay_login")
    fun userAlipayLogin(@Body body: RequestBody): Call<ApiDataResp>

    @POST("/api/v1/common/user/feature")
    fun userFeature(@Body body: RequestBody): Call<ApiDataResp>

    /**
     * Returns ApiResp with no data wrapper, like userRegister below.
     */
    @POST("/api/v1/common/user/feature_use")
    fun userFeatureUse(@Body body: RequestBody): Call<ApiResp>

    @POST("/api/v1/common/user/login")
    fun userLogin(@Body body: RequestBody): Call<ApiDataResp>

    @POST("/api/v1/common/user/weixin_login")
    fun userWeixinLogin(@Body body: RequestBody): Call<ApiDataResp>

    @POST("/api/v1/common/user/register")
    fun userRegister(@Body body: RequestBody): Call<ApiResp>

    @POST("/api/v1/common/user/register_login")
    fun userRegisterLogin(@Body body: RequestBody): Call<ApiDataResp>
}
