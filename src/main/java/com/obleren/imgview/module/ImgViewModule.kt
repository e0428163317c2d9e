/*
 * Supplies ImgViewImpl, which takes an Activity: the Context bound here must be one, or the cast
 * throws.
 */
package com.obleren.imgview.module

import android.app.Activity
import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class ImgViewModule {
    @Provides
    fun imgView(context: Context): ImgView {
        return ImgViewImpl(context as Activity)
    }
}
