/*
 * Either a success holding data or an error carrying a code and message.
 */
package com.api.common

sealed class DataResult<out T> {
    data class Success<out T>(val data: T) : DataResult<T>()
    data class Error(val code: String, val msg: String) : DataResult<Nothing>()
}
