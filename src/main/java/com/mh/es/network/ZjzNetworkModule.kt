/*
 * Dagger module that exposes the zjz network layer as singletons: a Retrofit-generated
 * ZjzNetworkCall and a ZjzNetworkImpl built on it.
 */
package com.mh.es.network

import android.content.Context
import com.api.common.cache.CommonCache
import com.api.common.network.CommonNetwork
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import retrofit2.Retrofit
import javax.inject.Singleton

@Module
class ZjzNetworkModule {

    @Provides
    @Singleton
    fun zjzNetworkCall(retrofit: Retrofit): ZjzNetworkCall {
        // The leading slash in the endpoint paths makes them resolve from the host root of the
        // injected Retrofit's base URL.
        return retrofit.create(ZjzNetworkCall::class.java)
    }


    @Provides
    @Singleton
    fun zjzNetwork(
        commonCache: CommonCache,
        commonNetwork: CommonNetwork,
        zjzNetworkCall: ZjzNetworkCall,
        @ApplicationContext context: Context
    ): ZjzNetwork {
        return ZjzNetworkImpl(commonCache, commonNetwork, zjzNetworkCall, context)
    }

}
