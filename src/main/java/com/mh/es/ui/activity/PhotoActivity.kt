/*
 * Opens a folder in two swipeable tabs: a file list first, then a photo view. Callers pass the
 * folder's name, type, starting tab index and path as intent extras through startActivity.
 * initView reads those extras before attaching the adapter, because the adapter builds each page
 * from them. The activity listens on EventBus from onCreate to onDestroy, and an edit event locks
 * both swiping and tab taps so the current page stays in place.
 */
package com.mh.es.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.api.common.categories.showBack
import com.api.common.ui.BaseActivity
import com.api.common.util.Weak
import com.google.android.material.tabs.TabLayoutMediator
import com.mh.es.databinding.ActivityPhotoBinding
import com.mh.es.ui.fragment.FileListEditEvent
import com.mh.es.ui.fragment.FileListFragment
import com.mh.es.ui.fragment.PhotoFragment
import com.mh.resource.FolderType
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class PhotoActivity : Hilt_PhotoActivity() {
    lateinit var name: String
    lateinit var type: FolderType
    var path = ""

    companion object {
        fun startActivity(
            context: Context,
            name: String,
            type: FolderType,
            index: Int = 0,
            path: String = ""
        ) {
            context.startActivity(Intent(context, PhotoActivity::class.java).apply {
                // The flag lets callers start this from a Context that is not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("type", type)
                putExtra("name", name)
                putExtra("index", index)
                putExtra("path", path)
            })
        }
    }

    val tabTitles = arrayOf("最近", "相册")

    override fun initView(binding: ActivityPhotoBinding, savedInstanceState: Bundle?) {
        super.initView(binding, savedInstanceState)
        showBack()
        intent?.let {
            name = it.extras?.getString("name") ?: ""
            // Callers must always supply "type", because the non-null cast fails if it is missing.
            type = it.extras?.getSerializable("type") as FolderType
            path = it.extras?.getString("path") ?: ""
            title = name
        }
        // A limit equal to the tab count keeps both pages alive when the user switches away.
        binding.viewPager.offscreenPageLimit = tabTitles.size
        binding.viewPager.adapter = PhotoAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        // This must run after attach() so the tabs exist; for example, index 1 opens the album
        // tab.
        binding.tabLayout.getTabAt(intent?.extras?.getInt("index") ?: 0)?.select()
    }

    class PhotoAdapter(val activity: PhotoActivity) : FragmentStateAdapter(activity) {
        /**
         * getItemCount and createFragment read the activity through this reference and fall back
         * to 0 pages or a blank Fragment if it is gone.
         */
        private val weak = Weak(activity)

        override fun getItemCount(): Int {
            return weak.get()?.tabTitles?.size ?: 0
        }

        override fun createFragment(position: Int): Fragment {
            // Return a NEW fragment instance in createFragment(int).
            return weak.get()?.let {
                // Page 0 passes the folder type twice along with the path.
                if (position == 0) FileListFragment.getFragment(it.type, it.type, it.path)
                else PhotoFragment.getFragment(it.type)
            } ?: Fragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events are received for the activity's
        // whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onFileListEditEvent(event: FileListEditEvent) {
        if (event.edit) showEdit() else dismissEdit()
    }

    private fun showEdit() {
        binding.viewPager.setUserInputEnabled(false)
        // The TabLayout's first child holds one view per tab, and this loop turns off clicks on
        // each of them.
        val viewTabGroup = (binding.tabLayout.getChildAt(0) as LinearLayout)
        for (i in 0..viewTabGroup.childCount) viewTabGroup.getChildAt(i)?.isClickable = false
    }

    private fun dismissEdit() {
        binding.viewPager.setUserInputEnabled(true)
        val viewTabGroup = (binding.tabLayout.getChildAt(0) as LinearLayout)
        for (i in 0..viewTabGroup.childCount) viewTabGroup.getChildAt(i)?.isClickable = true
    }
}
