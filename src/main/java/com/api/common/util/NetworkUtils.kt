/*
 * Turns Retrofit responses carrying ApiResp into DataResult. noDataResult maps a body code of
 * "200" to Success and any other body code to an Error with the server's code and message. It maps
 * a missing body to Error "-1" and HTTP failures to the shared error objects through httpError.
 * requestApiResp wraps that mapping with one token-refresh retry. messageToBody serialises a
 * protobuf message as an application/x-protobuf body.
 */
package com.api.common.util

import com.api.common.DataResult
import com.api.msg.CommonProto.ApiDataResp
import com.api.msg.CommonProto.ApiResp
import com.api.msg.CommonResponse.RefreshTokenResp
import com.google.protobuf.Message
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Response

/**
 * The errors are fields so Kotlin reads them as properties (error501) and, through the get
 * functions, as calls (getError501()).
 */
object NetworkUtils {

    @JvmField
    val errorNoNetwork = DataResult.Error("-1", "网络错误，请检查网络后重试")

    @JvmField
    val error501 = DataResult.Error("501", "服务暂不可用")

    @JvmField
    val error503 = DataResult.Error("503", "服务繁忙，请稍后重试")

    @JvmField
    val error504 = DataResult.Error("504", "服务超时，请稍后重试")

    fun getErrorNoNetwork() = errorNoNetwork

    fun getError501() = error501

    fun getError503() = error503

    fun getError504() = error504

    private val protobufType = MediaType.get("application/x-protobuf")

    fun messageToBody(message: Message): RequestBody = RequestBody.create(protobufType, message.toByteArray())

    /**
     * A fallback response with code "-1", the same code used for a missing body and for
     * errorNoNetwork.
     */
    fun errorDataResp(): ApiDataResp = ApiDataResp.newBuilder().setCode("-1").setMsg("没有数据").build()

    fun noDataResult(response: Response<ApiResp>): DataResult<ApiResp> {
        return if (response.isSuccessful) {
            val resp = response.body() ?: return DataResult.Error("-1", "没有数据")
            if ("200" == resp.code) DataResult.Success(resp) else DataResult.Error(resp.code, resp.msg)
        } else {
            httpError(response.code())
        }
    }

    /**
     * Sends build()'s request; on code "1100" refreshes the token once, hands it to onToken and
     * sends a freshly built request again, whose answer is final.
     */
    fun <R> requestApiResp(
        build: () -> R,
        call: (R) -> Response<ApiResp>,
        refresh: () -> DataResult<RefreshTokenResp>,
        onToken: (RefreshTokenResp) -> Unit
    ): DataResult<ApiResp> {
        val response = call(build())
        // Only a successful HTTP answer whose body code is "1100" triggers a refresh. build() runs
        // again so the new request can use the token that onToken stored. The retry goes straight
        // to noDataResult, so a second "1100" comes back as an Error with that code instead of
        // refreshing again.
        if (response.isSuccessful && "1100" == response.body()?.code) {
            return when (val refreshRes = refresh()) {
                is DataResult.Success -> {
                    onToken(refreshRes.data)
                    noDataResult(call(build()))
                }
                is DataResult.Error -> refreshRes
            }
        }
        return noDataResult(response)
    }

    private fun httpError(code: Int): DataResult.Error = when (code) {
        // For example, HTTP 503 gives error503, while 404, 500 or any code other than 501, 503 and
        // 504 falls through to errorNoNetwork.
        501 -> error501
        503 -> error503
        504 -> error504
        else -> errorNoNetwork
    }
}
