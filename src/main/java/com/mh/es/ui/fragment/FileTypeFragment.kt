/*
 * A fragment bound to the file-type layout whose view setup and data loading both do nothing, so
 * it shows only the layout itself.
 */
package com.mh.es.ui.fragment

import android.os.Bundle
import com.mh.es.databinding.FragmentFileTypeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FileTypeFragment : Hilt_FileTypeFragment() {

    override fun initView(binding: FragmentFileTypeBinding, savedInstanceState: Bundle?) {

    }

    override fun loadData() {

    }

}
