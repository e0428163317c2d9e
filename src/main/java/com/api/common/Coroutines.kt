package com.api.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs block on the IO dispatcher and returns its value to the caller's context.
 */
suspend fun <T> await(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

/**
 * Starts block on the main thread without waiting for it.
 */
fun ui(block: suspend CoroutineScope.() -> Unit) {
    MainScope().launch(block = block)
}
