/*
 * Shows a static about screen: initView adds the back button, sets the title and fills the icon,
 * app name and version views. loadData does nothing here.
 */
package com.mh.es.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.api.common.categories.getAppName
import com.api.common.categories.getVersionName
import com.api.common.categories.showBack
import com.api.common.ui.BaseActivity
import com.mh.es.R
import com.mh.es.databinding.ActivityAboutBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity() {

    companion object {

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK so the screen can be started from a context that is not an
         * Activity, such as an application context.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, AboutActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun loadData() {
    }

    override fun initView(binding: ActivityAboutBinding, savedInstanceState: Bundle?) {
        showBack()
        title = resources.getString(R.string.title_about)
        binding.icon.setImageDrawable(resources.getDrawable(R.drawable.icon))
        binding.appName.text = getAppName(this)
        // Puts "v" in front of the version name, so a version name of 2.1.0 shows as "v2.1.0".
        binding.version.text = "v${getVersionName(this)}"
    }
}
