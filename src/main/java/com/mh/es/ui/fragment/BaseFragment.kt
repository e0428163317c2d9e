/*
 * Gives fragments a view binding found from their own runtime class, then runs two overridable
 * hooks in a fixed order once the view is ready.
 */
package com.mh.es.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.api.common.ui.viewBindingClass

/**
 * Inflates the ViewBinding named by the subclass's type argument; once the view exists it runs
 * initView, then loadData.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reflectively calls the static inflate(LayoutInflater, ViewGroup, boolean) on the class
        // that viewBindingClass returns; passing false leaves attaching the view to the fragment
        // machinery.
        @Suppress("UNCHECKED_CAST")
        binding = viewBindingClass(javaClass)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before loadData, so data loading can rely on views that initView has
        // already set up.
        initView(binding, savedInstanceState)
        loadData()
    }

    open fun initView(binding: VB, savedInstanceState: Bundle?) {}

    open fun loadData() {}
}
