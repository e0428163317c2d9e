/*
 * Wraps a file with its folder type and uses that type's ordinal as the list view type.
 */
package com.mh.es.ui.entity

import com.mh.filesearch.entity.FileInfo
import com.mh.resource.FolderType
import java.io.Serializable

class FileInfoEntity(val folderType: FolderType,val fileInfo: FileInfo) : FileListEntity(), Serializable {
    override val itemType: Int get() {
        return folderType.ordinal
    }
}
