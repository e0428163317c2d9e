/*
 * Provides a new ProgressDialog for each injection in activity scope, bound to the injecting
 * Activity.
 */
package com.api.common.dialog

import android.app.Activity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
class DialogModule {

    @Provides
    fun progressDialog(activity: Activity): ProgressDialog {
        return ProgressDialog(activity)
    }
}
