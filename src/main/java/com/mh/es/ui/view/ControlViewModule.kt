/*
 * Dagger module that binds ControlView to ControlViewImpl, passing the injected dependencies
 * straight through.
 */
package com.mh.es.ui.view

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.api.common.dialog.ProgressDialog
import com.mh.archive.module.Archive
import com.mh.common.module.Common
import com.obleren.tools.module.Tools
import dagger.Module
import dagger.Provides

@Module
class ControlViewModule{
    /**
     * The Context is cast to AppCompatActivity, so the component's Context binding must be an
     * activity or provision throws ClassCastException; being unscoped, each injection builds a new
     * ControlViewImpl.
     */
    @Provides
    fun controlView(context: Context, common: Common, progressDialog: ProgressDialog, archive: Archive,
                    tools: Tools):ControlView=
        ControlViewImpl(context as AppCompatActivity, common, progressDialog, archive, tools)
}
