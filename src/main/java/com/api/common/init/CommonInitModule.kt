/*
 * Provides the single app-wide CommonInit, a CommonInitImpl built from the application context and
 * the injected CommonNetwork, which must therefore be created first.
 */
package com.api.common.init

import android.content.Context
import com.api.common.network.CommonNetwork
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class CommonInitModule {

    @Singleton
    @Provides
    fun commonInit(@ApplicationContext context: Context, commonNetwork: CommonNetwork): CommonInit {
        return CommonInitImpl(context, commonNetwork)
    }
}
