/*
 * Extends com.api.common.ui.BaseActivity with the same binding type VB and adds a second type
 * parameter T.
 */
package com.mh.es.ui.activity

import androidx.viewbinding.ViewBinding

abstract class BaseActivity<VB : ViewBinding, T> : com.api.common.ui.BaseActivity<VB>()
