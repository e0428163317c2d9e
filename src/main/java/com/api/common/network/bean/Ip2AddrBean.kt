/*
 * An ip with its address text; either field may be null.
 */
package com.api.common.network.bean

data class Ip2AddrBean(val ip: String?, val address: String?)
