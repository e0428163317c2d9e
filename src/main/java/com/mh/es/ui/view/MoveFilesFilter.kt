/*
 * File predicate that accepts only directories, so a list filtered with it offers folders only.
 */
package com.mh.es.ui.view

import java.io.File

private object MoveFilesFilter : (File) -> Boolean {
    override fun invoke(file: File): Boolean {
        return file.isDirectory
    }
}
