/*
 * Video playback only launches MhPlayerActivity with the name and path. Voice clips are converted
 * by tools.silkToWav into a WAV file in the cache directory, then played by the single MediaPlayer
 * this object owns. onPause stops that player, and onDestroy releases it for good.
 */
package com.mh.player.module

import android.app.Activity
import android.media.MediaPlayer
import com.mh.common.module.Common
import com.mh.player.MhPlayerActivity
import com.obleren.tools.module.Tools
import java.io.File

class PlayerImpl(val activity: Activity,val common: Common,val tools: Tools) : Player {
    val audioPlayer: MediaPlayer
    init {
        audioPlayer = MediaPlayer()
    }
    override fun play(name:String,path: String) {
        MhPlayerActivity.startActivity(activity,name,path)
    }

    override fun play(name:String,file: File) {
        play(name,file.absolutePath)
    }

    override fun playWeixinQQVoice(path: String) {
        // Every call writes to the same temp.wav path, so each new clip overwrites the last one.
        val wavPath = File(activity.cacheDir, "temp.wav").absolutePath
        if (tools.silkToWav(path, wavPath)) {
            if (audioPlayer.isPlaying) {
                audioPlayer.stop()
            }
            // reset puts the player back to idle, so setDataSource is legal whether the player is
            // fresh, stopped or finished.
            audioPlayer.reset()
            audioPlayer.setDataSource(wavPath)
            // prepare is synchronous and blocks the calling thread until the file is ready.
            audioPlayer.prepare()
            audioPlayer.start()
        }
    }

    override fun onPause() {
        if (audioPlayer.isPlaying) {
            audioPlayer.stop()
        }
    }

    override fun onDestroy() {
        audioPlayer.release()
    }
}
