/*
 * A Hilt-injected view model whose suspend methods each run a ZjzNetwork request inside await and
 * return whatever that request yields.
 */
package com.mh.es.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.ui
import com.api.common.viewmodel.SavedStateViewModel
import com.mh.es.network.ZjzNetwork
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ZjzViewModel @Inject constructor(
    private val zjzNetwork: ZjzNetwork,
    private val commonCache: CommonCache,
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle,
) :
    SavedStateViewModel(context, savedStateHandle) {

    suspend fun hotPhotoSize() = await {
        zjzNetwork.photoSize()
    }

    suspend fun help() = await {
        // Emits a debug log through ui; the network request below runs in the same await block.
        ui {
            Log.d("zjz", "help ui");
        }
        zjzNetwork.help()
    }
}
