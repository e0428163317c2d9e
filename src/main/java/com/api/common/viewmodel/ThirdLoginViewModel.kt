/*
 * View model for third-party login that declares no members of its own. Hilt builds it, and only
 * the application context and SavedStateHandle reach SavedStateViewModel.
 */
package com.api.common.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.api.common.cache.CommonCache
import com.api.common.network.CommonNetwork
import com.api.common.thirdlogin.ThirdLogin
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class ThirdLoginViewModel @Inject constructor(
    commonNetwork: CommonNetwork,
    commonCache: CommonCache,
    thirdLogin: ThirdLogin,
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle
) : SavedStateViewModel(context, savedStateHandle)
