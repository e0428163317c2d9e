/*
 * Row for one photo with its folder type, which always reports item type 1001 whatever that type
 * is.
 */
package com.mh.es.ui.entity

import com.mh.filesearch.module.PhotoInfo
import com.mh.resource.FolderType

class PhotoEntity(val photoInfo: PhotoInfo,val type: FolderType) : FileListEntity() {
    companion object{
        val PHOTO =1001
    }
    override val itemType: Int get() {
        return PHOTO
    }
}
