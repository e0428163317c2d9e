/*
 * View model that fetches the app config and customer-service info through CommonNetwork inside
 * await. Each successful result is written to CommonCache, so later reads need no request. A
 * failure is returned unchanged and leaves any earlier cached value in place.
 */
package com.api.common.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.api.common.DataResult
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.network.CommonNetwork
import com.api.msg.CommonResponse.AppConfigResp
import com.api.msg.CommonResponse.AppKefuResp
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class AppViewModel @Inject constructor(
    private val commonNetwork: CommonNetwork,
    private val commonCache: CommonCache,
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle
) : SavedStateViewModel(context, savedStateHandle) {

    /**
     * A fetched config is kept, so CommonCache.getAppConfig answers from it.
     */
    suspend fun appConfig(): DataResult<AppConfigResp> = await {
        commonNetwork.appConfig().also {
            // also returns the network result itself, so the caller gets the same DataResult
            // whether or not it was stored.
            if (it is DataResult.Success) commonCache.setAppConfig(it.data)
        }
    }

    suspend fun appKefu(): DataResult<AppKefuResp> = await {
        commonNetwork.appKefu().also {
            if (it is DataResult.Success) commonCache.setAppKefu(it.data)
        }
    }

    /**
     * The last customer service info fetched, or null before the first.
     */
    fun localAppKefu(): AppKefuResp? = commonCache.appKefu
}
