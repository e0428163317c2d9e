/*
 * Base for activities that drop the window title before the shared base activity setup runs.
 */
package com.mh.es.ui.activity

import android.os.Bundle
import android.view.Window
import androidx.viewbinding.ViewBinding
import com.api.common.ui.BaseActivity

/**
 * A full-screen activity without the action bar.
 */
abstract class BaseViewActivity<VB : ViewBinding> : BaseActivity<VB>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate, since window features cannot be requested once content has
        // been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }
}
