package com.api.common.network.bean

/**
 * The JSON envelope of ip_addr: code 0 is success.
 */
data class DataBean<T>(val code: Int, val message: String, val data: T)
