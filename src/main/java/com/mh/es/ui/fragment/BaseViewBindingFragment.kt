package com.mh.es.ui.fragment

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * A BaseFragment that adds its own options menu items to the activity's.
 */
abstract class BaseViewBindingFragment<VB : ViewBinding> : BaseFragment<VB>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }
}
