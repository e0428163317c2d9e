/*
 * Gives activities a ViewBinding without per-screen inflate code. onCreate uses viewBindingClass
 * to find the binding class from the subclass's type argument and calls its static
 * inflate(LayoutInflater). It then shows the root and calls initView and then loadData. Because
 * binding is set before either hook runs, overrides may read it, but reading it before
 * super.onCreate throws, since it is lateinit.
 */
package com.api.common.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding named by the subclass's type argument, sets it as the content, then
 * runs initView and loadData.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    val context: Context get() = this

    val activity: AppCompatActivity get() = this

    val toolbarTitle: CharSequence get() = title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is null because inflate is static. A subclass whose argument is a type
        // variable rather than a concrete class finds no binding, so viewBindingClass throws.
        @Suppress("UNCHECKED_CAST")
        binding = viewBindingClass(javaClass).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        initView(binding, savedInstanceState)
        loadData()
    }

    open fun initView(binding: VB, savedInstanceState: Bundle?) {}

    open fun loadData() {}

    fun requireBinding(block: (VB) -> Unit) = block(binding)
}

/**
 * The first ViewBinding class among the type arguments of type's superclasses.
 */
fun viewBindingClass(type: Class<*>): Class<*> {
    var current: Class<*>? = type
    while (current != null) {
        (current.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
            // Only concrete Class arguments count and the nearest superclass wins. For example,
            // MainActivity : BaseActivity<ActivityMainBinding> returns ActivityMainBinding on the
            // first pass.
            if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
        }
        current = current.superclass
    }
    throw IllegalArgumentException("$type names no ViewBinding")
}
