/*
 * Kinds of folder operation; the rename callback passes RENAME to the control's listener.
 */
package com.mh.es.ui.view

enum class FolderControlType {
    COPY,
    MOVE,
    DELETE,
    SEND,
    ARCHIVE,
    RENAME,
    EXPORT_VOICE,
    INFO,
    OPEN
}
