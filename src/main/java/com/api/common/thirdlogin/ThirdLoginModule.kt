/*
 * Provides the single app-wide ThirdLogin, a ThirdLoginImpl built from the application context,
 * the shared CommonCache and CommonNetwork singletons, and the same singleton OkHttpClient the
 * Retrofit stack uses.
 */
package com.api.common.thirdlogin

import android.content.Context
import com.api.common.cache.CommonCache
import com.api.common.network.CommonNetwork
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class ThirdLoginModule {

    @Singleton
    @Provides
    fun thirdLogin(
        @ApplicationContext context: Context,
        cache: CommonCache,
        network: CommonNetwork,
        okHttpClient: OkHttpClient
    ): ThirdLogin {
        return ThirdLoginImpl(context, cache, network, okHttpClient)
    }
}
