/*
 * Predicate that accepts a File only when it is a directory.
 */
package com.mh.es.ui.view

import java.io.File

object DirectoryFilter : (File) -> Boolean {
    override fun invoke(file: File) = file.isDirectory
}
