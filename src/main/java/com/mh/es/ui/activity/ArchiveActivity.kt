/*
 * Shows the archive screen with a fixed title and a back button. loadData is empty, and nothing
 * here reads the path that startActivity stores.
 */
package com.mh.es.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.api.common.categories.showBack
import com.api.common.ui.BaseActivity
import com.mh.es.R
import com.mh.es.databinding.ActivityArchiveBinding

class ArchiveActivity : BaseActivity<ActivityArchiveBinding>() {

    override fun initView(binding: ActivityArchiveBinding, savedInstanceState: Bundle?) {
        super.initView(binding, savedInstanceState)
        title = resources.getString(R.string.title_archive)
        showBack()
    }

    override fun loadData() {
    }

    companion object {
        /**
         * Intent extra key under which startActivity stores the archive path.
         */
        const val EXTRA_PATH = "EXTRA_PATH"

        /**
         * NEW_TASK lets callers without an Activity context open this screen.
         */
        fun startActivity(context: Context, path: String) {
            val intent = Intent(context, ArchiveActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(EXTRA_PATH, path)
            context.startActivity(intent)
        }
    }
}
