/*
 * Hosts a single FileListFragment for one folder. startActivity stores name, type and path as
 * extras. initView restores them, uses the name as the title and puts a fragment built from them
 * into the R.id.fragment container.
 */
package com.mh.es.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.api.common.categories.showBack
import com.api.common.ui.BaseActivity
import com.mh.es.R
import com.mh.es.databinding.ActivityFileBinding
import com.mh.es.ui.fragment.FileListFragment
import com.mh.resource.FolderType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FileActivity : Hilt_FileActivity() {

    companion object {

        fun startActivity(context: Context, name: String, type: FolderType, path: String = "") {
            val intent = Intent(context, FileActivity::class.java)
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

    lateinit var fileListFragment:FileListFragment

    override fun initView(binding: ActivityFileBinding, savedInstanceState: Bundle?) {
        super.initView(binding, savedInstanceState)
        showBack()
        // Finishes right away when there is no launching intent, before any extras are read.
        intent ?: run { finish(); return }
        intent?.apply {
            name = extras?.getString("name") ?: ""
            // A missing name or path extra becomes an empty string.
            path = extras?.getString("path") ?: ""
            this@FileActivity.type = extras?.getSerializable("type") as FolderType
            title = name
        }
        // Passes type as both the folder type and the category. AppFolderActivity instead gives
        // each tab its own category.
        fileListFragment = FileListFragment.getFragment(type, type, path)
        // replace() removes any fragment already in the container, so only this list is shown
        // there.
        supportFragmentManager.beginTransaction().replace(R.id.fragment, fileListFragment).commit()
    }

    override fun loadData() {
    }

}
