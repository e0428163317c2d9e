/*
 * Factory abstraction that hands out a folder Control, without callers knowing the concrete class.
 */
package com.mh.es.ui.view

interface ControlView {
    fun folderControl():Control
}
