/*
 * View model that fetches the product list. productList runs CommonNetwork.productList inside
 * await and returns its DataResult as it is, without storing it anywhere.
 */
package com.api.common.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.api.common.DataResult
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.network.CommonNetwork
import com.api.msg.CommonResponse.ProductResp
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class ProductViewModel @Inject constructor(
    private val commonNetwork: CommonNetwork,
    commonCache: CommonCache,
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle
) : SavedStateViewModel(context, savedStateHandle) {

    suspend fun productList(): DataResult<ProductResp> = await {
        commonNetwork.productList()
    }
}
