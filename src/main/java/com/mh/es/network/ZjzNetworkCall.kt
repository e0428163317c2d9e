/*
 * Retrofit endpoints that POST a prebuilt request body to the zjz paths and return an unexecuted
 * Call whose body is a CommonProto.ApiDataResp envelope.
 */
package com.mh.es.network

import com.api.msg.CommonProto
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ZjzNetworkCall {
    @POST("/api/v1/zjz/help")
    fun help(@Body body: RequestBody): Call<CommonProto.ApiDataResp>

    @POST("/api/v1/zjz/photo_size")
    fun photoSize(@Body body: RequestBody): Call<CommonProto.ApiDataResp>
}
