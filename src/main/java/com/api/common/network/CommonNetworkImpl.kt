/*
 * Turns each API operation into one blocking call on networkCall and folds the outcome into a
 * DataResult. Apart from ip2Address, each request is a protobuf message encoded by messageToBody
 * that carries the head built once by getRequestHead(); the user-bound calls also carry the access
 * token read from cache. A successful HTTP reply counts as success only when its body code is
 * "200" and its Any payload holds the expected message type, while HTTP 501, 503 and 504 map to
 * matching error results. When a token-bearing call gets body code "1100", the method calls
 * refreshToken(), stores the new access token in cache and sends the request exactly once more.
 * initCommonNetwork has to run before the first request, because the head is built only once and
 * then reused.
 */
package com.api.common.network

import android.content.Context
import android.os.Build

import com.api.common.DataResult
import com.api.common.cache.CommonCache
import com.api.common.categories.getAppName
import com.api.common.categories.getDeviceId
import com.api.common.categories.getVersionCode
import com.api.common.categories.getVersionName
import com.api.common.network.bean.Ip2AddrBean
import com.api.common.util.NetworkUtils.error501
import com.api.common.util.NetworkUtils.error503
import com.api.common.util.NetworkUtils.error504
import com.api.common.util.NetworkUtils.errorDataResp
import com.api.common.util.NetworkUtils.errorNoNetwork
import com.api.common.util.NetworkUtils.messageToBody
import com.api.common.util.NetworkUtils.noDataResult
import com.api.common.util.NetworkUtils.requestApiResp
import com.api.msg.CommonProto
import com.api.msg.CommonRequest
import com.api.msg.CommonResponse
import com.google.protobuf.Any
import com.orhanobut.logger.Logger

/**
 * networkCall performs the HTTP calls, cache supplies and receives the access and refresh tokens,
 * and context is read only while the request head is first built. Every public method returns a
 * DataResult and turns exceptions raised inside its try block into errorNoNetwork instead of
 * rethrowing them.
 */
class CommonNetworkImpl(
    private val networkCall: CommonNetworkCall,
    private val cache: CommonCache,
    private val context: Context
) : CommonNetwork {

    /**
     * These three values go into the request head. They stay "1" unless initCommonNetwork replaces
     * them before getRequestHead() first runs.
     */
    private var agencyChannel = "1"
    private var appMarket = "1"
    private var softName = "1"

    /**
     * Only stores the values. If reqHead has already been built, it keeps the old ones, so a call
     * made after the first request has no effect on later heads.
     */
    override fun initCommonNetwork(agencyChannel: String, appMarket: String, softName: String) {
        this.agencyChannel = agencyChannel
        this.appMarket = appMarket
        this.softName = softName
    }

    /**
     * Cached head, null until the first getRequestHead() call. This class never resets it, so app
     * and device details are read once per instance.
     */
    private var reqHead: CommonProto.ApiReqHead? = null

    /**
     * Lazily builds the head shared by every request method and returns the same message on later
     * calls; each request builder calls it again, which is cheap after the first time.
     */
    override fun getRequestHead(): CommonProto.ApiReqHead {
        // Build only on first use. Afterwards the immutable message in reqHead is returned as is.
        if (reqHead == null) {
            val headBuilder = CommonProto.ApiReqHead.newBuilder()
            headBuilder.setAgencyChannel(agencyChannel)
            headBuilder.setAppMarket(appMarket)
            headBuilder.setAppName(getAppName(context))
            headBuilder.setAppPackage(context.packageName)
            // The numeric version code is sent as its decimal string, e.g. 42 becomes "42".
            headBuilder.setAppVersionCode(getVersionCode(context).toString())
            headBuilder.setAppVersionName(getVersionName(context))
            // Brand and manufacturer fall back to "unknown" when null, because protobuf setters
            // throw on null strings.
            headBuilder.setDeviceBrand(Build.BRAND ?: "unknown")
            headBuilder.setDeviceManufacturer(Build.MANUFACTURER ?: "unknown")
            // Model and OS release are joined with one space; for example, model X on release 13
            // gives "X 13".
            headBuilder.setDeviceName("${Build.MODEL} ${Build.VERSION.RELEASE}")
            headBuilder.setDevicePlatform("android")
            headBuilder.setSoftName(softName)
            // The device id comes from getDeviceId(context), and a failure there surfaces from
            // whichever request method first builds the head.
            headBuilder.setDeviceId(getDeviceId(context))
            reqHead = headBuilder.build()
        }
        // Cannot be null here, because the block above assigned it whenever it was missing.
        return reqHead!!
    }

    /**
     * Sends the head only, with no access token, so there is no "1100" refresh path. The request
     * is built before the try, so an exception while building the head reaches the caller instead
     * of becoming errorNoNetwork.
     */
    override fun appConfig(): DataResult<CommonResponse.AppConfigResp> {
        // The request is a plain CommonReq whose only field set here is the head.
        val commonReq = CommonRequest.CommonReq.newBuilder().setHead(getRequestHead()).build()
        var result: DataResult<CommonResponse.AppConfigResp>
        try {
            // execute() runs the call synchronously, so this method blocks its caller until a
            // reply or failure arrives.
            val response = networkCall.appConfig(messageToBody(commonReq)).execute()
            result = if (response.isSuccessful) {
                // A successful reply without a body is replaced by errorDataResp(), and that
                // object's code then decides which branch below is taken.
                val dataResp = response.body() ?: errorDataResp()
                // A body code of "200" is success at the application level. Any other code becomes
                // an Error carrying the server's own code and msg, e.g. code "403" gives
                // Error("403", msg).
                if ("200" == dataResp.code) {
                    // The payload must be present and hold AppConfigResp. Code "200" with an empty
                    // or differently typed payload yields Error("200", fixed message), so callers
                    // can receive an Error whose code is "200".
                    if (dataResp.hasData() && dataResp.data.`is`(CommonResponse.AppConfigResp::class.java)) {
                        // Safe to unpack because the is() check above has matched the type. A
                        // malformed payload would still throw here and land in the catch.
                        val data = dataResp.data.unpack(CommonResponse.AppConfigResp::class.java)
                        DataResult.Success(data)
                    } else {
                        DataResult.Error(dataResp.code, "没有数据")
                    }
                } else {
                    DataResult.Error(dataResp.code, dataResp.msg)
                }
            } else {
                // Non-2xx statuses: 501, 503 and 504 each map to their own shared result, and any
                // other status, such as 404 or 500, is reported as errorNoNetwork.
                when {
                    response.code() == 501 -> {
                        error501
                    }
                    response.code() == 503 -> {
                        error503
                    }
                    response.code() == 504 -> {
                        error504
                    }
                    else -> errorNoNetwork
                }
            }
        } catch (e: Exception) {
            // Any exception thrown inside the try, whether an I/O failure, an encoding failure in
            // messageToBody or an unpack failure, is logged and reported as errorNoNetwork.
            Logger.i("no network:$e")
            result = errorNoNetwork
        }
        return result
    }

    /**
     * A token-bearing call. The request, including cache.getAccessToken(), is built inside the
     * try, so a failure there also ends as errorNoNetwork. A body code of "1100" leads to one
     * refresh and one retry, whose result is returned directly.
     */
    override fun appKefu(): DataResult<CommonResponse.AppKefuResp> {
        var result: DataResult<CommonResponse.AppKefuResp>
        try {
            // The access token is read from cache at build time, so the first attempt uses
            // whatever token is currently stored.
            val commonReq = CommonRequest.CommonReq.newBuilder().setHead(getRequestHead())
                .setAccessToken(cache.getAccessToken()).build()
            val response = networkCall.appKefu(messageToBody(commonReq)).execute()
            result = if (response.isSuccessful) {
                // The body may be null here. A null body skips the "1100" check and is handled by
                // the ordinary mapping further down.
                val dataResp = response.body()
                // Code 1100: refresh the access token and retry once
                if (dataResp != null && "1100" == dataResp.code) {
                    // refreshToken() maps its own failures to DataResult.Error and never throws
                    // for network errors, so the when below sees only the two result types.
                    val refreshRes = refreshToken()
                    when (refreshRes) {
                        is DataResult.Success -> {
                            // The new token must be stored before the retry is built, because the
                            // retry reads it back from cache rather than from refreshRes.
                            cache.setAccessToken(refreshRes.data.accessToken)
                            // The retry is a fresh request with the same cached head and the
                            // refreshed token; nothing else changes from the first attempt.
                            val commonReqRetry =
                                CommonRequest.CommonReq.newBuilder().setHead(getRequestHead())
                                    .setAccessToken(cache.getAccessToken()).build()
                            // Only one retry happens. If it answers "1100" again, that is mapped
                            // to Error("1100", msg) by the code check below and no second refresh
                            // is made.
                            val responseRetry =
                                networkCall.appKefu(messageToBody(commonReqRetry)).execute()
                            // This return leaves the whole method from inside the if expression,
                            // so result is never assigned on this path. An exception from the
                            // retry still lands in the catch at the end.
                            return if (responseRetry.isSuccessful) {
                                // Same body handling as the first attempt: a missing body is
                                // replaced by errorDataResp(), then "200" plus a matching payload
                                // means success.
                                val dataRespRetry = responseRetry.body() ?: errorDataResp()
                                if ("200" == dataRespRetry.code) {
                                    if (dataRespRetry.hasData() && dataRespRetry.data.`is`(
                                            CommonResponse.AppKefuResp::class.java
                                        )
                                    ) {
                                        val data = dataRespRetry.data.unpack(
                                            CommonResponse.AppKefuResp::class.java
                                        )
                                        DataResult.Success(data)
                                    } else {
                                        DataResult.Error(dataRespRetry.code, "没有数据")
                                    }
                                } else {
                                    DataResult.Error(dataRespRetry.code, dataRespRetry.msg)
                                }
                            } else {
                                // Status mapping for the retry alone: e.g. a first reply of HTTP
                                // 200 with "1100", a successful refresh and a retry answering HTTP
                                // 503 returns error503.
                                when {
                                    responseRetry.code() == 501 -> {
                                        error501
                                    }
                                    responseRetry.code() == 503 -> {
                                        error503
                                    }
                                    responseRetry.code() == 504 -> {
                                        error504
                                    }
                                    else -> errorNoNetwork
                                }
                            }
                        }
                        is DataResult.Error -> {
                            // A failed refresh, whether errorNoNetwork or the server's Error for
                            // the refresh request, is returned unchanged, and the original call is
                            // not retried.
                            return refreshRes
                        }
                    }
                }
                // Reached when the first body was null or its code was not "1100". response is
                // already known to be successful here, so only the first branch of this if can
                // run.
                if (response.isSuccessful) {
                    // Reads body() again from the same response, and a null body again becomes
                    // errorDataResp().
                    val dataResp = response.body() ?: errorDataResp()
                    if ("200" == dataResp.code) {
                        if (dataResp.hasData() && dataResp.data.`is`(CommonResponse.AppKefuResp::class.java)) {
                            val data =
                                dataResp.data.unpack(CommonResponse.AppKefuResp::class.java)
                            DataResult.Success(data)
                        } else {
                            DataResult.Error(dataResp.code, "没有数据")
                        }
                    } else {
                        DataResult.Error(dataResp.code, dataResp.msg)
                    }
                } else {
                    when {
                        response.code() == 501 -> {
                            error501
                        }
                        response.code() == 503 -> {
                            error503
                        }
                        response.code() == 504 -> {
                            error504
                        }
                        else -> errorNoNetwork
                    }
                }
            } else {
                // Mapping for the first reply when its HTTP status was not 2xx; the "1100" logic
                // above is never consulted in that case.
                when {
                    response.code() == 501 -> {
                        error501
                    }
                    response.code() == 503 -> {
                        error503
                    }
                    response.code() == 504 -> {
                        error504
                    }
                    else -> errorNoNetwork
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            // Errors from the first call, the refresh or the retry all reach this catch, because
            // the early returns lie inside the try.
            result = errorNoNetwork
        }
        return result
    }

    /**
     * Sends the user name and password inside LoginReq next to the head, with no access token and
     * no refresh path. As in appConfig, the request is built before the try.
     */
    override fun userLogin(
        userName: String, password: String
    ): DataResult<CommonResponse.LoginResp> {
        val loginReq = CommonRequest.LoginReq.newBuilder().setHead(getRequestHead())
            .setUserName(userName).setPassword(password).build()
        var result: DataResult<CommonResponse.LoginResp>
        try {
            // A successful login yields the unpacked LoginResp. This method writes nothing into
            // cache, so storing any tokens from it is left to the caller.
            val response = networkCall.userLogin(messageToBody(loginReq)).execute()
            result = if (response.isSuccessful) {
                val dataResp = response.body() ?: errorDataResp()
                if ("200" == dataResp.code) {
                    if (dataResp.hasData() && dataResp.data.`is`(CommonResponse.LoginResp::class.java)) {
                        val data = dataResp.data.unpack(CommonResponse.LoginResp::class.java)
                        DataResult.Success(data)
                    } else {
                        DataResult.Error(dataResp.code, "没有数据")
                    }
                } else {
                    DataResult.Error(dataResp.code, dataResp.msg)
                }
            } else {
                when {
                    response.code() == 501 -> {
                        error501
                    }
                    response.code() == 503 -> {
                        error503
                    }
                    response.code() == 504 -> {
                        error504
                    }
                    else -> errorNoNetwork
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            result = errorNoNetwork
        }
        return result
    }

    /**
     * Reuses LoginReq with the same two credential fields as userLogin, but hands the raw HTTP
     * response to noDataResult, so the result type is the envelope ApiResp rather than an unpacked
     * payload.
     */
    override fun userRegister(
        userName: String, password: String
    ): DataResult<CommonProto.ApiResp> {
        val loginReq = CommonRequest.LoginReq.newBuilder().setHead(getRequestHead())
            .setUserName(userName).setPassword(password).build()
        var result: DataResult<CommonProto.ApiResp>
        try {
            val response = networkCall.userRegister(messageToBody(loginReq)).execute()
            // How noDataResult maps statuses and body codes lives in NetworkUtils; only exceptions
            // thrown by it or by the call are turned into errorNoNetwork here.
            result = noDataResult(response)
        } catch (e: Exception) {
            Logger.i("no network:$e")
            result = errorNoNetwork
        }
        return result
    }

    /**
     * Same mapping as userLogin, but LoginReq also carries thirdLogin, thirdName and thirdOpenId.
     * All five values are forwarded exactly as given, with no checks on this side.
     */
    override fun userRegisterLogin(
        userName: String,
        password: String,
        thirdLogin: Boolean,
        thirdName: String,
        thirdOpenId: String
    ): DataResult<CommonResponse.LoginResp> {
        val loginReq = CommonRequest.LoginReq.newBuilder().setHead(getRequestHead())
            .setUserName(userName).setPassword(password).setThirdLogin(thirdLogin)
            .setThirdName(thirdName).setThirdOpenId(thirdOpenId).build()
        var result: DataResult<CommonResponse.LoginResp>
        try {
            // The outcome depends only on the server's body code and payload type; thirdLogin does
            // not change how the reply is read here.
            val response = networkCall.userRegisterLogin(messageToBody(loginReq)).execute()
            result = if (response.isSuccessful) {
                val dataResp = response.body() ?: errorDataResp()
                if ("200" == dataResp.code) {
                    if (dataResp.hasData() && dataResp.data.`is`(CommonResponse.LoginResp::class.java)) {
                        val data = dataResp.data.unpack(CommonResponse.LoginResp::class.java)
                        DataResult.Success(data)
                    } else {
                        DataResult.Error(dataResp.code, "没有数据")
                    }
                } else {
                    DataResult.Error(dataResp.code, dataResp.msg)
                }
            } else {
                when {
                    response.code() == 501 -> {
                        error501
                    }
                    response.code() == 503 -> {
                        error503
                    }
                    response.code() == 504 -> {
                        error504
                    }
                    else -> errorNoNetwork
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            result = errorNoNetwork
        }
        return result
    }

    /**
     * Sends an AlipayLoginReq holding only the head, and expects an AlipayLoginResp packed in the
     * reply's Any payload.
     */
    override fun userAlipayLogin(): DataResult<CommonResponse.AlipayLoginResp> {
        val alipayLoginReq =
            CommonRequest.AlipayLoginReq.newBuilder().setHead(getRequestHead()).build()
        var result: DataResult<CommonResponse.AlipayLoginResp>
        try {
            val response = networkCall.userAlipayLogin(messageToBody(alipayLoginReq)).execute()
            result = if (response.isSuccessful) {
                val dataResp = response.body() ?: errorDataResp()
                if ("200" == dataResp.code) {
                    // A "200" reply whose payload holds some other type still becomes Error("200",
                    // fixed message) rather than a partial success.
                    if (dataResp.hasData() && dataResp.data.`is`(
                            CommonResponse.AlipayLoginResp::class.java
                        )
                    ) {
                        val data =
                            dataResp.data.unpack(CommonResponse.AlipayLoginResp::class.java)
                        DataResult.Success(data)
                    } else {
                        DataResult.Error(dataResp.code, "没有数据")
                    }
                } else {
                    DataResult.Error(dataResp.code, dataResp.msg)
                }
            } else {
                when {
                    response.code() == 501 -> {
                        error501
                    }
                    response.code() == 503 -> {
                        error503
                    }
                    response.code() == 504 -> {
                        error504
                    }
                    else -> errorNoNetwork
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            result = errorNoNetwork
        }
        return result
    }

    /**
     * The code argument is placed into WeixinLoginReq unchecked, so whether it is valid is known
     * only from the server's body code.
     */
    override fun userWeixinLogin(code: String): DataResult<CommonResponse.WeixinLoginResp> {
        val weixinLoginReq =
            CommonRequest.WeixinLoginReq.newBuilder().setHead(getRequestHead()).setCode(code)
                .build()
        var result: DataResult<CommonResponse.WeixinLoginResp>
        try {
            val response = networkCall.userWeixinLogin(messageToBody(weixinLoginReq)).execute()
            result = if (response.isSuccessful) {
                val dataResp = response.body() ?: errorDataResp()
                if ("200" == dataResp.code) {
                    // The payload type must match WeixinLoginResp before unpacking; otherwise the
                    // fixed no-data error is returned with the server's code.
                    if (dataResp.hasData() && dataResp.data.`is`(CommonResponse.WeixinLoginResp::class.java)) {
                        val data = dataResp.data.unpack(CommonResponse.WeixinLoginResp::class.java)
                        DataResult.Success(data)
                    } else {
                        DataResult.Error(dataResp.code, "没有数据")
                    }
                } else {
                    DataResult.Error(dataResp.code, dataResp.msg)
                }
            } else {
                when {
                    response.code() == 501 -> {
                        error501
                    }
                    response.code() == 503 -> {
                        error503
                    }
                    response.code() == 504 -> {
                        error504
                    }
                    else -> errorNoNetwork
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            result = errorNoNetwork
        }
        return result
    }

    /**
     * Same token flow as appKefu (one refresh and one retry on "1100"), with UserFeatureResp as
     * the expected payload type.
     */
    override fun userFeature(): DataResult<CommonResponse.UserFeatureResp> {
        var result: DataResult<CommonResponse.UserFeatureResp>
        try {
            val commonReq = CommonRequest.CommonReq.newBuilder().setHead(getRequestHead())
                .setAccessToken(cache.getAccessToken()).build()
            val response = networkCall.userFeature(messageToBody(commonReq)).execute()
            result = if (response.isSuccessful) {
                // A null body here bypasses the refresh check, and the mapping below then works
                // from errorDataResp().
                val dataResp = response.body()
                // Code 1100: refresh the access token and retry once
                if (dataResp != null && "1100" == dataResp.code) {
                    // A second "1100" cannot trigger another refresh from here, because the retry
                    // branch below has no such check.
                    val refreshRes = refreshToken()
                    when (refreshRes) {
                        is DataResult.Success -> {
                            // Persisting the token before rebuilding the request means later calls
                            // in this instance also use the refreshed token.
                            cache.setAccessToken(refreshRes.data.accessToken)
                            val commonReqRetry =
                                CommonRequest.CommonReq.newBuilder().setHead(getRequestHead())
                                    .setAccessToken(cache.getAccessToken()).build()
                            val responseRetry =
                                networkCall.userFeature(messageToBody(commonReqRetry)).execute()
                            // The retry result is returned directly, skipping the ordinary mapping
                            // of the first reply further down.
                            return if (responseRetry.isSuccessful) {
                                val dataRespRetry = responseRetry.body() ?: errorDataResp()
                                if ("200" == dataRespRetry.code) {
                                    if (dataRespRetry.hasData() && dataRespRetry.data.`is`(
                                            CommonResponse.UserFeatureResp::class.java
                                        )
                                    ) {
                                        val data = dataRespRetry.data.unpack(
                                            CommonResponse.UserFeatureResp::class.java
                                        )
                                        DataResult.Success(data)
                                    } else {
                                        DataResult.Error(dataRespRetry.code, "没有数据")
                                    }
                                } else {
                                    DataResult.Error(dataRespRetry.code, dataRespRetry.msg)
                                }
                            } else {
                                when {
                                    responseRetry.code() == 501 -> {
                                        error501
                                    }
                                    responseRetry.code() == 503 -> {
                                        error503
                                    }
                                    responseRetry.code() == 504 -> {
                                        error504
                                    }
                                    else -> errorNoNetwork
                                }
                            }
                        }
                        is DataResult.Error -> {
                            // Returning the refresh error means the caller sees refreshToken's
                            // code and message, not those of userFeature.
                            return refreshRes
                        }
                    }
                }
                // Normal path when no refresh was needed; the HTTP status check here repeats the
                // outer one and is always true at this point.
                if (response.isSuccessful) {
                    val dataResp = response.body() ?: errorDataResp()
                    if ("200" == dataResp.code) {
                        if (dataResp.hasData() && dataResp.data.`is`(CommonResponse.UserFeatureResp::class.java)) {
                            val data =
                                dataResp.data.unpack(CommonResponse.UserFeatureResp::class.java)
                            DataResult.Success(data)
                        } else {
                            DataResult.Error(dataResp.code, "没有数据")
                        }
                    } else {
                        DataResult.Error(dataResp.code, dataResp.msg)
                    }
                } else {
                    when {
                        response.code() == 501 -> {
                            error501
                        }
                        response.code() == 503 -> {
                            error503
                        }
                        response.code() == 504 -> {
                            error504
                        }
                        else -> errorNoNetwork
                    }
                }
            } else {
                // The first reply failed at the HTTP level, so 501, 503 and 504 get their own
                // results and any other status gives errorNoNetwork.
                when {
                    response.code() == 501 -> {
                        error501
                    }
                    response.code() == 503 -> {
                        error503
                    }
                    response.code() == 504 -> {
                        error504
                    }
                    else -> errorNoNetwork
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            result = errorNoNetwork
        }
        return result
    }

    /**
     * Called by the token methods when a reply carries "1100". It sends cache.getRefreshToken()
     * but writes nothing to cache, so each caller stores accessToken itself. A "1100" reply here
     * just becomes Error("1100", msg), so refreshing cannot recurse.
     */
    override fun refreshToken(): DataResult<CommonResponse.RefreshTokenResp> {
        // Built before the try, so an exception while reading the refresh token or building the
        // head reaches the caller instead of errorNoNetwork.
        val refreshTokenReq = CommonRequest.RefreshTokenReq.newBuilder()
            .setHead(getRequestHead()).setRefreshToken(cache.getRefreshToken()).build()
        var result: DataResult<CommonResponse.RefreshTokenResp>
        try {
            val response = networkCall.refreshToken(messageToBody(refreshTokenReq)).execute()
            result = if (response.isSuccessful) {
                val dataResp = response.body() ?: errorDataResp()
                if ("200" == dataResp.code) {
                    if (dataResp.hasData() && dataResp.data.`is`(
                            CommonResponse.RefreshTokenResp::class.java
                        )
                    ) {
                        // The unpacked RefreshTokenResp supplies the accessToken that callers
                        // write into cache.
                        val data =
                            dataResp.data.unpack(CommonResponse.RefreshTokenResp::class.java)
                        DataResult.Success(data)
                    } else {
                        DataResult.Error(dataResp.code, "没有数据")
                    }
                } else {
                    DataResult.Error(dataResp.code, dataResp.msg)
                }
            } else {
                when {
                    response.code() == 501 -> {
                        error501
                    }
                    response.code() == 503 -> {
                        error503
                    }
                    response.code() == 504 -> {
                        error504
                    }
                    else -> errorNoNetwork
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            result = errorNoNetwork
        }
        return result
    }

    /**
     * Hands the refresh-and-retry flow to requestApiResp through four lambdas: build the request,
     * send it, refresh the token, store the new token. requestApiResp decides when and how often
     * each one runs; only exceptions that escape it are mapped here.
     */
    override fun userFeatureUse(feature: String): DataResult<CommonProto.ApiResp> {
        var result: DataResult<CommonProto.ApiResp>
        try {
            result = requestApiResp(
                {
                    // The builder reads cache.getAccessToken() every time it is invoked, so a
                    // token saved by the fourth lambda is picked up by any later invocation.
                    CommonRequest.FeatureUseReq.newBuilder().setHead(getRequestHead())
                        .setAccessToken(cache.getAccessToken()).setFeature(feature).build()
                },
                { req ->
                    networkCall.userFeatureUse(messageToBody(req)).execute()
                },
                {
                    // Uses this class's own refreshToken(), so a refresh here sends the same head
                    // and the refresh token held in cache.
                    refreshToken()
                },
                { tokenResp ->
                    cache.setAccessToken(tokenResp.accessToken)
                }
            )
        } catch (e: Exception) {
            Logger.i("no network:$e")
            result = errorNoNetwork
        }
        return result
    }

    /**
     * Same token flow as appKefu, but the request is a ProductReq carrying the head and access
     * token, and the expected payload is ProductResp.
     */
    override fun productList(): DataResult<CommonResponse.ProductResp> {
        var result: DataResult<CommonResponse.ProductResp>
        try {
            // Building inside the try means a failure to read the token from cache is also
            // reported as errorNoNetwork.
            val productReq = CommonRequest.ProductReq.newBuilder().setHead(getRequestHead())
                .setAccessToken(cache.getAccessToken()).build()
            val response = networkCall.productList(messageToBody(productReq)).execute()
            result = if (response.isSuccessful) {
                val dataResp = response.body()
                // Code 1100: refresh the access token and retry once
                if (dataResp != null && "1100" == dataResp.code) {
                    val refreshRes = refreshToken()
                    when (refreshRes) {
                        is DataResult.Success -> {
                            // The token is saved before productReqRetry is built, because the
                            // retry reads it back from cache.
                            cache.setAccessToken(refreshRes.data.accessToken)
                            val productReqRetry =
                                CommonRequest.ProductReq.newBuilder().setHead(getRequestHead())
                                    .setAccessToken(cache.getAccessToken()).build()
                            val responseRetry =
                                networkCall.productList(messageToBody(productReqRetry)).execute()
                            // If the retry returns HTTP 200 with code "200" but no payload, the
                            // result is Error("200", fixed message), the same as for a first
                            // attempt.
                            return if (responseRetry.isSuccessful) {
                                val dataRespRetry = responseRetry.body() ?: errorDataResp()
                                if ("200" == dataRespRetry.code) {
                                    if (dataRespRetry.hasData() && dataRespRetry.data.`is`(
                                            CommonResponse.ProductResp::class.java
                                        )
                                    ) {
                                        val data = dataRespRetry.data.unpack(
                                            CommonResponse.ProductResp::class.java
                                        )
                                        DataResult.Success(data)
                                    } else {
                                        DataResult.Error(dataRespRetry.code, "没有数据")
                                    }
                                } else {
                                    DataResult.Error(dataRespRetry.code, dataRespRetry.msg)
                                }
                            } else {
                                when {
                                    responseRetry.code() == 501 -> {
                                        error501
                                    }
                                    responseRetry.code() == 503 -> {
                                        error503
                                    }
                                    responseRetry.code() == 504 -> {
                                        error504
                                    }
                                    else -> errorNoNetwork
                                }
                            }
                        }
                        is DataResult.Error -> {
                            // A failed refresh is returned as is, so no product request is sent a
                            // second time.
                            return refreshRes
                        }
                    }
                }
                // Runs only for a successful first reply whose body was null or whose code was not
                // "1100".
                if (response.isSuccessful) {
                    val dataResp = response.body() ?: errorDataResp()
                    if ("200" == dataResp.code) {
                        if (dataResp.hasData() && dataResp.data.`is`(CommonResponse.ProductResp::class.java)) {
                            val data =
                                dataResp.data.unpack(CommonResponse.ProductResp::class.java)
                            DataResult.Success(data)
                        } else {
                            DataResult.Error(dataResp.code, "没有数据")
                        }
                    } else {
                        DataResult.Error(dataResp.code, dataResp.msg)
                    }
                } else {
                    when {
                        response.code() == 501 -> {
                            error501
                        }
                        response.code() == 503 -> {
                            error503
                        }
                        response.code() == 504 -> {
                            error504
                        }
                        else -> errorNoNetwork
                    }
                }
            } else {
                when {
                    response.code() == 501 -> {
                        error501
                    }
                    response.code() == 503 -> {
                        error503
                    }
                    response.code() == 504 -> {
                        error504
                    }
                    else -> errorNoNetwork
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            result = errorNoNetwork
        }
        return result
    }

    /**
     * Places an order: payPlatform, contactPhone, payDesc and the product go into TradeReq along
     * with the head and access token. The same single refresh and retry on "1100" applies.
     */
    override fun tradeOrder(
        payPlatform: String,
        contactPhone: String,
        payDesc: String,
        product: CommonResponse.Product
    ): DataResult<CommonResponse.TradeResp> {
        var result: DataResult<CommonResponse.TradeResp>
        try {
            // The product message is wrapped with Any.pack, so the receiver sees its full type URL
            // along with its bytes.
            val tradeReq = CommonRequest.TradeReq.newBuilder().setHead(getRequestHead())
                .setAccessToken(cache.getAccessToken()).setPayPlatform(payPlatform)
                .setContactPhone(contactPhone).setPayDesc(payDesc)
                .setProduct(Any.pack(product)).build()
            val response = networkCall.tradeOrder(messageToBody(tradeReq)).execute()
            result = if (response.isSuccessful) {
                val dataResp = response.body()
                // Code 1100: refresh the access token and retry once
                if (dataResp != null && "1100" == dataResp.code) {
                    val refreshRes = refreshToken()
                    when (refreshRes) {
                        is DataResult.Success -> {
                            cache.setAccessToken(refreshRes.data.accessToken)
                            // The retry rebuilds TradeReq from the same arguments and packs the
                            // product again; only the access token can differ from the first
                            // attempt.
                            val tradeReqRetry =
                                CommonRequest.TradeReq.newBuilder().setHead(getRequestHead())
                                    .setAccessToken(cache.getAccessToken())
                                    .setPayPlatform(payPlatform)
                                    .setContactPhone(contactPhone).setPayDesc(payDesc)
                                    .setProduct(Any.pack(product)).build()
                            val responseRetry =
                                networkCall.tradeOrder(messageToBody(tradeReqRetry)).execute()
                            // The retry's outcome is returned directly. A retry that fails at the
                            // HTTP level, e.g. with 504, gives error504 even though the refresh
                            // succeeded.
                            return if (responseRetry.isSuccessful) {
                                val dataRespRetry = responseRetry.body() ?: errorDataResp()
                                if ("200" == dataRespRetry.code) {
                                    if (dataRespRetry.hasData() && dataRespRetry.data.`is`(
                                            CommonResponse.TradeResp::class.java
                                        )
                                    ) {
                                        val data = dataRespRetry.data.unpack(
                                            CommonResponse.TradeResp::class.java
                                        )
                                        DataResult.Success(data)
                                    } else {
                                        DataResult.Error(dataRespRetry.code, "没有数据")
                                    }
                                } else {
                                    DataResult.Error(dataRespRetry.code, dataRespRetry.msg)
                                }
                            } else {
                                when {
                                    responseRetry.code() == 501 -> {
                                        error501
                                    }
                                    responseRetry.code() == 503 -> {
                                        error503
                                    }
                                    responseRetry.code() == 504 -> {
                                        error504
                                    }
                                    else -> errorNoNetwork
                                }
                            }
                        }
                        is DataResult.Error -> {
                            // When refresh fails, the order request is not repeated and the
                            // refresh error is returned.
                            return refreshRes
                        }
                    }
                }
                // Ordinary mapping of the first reply. A TradeResp payload with code "200" becomes
                // Success.
                if (response.isSuccessful) {
                    val dataResp = response.body() ?: errorDataResp()
                    if ("200" == dataResp.code) {
                        if (dataResp.hasData() && dataResp.data.`is`(CommonResponse.TradeResp::class.java)) {
                            val data =
                                dataResp.data.unpack(CommonResponse.TradeResp::class.java)
                            DataResult.Success(data)
                        } else {
                            DataResult.Error(dataResp.code, "没有数据")
                        }
                    } else {
                        DataResult.Error(dataResp.code, dataResp.msg)
                    }
                } else {
                    when {
                        response.code() == 501 -> {
                            error501
                        }
                        response.code() == 503 -> {
                            error503
                        }
                        response.code() == 504 -> {
                            error504
                        }
                        else -> errorNoNetwork
                    }
                }
            } else {
                when {
                    response.code() == 501 -> {
                        error501
                    }
                    response.code() == 503 -> {
                        error503
                    }
                    response.code() == 504 -> {
                        error504
                    }
                    else -> errorNoNetwork
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            result = errorNoNetwork
        }
        return result
    }

    /**
     * Looks up one trade by tradeNo with the same token flow. tradeNo is forwarded without any
     * check, so an unknown number is reported through the server's body code.
     */
    override fun tradeInfo(tradeNo: String): DataResult<CommonResponse.TradeResp> {
        var result: DataResult<CommonResponse.TradeResp>
        try {
            val tradeInfoReq = CommonRequest.TradeInfoReq.newBuilder().setHead(getRequestHead())
                .setAccessToken(cache.getAccessToken()).setTradeNo(tradeNo).build()
            val response = networkCall.tradeInfo(messageToBody(tradeInfoReq)).execute()
            result = if (response.isSuccessful) {
                val dataResp = response.body()
                // Code 1100: refresh the access token and retry once
                if (dataResp != null && "1100" == dataResp.code) {
                    val refreshRes = refreshToken()
                    when (refreshRes) {
                        is DataResult.Success -> {
                            cache.setAccessToken(refreshRes.data.accessToken)
                            // The retry request carries the same tradeNo and the token just stored
                            // in cache.
                            val tradeInfoReqRetry =
                                CommonRequest.TradeInfoReq.newBuilder().setHead(getRequestHead())
                                    .setAccessToken(cache.getAccessToken()).setTradeNo(tradeNo)
                                    .build()
                            val responseRetry =
                                networkCall.tradeInfo(messageToBody(tradeInfoReqRetry)).execute()
                            // As in the other token methods, this return skips both the result
                            // variable and the mapping of the first reply.
                            return if (responseRetry.isSuccessful) {
                                val dataRespRetry = responseRetry.body() ?: errorDataResp()
                                if ("200" == dataRespRetry.code) {
                                    if (dataRespRetry.hasData() && dataRespRetry.data.`is`(
                                            CommonResponse.TradeResp::class.java
                                        )
                                    ) {
                                        val data = dataRespRetry.data.unpack(
                                            CommonResponse.TradeResp::class.java
                                        )
                                        DataResult.Success(data)
                                    } else {
                                        DataResult.Error(dataRespRetry.code, "没有数据")
                                    }
                                } else {
                                    DataResult.Error(dataRespRetry.code, dataRespRetry.msg)
                                }
                            } else {
                                when {
                                    responseRetry.code() == 501 -> {
                                        error501
                                    }
                                    responseRetry.code() == 503 -> {
                                        error503
                                    }
                                    responseRetry.code() == 504 -> {
                                        error504
                                    }
                                    else -> errorNoNetwork
                                }
                            }
                        }
                        is DataResult.Error -> {
                            // The caller receives refreshToken's error, so its code comes from the
                            // refresh call rather than from tradeInfo.
                            return refreshRes
                        }
                    }
                }
                // Reached for a successful first reply that did not ask for a refresh; the payload
                // must unpack as TradeResp.
                if (response.isSuccessful) {
                    val dataResp = response.body() ?: errorDataResp()
                    if ("200" == dataResp.code) {
                        if (dataResp.hasData() && dataResp.data.`is`(CommonResponse.TradeResp::class.java)) {
                            val data =
                                dataResp.data.unpack(CommonResponse.TradeResp::class.java)
                            DataResult.Success(data)
                        } else {
                            DataResult.Error(dataResp.code, "没有数据")
                        }
                    } else {
                        DataResult.Error(dataResp.code, dataResp.msg)
                    }
                } else {
                    when {
                        response.code() == 501 -> {
                            error501
                        }
                        response.code() == 503 -> {
                            error503
                        }
                        response.code() == 504 -> {
                            error504
                        }
                        else -> errorNoNetwork
                    }
                }
            } else {
                when {
                    response.code() == 501 -> {
                        error501
                    }
                    response.code() == 503 -> {
                        error503
                    }
                    response.code() == 504 -> {
                        error504
                    }
                    else -> errorNoNetwork
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            result = errorNoNetwork
        }
        return result
    }

    /**
     * Fetches one page of trades. pageNumber and pageSize are forwarded unchanged with no range
     * check, so zero or negative values reach the server as given.
     */
    override fun tradeList(pageNumber: Int, pageSize: Int): DataResult<CommonResponse.TradeListResp> {
        var result: DataResult<CommonResponse.TradeListResp>
        try {
            val tradeListReq = CommonRequest.TradeListReq.newBuilder().setHead(getRequestHead())
                .setAccessToken(cache.getAccessToken()).setPageNumber(pageNumber)
                .setPageSize(pageSize).build()
            val response = networkCall.tradeList(messageToBody(tradeListReq)).execute()
            result = if (response.isSuccessful) {
                val dataResp = response.body()
                // Code 1100: refresh the access token and retry once
                if (dataResp != null && "1100" == dataResp.code) {
                    val refreshRes = refreshToken()
                    when (refreshRes) {
                        is DataResult.Success -> {
                            cache.setAccessToken(refreshRes.data.accessToken)
                            // The retry keeps the same page arguments, so it asks for the same
                            // page with the new token.
                            val tradeListReqRetry =
                                CommonRequest.TradeListReq.newBuilder().setHead(getRequestHead())
                                    .setAccessToken(cache.getAccessToken())
                                    .setPageNumber(pageNumber).setPageSize(pageSize).build()
                            val responseRetry =
                                networkCall.tradeList(messageToBody(tradeListReqRetry)).execute()
                            // The retry result, including any Error, is returned as the final
                            // answer for this page request.
                            return if (responseRetry.isSuccessful) {
                                val dataRespRetry = responseRetry.body() ?: errorDataResp()
                                if ("200" == dataRespRetry.code) {
                                    if (dataRespRetry.hasData() && dataRespRetry.data.`is`(
                                            CommonResponse.TradeListResp::class.java
                                        )
                                    ) {
                                        val data = dataRespRetry.data.unpack(
                                            CommonResponse.TradeListResp::class.java
                                        )
                                        DataResult.Success(data)
                                    } else {
                                        DataResult.Error(dataRespRetry.code, "没有数据")
                                    }
                                } else {
                                    DataResult.Error(dataRespRetry.code, dataRespRetry.msg)
                                }
                            } else {
                                when {
                                    responseRetry.code() == 501 -> {
                                        error501
                                    }
                                    responseRetry.code() == 503 -> {
                                        error503
                                    }
                                    responseRetry.code() == 504 -> {
                                        error504
                                    }
                                    else -> errorNoNetwork
                                }
                            }
                        }
                        is DataResult.Error -> {
                            // The refresh failed, so the page request is abandoned and the refresh
                            // error is returned.
                            return refreshRes
                        }
                    }
                }
                // A page with code "200" but no TradeListResp payload becomes Error("200", fixed
                // message), not an empty list.
                if (response.isSuccessful) {
                    val dataResp = response.body() ?: errorDataResp()
                    if ("200" == dataResp.code) {
                        if (dataResp.hasData() && dataResp.data.`is`(CommonResponse.TradeListResp::class.java)) {
                            val data =
                                dataResp.data.unpack(CommonResponse.TradeListResp::class.java)
                            DataResult.Success(data)
                        } else {
                            DataResult.Error(dataResp.code, "没有数据")
                        }
                    } else {
                        DataResult.Error(dataResp.code, dataResp.msg)
                    }
                } else {
                    when {
                        response.code() == 501 -> {
                            error501
                        }
                        response.code() == 503 -> {
                            error503
                        }
                        response.code() == 504 -> {
                            error504
                        }
                        else -> errorNoNetwork
                    }
                }
            } else {
                when {
                    response.code() == 501 -> {
                        error501
                    }
                    response.code() == 503 -> {
                        error503
                    }
                    response.code() == 504 -> {
                        error504
                    }
                    else -> errorNoNetwork
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            result = errorNoNetwork
        }
        return result
    }

    /**
     * Sends query, fl and tl in the TranslateReq fields query, from and to, along with the head
     * and access token. The reply must carry a TranslateResp, and the usual single refresh and
     * retry on "1100" applies.
     */
    override fun translate(
        query: String, fl: String, tl: String
    ): DataResult<CommonResponse.TranslateResp> {
        var result: DataResult<CommonResponse.TranslateResp>
        try {
            val translateReq = CommonRequest.TranslateReq.newBuilder().setHead(getRequestHead())
                .setAccessToken(cache.getAccessToken()).setQuery(query).setFrom(fl).setTo(tl)
                .build()
            val response = networkCall.translate(messageToBody(translateReq)).execute()
            result = if (response.isSuccessful) {
                val dataResp = response.body()
                // Code 1100: refresh the access token and retry once
                if (dataResp != null && "1100" == dataResp.code) {
                    val refreshRes = refreshToken()
                    when (refreshRes) {
                        is DataResult.Success -> {
                            cache.setAccessToken(refreshRes.data.accessToken)
                            // The retry repeats the same query, from and to values; only the
                            // access token is taken fresh from cache.
                            val translateReqRetry =
                                CommonRequest.TranslateReq.newBuilder().setHead(getRequestHead())
                                    .setAccessToken(cache.getAccessToken()).setQuery(query)
                                    .setFrom(fl).setTo(tl).build()
                            val responseRetry =
                                networkCall.translate(messageToBody(translateReqRetry)).execute()
                            // The translation from the retry is returned directly, and a second
                            // "1100" is reported as Error("1100", msg).
                            return if (responseRetry.isSuccessful) {
                                val dataRespRetry = responseRetry.body() ?: errorDataResp()
                                if ("200" == dataRespRetry.code) {
                                    if (dataRespRetry.hasData() && dataRespRetry.data.`is`(
                                            CommonResponse.TranslateResp::class.java
                                        )
                                    ) {
                                        val data = dataRespRetry.data.unpack(
                                            CommonResponse.TranslateResp::class.java
                                        )
                                        DataResult.Success(data)
                                    } else {
                                        DataResult.Error(dataRespRetry.code, "没有数据")
                                    }
                                } else {
                                    DataResult.Error(dataRespRetry.code, dataRespRetry.msg)
                                }
                            } else {
                                when {
                                    responseRetry.code() == 501 -> {
                                        error501
                                    }
                                    responseRetry.code() == 503 -> {
                                        error503
                                    }
                                    responseRetry.code() == 504 -> {
                                        error504
                                    }
                                    else -> errorNoNetwork
                                }
                            }
                        }
                        is DataResult.Error -> {
                            // A refresh error stops the translation and is returned as the result.
                            return refreshRes
                        }
                    }
                }
                // Normal mapping when no refresh was needed; the payload type must be
                // TranslateResp.
                if (response.isSuccessful) {
                    val dataResp = response.body() ?: errorDataResp()
                    if ("200" == dataResp.code) {
                        if (dataResp.hasData() && dataResp.data.`is`(CommonResponse.TranslateResp::class.java)) {
                            val data =
                                dataResp.data.unpack(CommonResponse.TranslateResp::class.java)
                            DataResult.Success(data)
                        } else {
                            DataResult.Error(dataResp.code, "没有数据")
                        }
                    } else {
                        DataResult.Error(dataResp.code, dataResp.msg)
                    }
                } else {
                    when {
                        response.code() == 501 -> {
                            error501
                        }
                        response.code() == 503 -> {
                            error503
                        }
                        response.code() == 504 -> {
                            error504
                        }
                        else -> errorNoNetwork
                    }
                }
            } else {
                when {
                    response.code() == 501 -> {
                        error501
                    }
                    response.code() == 503 -> {
                        error503
                    }
                    response.code() == 504 -> {
                        error504
                    }
                    else -> errorNoNetwork
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            result = errorNoNetwork
        }
        return result
    }

    /**
     * Uses a different reply shape from the other methods: no request body or head is sent, the
     * body code is numeric with 0 meaning success, and body.data is returned as is, with no
     * payload type check.
     */
    override fun ip2Address(): DataResult<Ip2AddrBean> {
        var result: DataResult<Ip2AddrBean>
        try {
            val response = networkCall.ip2Addr().execute()
            // response.isSuccessful is not consulted; only the parsed body decides the result.
            val body = response.body()
            // The if yields null for a missing body, and the elvis below then turns that into
            // errorNoNetwork.
            result = (if (body == null) {
                null
            } else {
                if (body.code == 0) {
                    DataResult.Success(body.data)
                } else {
                    // The numeric code is converted to a string to fit DataResult.Error; for
                    // example, code 1 gives Error("1", message).
                    DataResult.Error(body.code.toString(), body.message)
                }
            }) ?: errorNoNetwork
        } catch (e: Exception) {
            // As elsewhere, any exception from the call or while reading the body is logged and
            // reported as errorNoNetwork.
            Logger.i("no network:$e")
            result = errorNoNetwork
        }
        return result
    }

}
