/*
 * Base for list rows that report an itemType and can be serialized.
 */
package com.mh.es.ui.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

abstract class FileListEntity : MultiItemEntity ,Serializable
