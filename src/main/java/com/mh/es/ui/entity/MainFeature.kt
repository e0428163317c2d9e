/*
 * Describes a feature entry, whose action defaults to doing nothing and whose type defaults to
 * FOLDER_SDCARD.
 */
package com.mh.es.ui.entity

import android.graphics.drawable.Drawable
import com.mh.resource.FolderType

class MainFeature {
    var icon: Drawable? = null
    var name: String = ""
    var type : FolderType = FolderType.FOLDER_SDCARD
    var action :()->Unit={}
}
