/*
 * Holds a single boolean, edit, as a value object with data-class equality, hashing and copy.
 */
package com.mh.es.ui.fragment

data class FileListEditEvent(val edit: Boolean)
