/*
 * Performs each zjz request synchronously: it builds a protobuf request from the common request
 * head and the cached access token, posts it through ZjzNetworkCall, and turns the reply envelope
 * into a DataResult. When an HTTP-successful reply carries code "1100", it gets a new token from
 * CommonNetwork, stores it in CommonCache and resends the request once; a second "1100" is not
 * refreshed again but comes back as an Error with the server's message. A "200" reply becomes
 * Success only if its packed data holds the expected response type. HTTP 501, 503 and 504 and
 * other failures map to NetworkUtils error results, and any thrown exception is logged and
 * reported as no network.
 */
package com.mh.es.network

import android.content.Context
import android.util.Log
import com.api.common.DataResult
import com.api.common.cache.CommonCache
import com.api.common.network.CommonNetwork
import com.api.common.util.NetworkUtils
import com.api.msg.CommonProto
import com.zjz.msg.ZjzRequest
import com.zjz.msg.ZjzResponse
import retrofit2.Response

/**
 * commonCache holds the token that is read into every request and overwritten after a refresh;
 * commonNetwork supplies the request head and the refresh call; zjzNetworkCall performs the posts.
 */
class ZjzNetworkImpl constructor(
    private val commonCache: CommonCache,
    private val commonNetwork: CommonNetwork,
    private val zjzNetworkCall: ZjzNetworkCall,
    val context: Context
) : ZjzNetwork {

    /**
     * One run sends one or two POSTs: two only when the first reply is HTTP-successful with code
     * "1100" and the refresh succeeds.
     */
    override fun help(): DataResult<ZjzResponse.HelpResp> {
        return try {
            // let binds NetworkUtils to it so the body encoder and error builders are reached as
            // it.x; the last expression of whichever branch runs becomes the method's result.
            NetworkUtils.let {
                // The token is read from the cache while the request is built, so a token stored
                // by an earlier refresh is sent here.
                val body = it.messageToBody(
                    ZjzRequest.HelpReq.newBuilder()
                        .setHead(commonNetwork.getRequestHead())
                        .setAccessToken(commonCache.getAccessToken())
                        .build()
                )
                // execute() blocks this thread until the reply arrives; I/O failures throw and end
                // in the catch below.
                val response: Response<CommonProto.ApiDataResp> =
                    zjzNetworkCall.help(body).execute()

                if (response.isSuccessful) {
                    // body() can be null, so the "1100" test guards against it; a null body goes
                    // to the else branch and is replaced there.
                    var resp = response.body()
                    // "1100": the access token must be refreshed, then the request is sent once more
                    if (resp != null && resp.code == "1100") {
                        // Only this path calls the refresh, and it happens at most once per call
                        // of help().
                        val result = commonNetwork.refreshToken()
                        when (result) {
                            is DataResult.Success -> {
                                val accessToken = result.data.accessToken
                                // Stored before the rebuild because the new request reads its
                                // token back from commonCache; getRequestHead() is also called
                                // afresh.
                                commonCache.setAccessToken(accessToken)

                                // A new body is built, shadowing the first one, since the first
                                // body carries the old token.
                                val body = it.messageToBody(
                                    ZjzRequest.HelpReq.newBuilder()
                                        .setHead(commonNetwork.getRequestHead())
                                        .setAccessToken(commonCache.getAccessToken())
                                        .build()
                                )
                                val response: Response<CommonProto.ApiDataResp> =
                                    zjzNetworkCall.help(body).execute()
                                if (response.isSuccessful) {
                                    // A second "1100" here is not refreshed again; it falls to the
                                    // non-200 branch and returns Error("1100", msg).
                                    resp = response.body()
                                    // An empty body is replaced by the envelope from
                                    // errorDataResp(), and its code then decides the result.
                                    if(resp == null) resp = it.errorDataResp()
                                    if (resp.code == "200") {
                                        // data is a protobuf Any; is() checks its packed type
                                        // against HelpResp before unpack(), which throws on a
                                        // mismatch. Example: code "200" with no data, or with
                                        // another message packed, gives Error("200", "没有数据").
                                        if (resp.hasData() && resp.data.`is`(ZjzResponse.HelpResp::class.java)) {
                                            DataResult.Success(resp.data.unpack(ZjzResponse.HelpResp::class.java))
                                        } else {
                                            DataResult.Error(resp.code, "没有数据")
                                        }
                                    } else {
                                        // Any other business code keeps the server's code and msg,
                                        // so callers see the reason the server gave.
                                        DataResult.Error(resp.code, resp.msg)
                                    }
                                } else if (response.code() == 501) {
                                    // HTTP 501, 503 and 504 each map to their own NetworkUtils
                                    // error; any other non-2xx status, such as 404 or 500, is
                                    // reported as no network.
                                    it.getError501()
                                } else if (response.code() == 503) {
                                    it.getError503()
                                } else if (response.code() == 504) {
                                    it.getError504()
                                } else {
                                    it.getErrorNoNetwork()
                                }

                            }
                            is DataResult.Error -> {
                                // The refresh failed: its Error is returned as it is and the
                                // request is not resent.
                                result
                            }
                        }
                    } else {
                        // Reached when the first reply is HTTP-successful with a code other than
                        // "1100" or with no body; it is decoded in the same way as the resent
                        // reply.
                        if (response.isSuccessful) {
                            var resp = response.body()
                            if(resp == null) resp = it.errorDataResp()
                            if (resp.code == "200") {
                                if (resp.hasData() && resp.data.`is`(ZjzResponse.HelpResp::class.java)) {
                                    DataResult.Success(resp.data.unpack(ZjzResponse.HelpResp::class.java))
                                } else {
                                    DataResult.Error(resp.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(resp.code, resp.msg)
                            }
                        } else if (response.code() == 501) {
                            it.getError501()
                        } else if (response.code() == 503) {
                            it.getError503()
                        } else if (response.code() == 504) {
                            it.getError504()
                        } else {
                            it.getErrorNoNetwork()
                        }
                    }
                } else {
                    // Reached when the first reply is not HTTP-successful; no token refresh is
                    // tried here.
                    if (response.isSuccessful) {
                        var resp = response.body()
                        if(resp == null) resp = it.errorDataResp()
                        if (resp.code == "200") {
                            if (resp.hasData() && resp.data.`is`(ZjzResponse.HelpResp::class.java)) {
                                DataResult.Success(resp.data.unpack(ZjzResponse.HelpResp::class.java))
                            } else {
                                DataResult.Error(resp.code, "没有数据")
                            }
                        } else {
                            DataResult.Error(resp.code, resp.msg)
                        }
                    } else if (response.code() == 501) {
                        it.getError501()
                    } else if (response.code() == 503) {
                        it.getError503()
                    } else if (response.code() == 504) {
                        it.getError504()
                    } else {
                        it.getErrorNoNetwork()
                    }
                }

            }
        } catch (e: Exception) {
            // Exceptions from encoding, either post, the refresh or unpack() are logged under the
            // tag http_repo and turned into the no-network result, so none of them reach the
            // caller.
            Log.i("http_repo", "error", e)
            NetworkUtils.getErrorNoNetwork()
        }
    }

    /**
     * Same flow as help(), but PhotoSizeReq goes to the photo_size endpoint and PhotoSizeResp is
     * expected in the data field; the retry and error mapping match step for step.
     */
    override fun photoSize(): DataResult<ZjzResponse.PhotoSizeResp> {
        return try {
            NetworkUtils.let {
                val body = it.messageToBody(
                    ZjzRequest.PhotoSizeReq.newBuilder()
                        .setHead(commonNetwork.getRequestHead())
                        .setAccessToken(commonCache.getAccessToken())
                        .build()
                )
                // Blocks until the first reply; the token sent is the one cached when the body was
                // built.
                val response: Response<CommonProto.ApiDataResp> =
                    zjzNetworkCall.photoSize(body).execute()

                if (response.isSuccessful) {
                    var resp = response.body()
                    // "1100": the access token must be refreshed, then the request is sent once more
                    if (resp != null && resp.code == "1100") {
                        // The refresh runs only after an HTTP-successful "1100" reply, and at most
                        // once per call.
                        val result = commonNetwork.refreshToken()
                        when (result) {
                            is DataResult.Success -> {
                                val accessToken = result.data.accessToken
                                // The token must be cached before the rebuild below, which reads
                                // it back from commonCache.
                                commonCache.setAccessToken(accessToken)

                                val body = it.messageToBody(
                                    ZjzRequest.PhotoSizeReq.newBuilder()
                                        .setHead(commonNetwork.getRequestHead())
                                        .setAccessToken(commonCache.getAccessToken())
                                        .build()
                                )
                                // The resent request is never retried again, whatever it returns.
                                val response: Response<CommonProto.ApiDataResp> =
                                    zjzNetworkCall.photoSize(body).execute()
                                if (response.isSuccessful) {
                                    resp = response.body()
                                    // An empty body becomes the errorDataResp() envelope, whose
                                    // code then selects the branch.
                                    if(resp == null) resp = it.errorDataResp()
                                    if (resp.code == "200") {
                                        // The type check keeps unpack() from throwing when data is
                                        // missing or packs another message; either case gives
                                        // Error("200", "没有数据").
                                        if (resp.hasData() && resp.data.`is`(ZjzResponse.PhotoSizeResp::class.java)) {
                                            DataResult.Success(resp.data.unpack(ZjzResponse.PhotoSizeResp::class.java))
                                        } else {
                                            DataResult.Error(resp.code, "没有数据")
                                        }
                                    } else {
                                        DataResult.Error(resp.code, resp.msg)
                                    }
                                } else if (response.code() == 501) {
                                    it.getError501()
                                } else if (response.code() == 503) {
                                    it.getError503()
                                } else if (response.code() == 504) {
                                    it.getError504()
                                } else {
                                    it.getErrorNoNetwork()
                                }

                            }
                            is DataResult.Error -> {
                                // A failed refresh returns its own Error, and the photo-size
                                // request is not resent.
                                result
                            }
                        }
                    } else {
                        // Handles a first reply with no body or with a code other than "1100",
                        // decoding it in the same way as a resent reply.
                        if (response.isSuccessful) {
                            var resp = response.body()
                            if(resp == null) resp = it.errorDataResp()
                            if (resp.code == "200") {
                                if (resp.hasData() && resp.data.`is`(ZjzResponse.PhotoSizeResp::class.java)) {
                                    DataResult.Success(resp.data.unpack(ZjzResponse.PhotoSizeResp::class.java))
                                } else {
                                    DataResult.Error(resp.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(resp.code, resp.msg)
                            }
                        } else if (response.code() == 501) {
                            it.getError501()
                        } else if (response.code() == 503) {
                            it.getError503()
                        } else if (response.code() == 504) {
                            it.getError504()
                        } else {
                            it.getErrorNoNetwork()
                        }
                    }
                } else {
                    // A non-2xx first reply skips the refresh, and its HTTP status is mapped to a
                    // NetworkUtils error.
                    if (response.isSuccessful) {
                        var resp = response.body()
                        if(resp == null) resp = it.errorDataResp()
                        if (resp.code == "200") {
                            if (resp.hasData() && resp.data.`is`(ZjzResponse.PhotoSizeResp::class.java)) {
                                DataResult.Success(resp.data.unpack(ZjzResponse.PhotoSizeResp::class.java))
                            } else {
                                DataResult.Error(resp.code, "没有数据")
                            }
                        } else {
                            DataResult.Error(resp.code, resp.msg)
                        }
                    } else if (response.code() == 501) {
                        it.getError501()
                    } else if (response.code() == 503) {
                        it.getError503()
                    } else if (response.code() == 504) {
                        it.getError504()
                    } else {
                        it.getErrorNoNetwork()
                    }
                }

            }
        } catch (e: Exception) {
            // Any exception is logged and reported as no network, so photoSize() returns a
            // DataResult instead of throwing.
            Log.i("http_repo", "error", e)
            NetworkUtils.getErrorNoNetwork()
        }
    }
}
