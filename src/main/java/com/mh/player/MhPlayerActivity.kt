/*
 * Video player screen: startActivity puts a name and a path into the intent, and initView hands
 * both to the player view, hides the action bar, makes its back button finish the screen and
 * starts playback. Pause and resume follow the activity's own, and the player is released when the
 * activity is destroyed.
 */
package com.mh.player

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.api.common.ui.BaseActivity
import com.mh.player.databinding.ActivityMhPlayerBinding

class MhPlayerActivity : BaseActivity<ActivityMhPlayerBinding>() {
    companion object {
        fun startActivity(activity: Activity, name: String, path: String) {
            activity.startActivity(
                Intent(activity, MhPlayerActivity::class.java).putExtra("name", name).putExtra("path", path)
            )
        }
    }

    override fun initView(binding: ActivityMhPlayerBinding, savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        binding.player.setUp(intent.getStringExtra("path"), false, intent.getStringExtra("name"))
        binding.player.backButton.setOnClickListener { finish() }
        binding.player.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        binding.player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.player.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.player.release()
    }
}
