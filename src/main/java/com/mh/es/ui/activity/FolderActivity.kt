/*
 * Shows one folder's file listing for a given folder type and path. Callers go through the
 * companion launcher, which packs name, type and path into intent extras. initView reads these
 * back, sets the screen title, and installs a FileListFragment into the fragment container.
 */
package com.mh.es.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import com.api.common.categories.launch
import com.api.common.categories.showBack
import com.api.common.ui.BaseActivity
import com.mh.es.R
import com.mh.es.databinding.ActivityFolderBinding
import com.mh.es.ui.fragment.FileListFragment
import com.mh.resource.FolderType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FolderActivity : Hilt_FolderActivity() {
    companion object {
        fun startActivity(
            context: Context,
            name: String,
            type: FolderType,
            path: String = ""
        ) {
            val intent = Intent(context, FolderActivity::class.java)
            // The flag lets callers start this screen from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("name", name)
            intent.putExtra("type", type)
            intent.putExtra("path", path)
            context.startActivity(intent)
        }
    }

    lateinit var name: String
    lateinit var type: FolderType
    lateinit var path: String
    lateinit var fileListFragment: FileListFragment
    val sdcard by lazy {
        // Used only as the path fallback below.
        Environment.getExternalStorageDirectory().absolutePath ?: "/sdcard"
    }

    override fun initView(binding: ActivityFolderBinding, savedInstanceState: Bundle?) {
        super.initView(binding, savedInstanceState)
        showBack()
        intent?.run {
            // A missing key yields the empty-string default, so the fallback name applies only
            // when extras itself is null.
            name = extras?.getString("name", "") ?: "内置存储"
            this@FolderActivity.type = extras?.getSerializable("type") as FolderType
            // The launcher's default empty path passes through unchanged; sdcard is used only when
            // extras is null.
            path = extras?.getString("path", "") ?: sdcard
            title = name
        }
        fileListFragment = FileListFragment.getFragment(type, type, path)
        // Replace rather than add, so running initView again swaps out any fragment already in the
        // container instead of stacking another.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, fileListFragment)
            .commit()
    }

    override fun loadData() {
        launch {

        }
    }

}
