/*
 * Pairs a folder's display name with a canDelete flag, true by default.
 */
package com.mh.common.module

data class PathName(val name: String, val canDelete: Boolean = true)
