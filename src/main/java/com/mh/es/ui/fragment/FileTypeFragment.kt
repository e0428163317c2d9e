package com.mh.es.ui.fragment

import com.mh.es.databinding.FragmentFileTypeBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Both overrides are empty, so nothing is bound or loaded here.
 */
@AndroidEntryPoint
class FileTypeFragment: BaseFragment<FragmentFileTypeBinding>() {

    override fun initView(binding: FragmentFileTypeBinding) {

    }

    override fun loadData() {

    }

}
