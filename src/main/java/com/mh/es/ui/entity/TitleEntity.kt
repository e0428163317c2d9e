/*
 * Heading row holding a title string, which always reports item type 1000.
 */
package com.mh.es.ui.entity

class TitleEntity(val title:String) : FileListEntity() {
    companion object{
        val TITLE =1000
    }
    override val itemType: Int get() {
        return TITLE
    }
}
