/*
 * Contract for checking, opening and closing a file by its path.
 */
package com.lx.tbs.module

interface OpenFile {

    fun isSupport(path: String): Boolean

    fun open(path: String): Boolean

    fun close()
}
