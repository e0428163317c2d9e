/*
 * Holds a display name and a path, both starting as empty strings.
 */
package com.mh.es.ui.entity

class FilePathEntity {
    var name: String = ""
    var path :String=""
}
