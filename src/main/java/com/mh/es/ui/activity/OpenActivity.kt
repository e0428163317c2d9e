/*
 * Handles an incoming URI. Without data it finishes with RESULT_CANCELED. Otherwise it starts
 * MainActivity, resolves the URI to a file path, posts that path as an OpenPathEvent through
 * Common and finishes with RESULT_OK.
 */
package com.mh.es.ui.activity

import android.content.Intent
import android.os.Bundle
import com.api.common.util.FileUtils
import com.mh.common.module.Common
import com.mh.common.ui.event.OpenPathEvent
import com.mh.es.databinding.ActivityOpenBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OpenActivity : Hilt_OpenActivity() {

    @Inject
    lateinit var common: Common

    override fun initView(binding: ActivityOpenBinding, savedInstanceState: Bundle?) {
        super.initView(binding, savedInstanceState)

        val uri = intent.data
        if (uri == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        context.startActivity(Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })

       val path = FileUtils.getPath(context, uri)
       // A URI that FileUtils cannot resolve posts no event, but the result is still RESULT_OK.
       path?.let {
          common.postEvent(OpenPathEvent(it))
       }
        setResult(RESULT_OK)
        finish()
    }

    override fun loadData() {
        super.loadData()


    }
}
