/*
 * Defines playback of media by name and path or file, playback of voice clips, and stopping or
 * releasing audio.
 */
package com.mh.player.module

import java.io.File

interface Player {
    fun play(name:String,path:String)
    fun play(name:String,file: File)
    fun playWeixinQQVoice(path:String)
    fun onPause()
    fun onDestroy()
}
