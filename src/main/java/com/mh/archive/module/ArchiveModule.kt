/*
 * Dagger module that provides Archive by building an ArchiveImpl from injected dependencies.
 */
package com.mh.archive.module

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.api.common.dialog.ProgressDialog
import com.mh.common.module.Common
import dagger.Module
import dagger.Provides

@Module
class ArchiveModule {
    @Provides
    fun archive(context: Context, common: Common, progressDialog: ProgressDialog): Archive {
        // Throws ClassCastException unless the injected Context is an AppCompatActivity.
        return ArchiveImpl(context as AppCompatActivity, common, progressDialog)
    }
}
