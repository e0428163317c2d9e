package com.api.common.util

import java.lang.ref.WeakReference

/**
 * Holds obj without keeping it alive; get() is null once it is collected.
 */
class Weak<T>(obj: T) {
    private val reference = WeakReference(obj)

    fun get(): T? = reference.get()
}
