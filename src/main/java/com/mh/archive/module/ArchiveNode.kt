/*
 * Models one entry in a tree of archive contents, holding its metadata and its child nodes, and
 * finds or creates children by path. Equality and hashing use only name, path, size and type.
 * Ordering sorts by type first, then by name ignoring case.
 */
package com.mh.archive.module

import com.api.common.categories.toLower

open class ArchiveNode : Comparable<ArchiveNode> {
    var parent: ArchiveNode? = null
    var name = ""
    var path = ""
    var size: Long = 0L
    var encrypted = false
    var type = ArchiveType.AT_OTHER
    val nodes = mutableListOf<ArchiveNode>()
    var fileCount = 0

    // Returns the child node for the given path, creating and registering it on first use
    fun archiveNodeByPath(path: String): ArchiveNode {
        // The path is the key, so a repeat call returns the existing child and only the first call
        // appends to nodes.
        return if (!nodeMap.containsKey(path)) {
            val node = ArchiveNode()
            node.path = path
            nodes.add(node)
            nodeMap[path] = node
            node
        } else {
            nodeMap[path]!!
        }
    }

    private val nodeMap = mutableMapOf<String, ArchiveNode>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ArchiveNode

        if (name != other.name) return false
        if (path != other.path) return false
        if (size != other.size) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun compareTo(other: ArchiveNode): Int {
        return if (type != other.type) {
            // Uses enum declaration order, so AT_DIR entries sort before AT_FILE, AT_LINK and
            // AT_OTHER.
            type.compareTo(other.type)
        } else {
            name.toLower().compareTo(other.name.toLower())
        }
    }
}
