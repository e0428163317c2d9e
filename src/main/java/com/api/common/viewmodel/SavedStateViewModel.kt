package com.api.common.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * context is the application context.
 */
open class SavedStateViewModel(
    val context: Context,
    val savedStateHandle: SavedStateHandle
) : ViewModel()
