/*
 * Lists folder categories, and each one gets its icon by passing itself to Icons.folder.
 */
package com.mh.resource

import com.mikepenz.iconics.IconicsDrawable

enum class FolderType{
    FOLDER,
    FOLDER_SDCARD,
    FOLDER_IMAGE,
    FOLDER_MUSIC,
    FOLDER_VIDEO,
    FOLDER_AUDIO,
    FOLDER_DOWNLOAD,
    FOLDER_APK,
    FOLDER_ARCHIVE,
    FOLDER_DOCUMENT,
    FOLDER_WEIXIN,
    FOLDER_QQ,
    FOLDER_STAR;
    fun icon():IconicsDrawable{
        return Icons.folder(this)
    }
}
