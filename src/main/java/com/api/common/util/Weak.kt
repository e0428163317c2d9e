package com.api.common.util

import java.lang.ref.WeakReference

/**
 * Holds referent without keeping it alive; get() is null once it is collected.
 */
class Weak<T>(referent: T) {
    private val reference = WeakReference(referent)

    fun get(): T? = reference.get()
}
