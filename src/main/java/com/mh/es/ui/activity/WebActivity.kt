/*
 * Shows a web page in a WebView, taking its URL and title from the intent extras that
 * startActivity writes. Page scripts can call appName and companyName through this activity, which
 * is registered under the name android.
 */
package com.mh.es.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.api.common.categories.getAppName
import com.api.common.categories.metaData
import com.api.common.categories.showBack
import com.api.common.ui.BaseActivity
import com.mh.es.databinding.ActivityWebBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebActivity : Hilt_WebActivity() {

    companion object {
        const val EXTRA_URL = "EXTRA_URL"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        fun startActivity(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            // This flag is needed when context is not an activity, such as the application
            // context; without it startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun loadData() {

    }

    override fun initView(binding: ActivityWebBinding, savedInstanceState: Bundle?) {
        if (intent == null) {
            finish()
            return
        }
        showBack()
        title = intent.getStringExtra(EXTRA_TITLE)
        binding.web.settings.javaScriptEnabled = true
        binding.web.settings.defaultTextEncodingName = "utf-8"
        // Only methods annotated with JavascriptInterface are callable from the page, as
        // android.appName() and android.companyName().
        binding.web.addJavascriptInterface(this, "android")
        // The URL extra must be present, since the !! throws when it is missing.
        binding.web.loadUrl(intent.getStringExtra(EXTRA_URL)!!)
    }

    @JavascriptInterface
    fun appName(): String {
        return applicationContext.getAppName()
    }

    // Falls back to the app name when no COMPANY_NAME meta-data is set
    @JavascriptInterface
    fun companyName(): String {
        return applicationContext.metaData("COMPANY_NAME", this@WebActivity.getAppName())
    }
}
