/*
 * Dagger module supplying FileSearch, built as FileSearchImpl, and UpdateDb, each a singleton over
 * the application context; the UpdateDb passed to FileSearchImpl is that singleton.
 */
package com.mh.filesearch.module

import android.content.Context
import com.mh.common.module.Common
import com.obleren.tools.module.Tools
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class FileSearchModule {

    @Provides
    @Singleton
    fun fileSearch(@ApplicationContext context: Context, tools: Tools, updateDb: UpdateDb, common: Common): FileSearch {
        return FileSearchImpl(context, tools, updateDb, common)
    }

    @Provides
    @Singleton
    fun updateDb(@ApplicationContext context: Context): UpdateDb {
        return UpdateDb(context)
    }

}
