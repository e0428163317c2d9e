/*
 * Wires the network stack as singletons in a chain. One OkHttpClient with fixed timeouts feeds one
 * Retrofit rooted at apiBaseUrl, which creates the CommonNetworkCall service. That service,
 * together with CommonCache and the context, makes CommonNetworkImpl. Each provider takes the
 * previous one's product, so everything shares the same client.
 */
package com.api.common.network

import android.content.Context
import com.api.common.cache.CommonCache
import com.api.common.categories.apiBaseUrl
import com.blankj.utilcode.util.Utils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class CommonNetworkModule {

    @Singleton
    @Provides
    fun okHttpClient(): OkHttpClient {
        // A connection may take up to 15 seconds, and each read may wait up to 30, before the call
        // fails.
        return OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Protobuf bodies first; the JSON converter only takes what protobuf declines (ip_addr).
     */
    @Singleton
    @Provides
    fun releaseRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(apiBaseUrl(Utils.getApp()))
            .client(okHttpClient)
            .addConverterFactory(ProtoConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Singleton
    @Provides
    fun commonNetworkCall(retrofit: Retrofit): CommonNetworkCall {
        return retrofit.create(CommonNetworkCall::class.java)
    }

    @Singleton
    @Provides
    fun commonNetwork(
        networkCall: CommonNetworkCall,
        cache: CommonCache,
        @ApplicationContext context: Context
    ): CommonNetwork {
        return CommonNetworkImpl(networkCall, cache, context)
    }
}
