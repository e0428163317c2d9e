/*
 * Hilt module that supplies one shared Common instance, built as CommonImpl from the application
 * context and the injected CommonCache.
 */
package com.mh.common.module

import android.content.Context
import com.api.common.cache.CommonCache
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class CommonModule {

    /**
     * 公共模块
     */
    @Singleton
    @Provides
    fun common(
        @ApplicationContext context: Context,
        commonCache: CommonCache
    ): Common {
        return CommonImpl(context, commonCache)
    }
}
