/*
 * Gives activities with a constructor-set layout a typed binding without inflating a second copy
 * of the layout.
 */
package com.mh.doc2pdf.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.api.common.ui.viewBindingClass

/**
 * Shows the layout given to the constructor, binds it to the subclass's ViewBinding, then runs
 * initView and loadData.
 */
abstract class BaseLogicActivity<VB : ViewBinding>(@LayoutRes layout: Int) : AppCompatActivity(layout) {

    lateinit var binding: VB

    val context: Context get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: super.onCreate applies the constructor layout, and in Hilt subclasses
        // it also runs injection.
        super.onCreate(savedInstanceState)
        // The bind method of the class from viewBindingClass(javaClass) is invoked on the first
        // child of android.R.id.content, which is the layout root.
        @Suppress("UNCHECKED_CAST")
        binding = viewBindingClass(javaClass).getMethod("bind", View::class.java)
            .invoke(null, findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) as VB
        // initView always runs before loadData.
        initView(binding, savedInstanceState)
        loadData()
    }

    open fun initView(binding: VB, savedInstanceState: Bundle?) {}

    open fun loadData() {}
}
