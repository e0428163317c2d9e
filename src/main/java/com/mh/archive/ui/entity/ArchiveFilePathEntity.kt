/*
 * Data class bundling a name, a path and an ArchiveNode; equality compares all three.
 */
package com.mh.archive.ui.entity

import com.mh.archive.module.ArchiveNode

data class ArchiveFilePathEntity(val name: String, val path: String, val node: ArchiveNode) {
}
