package com.mh.archive.module

/**
 * Declaration order sets the sort order used by ArchiveNode.compareTo, so reordering changes
 * listings.
 */
enum class ArchiveType {
    AT_DIR,
    AT_FILE,
    AT_LINK,
    AT_OTHER;

    companion object {
        // Maps a numeric entry type to an ArchiveType; unknown values fall back to AT_DIR
        fun valueOf(type: Int
        ): ArchiveType {
            return when (type) {
                3 -> AT_LINK
                2 -> AT_FILE
                else -> AT_DIR
            }
        }
    }
}
