/*
 * Provides the app-wide CommonCache as a singleton, so every injection point shares one
 * CommonCacheImpl built on the application context.
 */
package com.api.common.cache

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class CommonCacheModule {

    @Singleton
    @Provides
    fun commonCache(@ApplicationContext context: Context): CommonCache {
        return CommonCacheImpl(context)
    }
}
