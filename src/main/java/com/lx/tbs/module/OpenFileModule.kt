/*
 * Dagger module that supplies OpenFileImpl, built from an injected Context, wherever OpenFile is
 * needed.
 */
package com.lx.tbs.module

import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class OpenFileModule {

    @Provides
    fun openFile(context: Context): OpenFile {
        return OpenFileImpl(context)
    }
}
