/*
 * Hilt module providing one `ToolsImpl` for the app, built with the application context.
 */
package com.obleren.tools.module

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class ToolsModule {

    @Provides
    @Singleton
    fun tools(@ApplicationContext context: Context): Tools {
        return ToolsImpl(context)
    }

}
