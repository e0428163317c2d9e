/*
 * Browses one folder as five category tabs, each a FileListFragment built from this activity's
 * folder type, that tab's category and the path. startActivity packs name, type, path and starting
 * tab into extras. initView unpacks them before setting the adapter, because the adapter reads
 * type and path back from the activity when it builds pages. From onCreate to onDestroy the
 * activity listens for FileListEditEvent and locks or unlocks paging and tab clicks.
 */
package com.mh.es.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.api.common.categories.showBack
import com.api.common.ui.BaseActivity
import com.api.common.util.Weak
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mh.es.databinding.ActivityAppFolderBinding
import com.mh.es.ui.fragment.FileListEditEvent
import com.mh.es.ui.fragment.FileListFragment
import com.mh.resource.FolderType
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class AppFolderActivity : Hilt_AppFolderActivity() {

    companion object {

        /**
         * index picks the first tab to show. Any value outside 0 to 4 leaves the default first tab
         * selected, because getTabAt then returns null.
         */
        fun startActivity(context: Context, name: String, type: FolderType, index: Int = 0, path: String = "") {
            val intent = Intent(context, AppFolderActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("name", name)
            intent.putExtra("type", type)
            intent.putExtra("path", path)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }

    class AppFolderAdapter(val activity: AppFolderActivity) : FragmentStateAdapter(activity) {
        /**
         * All lookups go through this weak reference. If it has been cleared, getItemCount reports
         * zero pages and createFragment returns a blank Fragment.
         */
        private val weak = Weak(activity)

        override fun getItemCount(): Int = weak.get()?.tabTitles?.size ?: 0
        /**
         * The page position indexes tabTypes, so position 2 builds a FOLDER_VIDEO list under the
         * activity's own type and path.
         */
        override fun createFragment(position: Int): Fragment {
            return weak.get()
                ?.let { FileListFragment.getFragment(it.type, it.tabTypes[position], it.path) }
                ?: Fragment()
        }
    }

    var index = 0
    lateinit var name: String
    lateinit var type: FolderType
    lateinit var path: String
    /**
     * tabTitles and tabTypes are parallel arrays: index i labels and filters the same tab, so both
     * must keep the same length and order.
     */
    val tabTitles = arrayOf("图片", "语音", "视频", "文档", "压缩包")
    val tabTypes = arrayOf(FolderType.FOLDER_IMAGE, FolderType.FOLDER_AUDIO, FolderType.FOLDER_VIDEO, FolderType.FOLDER_DOCUMENT, FolderType.FOLDER_ARCHIVE)
    lateinit var searchView: SearchView

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun initView(binding: ActivityAppFolderBinding, savedInstanceState: Bundle?) {
        super.initView(binding, savedInstanceState)
        showBack()
        // A missing name or path extra becomes an empty string, and the name doubles as the screen
        // title.
        intent?.apply {
            name = extras?.getString("name") ?: ""
            path = extras?.getString("path") ?: ""
            this@AppFolderActivity.type = extras?.getSerializable("type") as FolderType
            index = extras?.getInt("index") ?: 0
            title = name
        }
        // With the limit equal to the tab count, every page stays attached off screen and is not
        // rebuilt when the user swipes back.
        binding.viewPager.offscreenPageLimit = tabTitles.size
        binding.viewPager.adapter = AppFolderAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabTitles[position]
        }.attach()
        // This runs after attach(), so selecting the tab through the mediator also moves the pager
        // to that start page.
        binding.tabLayout.getTabAt(index)?.select()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy ties event delivery to this activity's
        // lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun loadData() {
    }

    /**
     * With no threadMode given, EventBus calls this on the posting thread. edit true locks
     * navigation and false unlocks it.
     */
    @Subscribe
    fun onFileListEditEvent(event: FileListEditEvent) {
        if (event.edit)
            showEdit()
        else
            dismissEdit()
    }

    /**
     * Stops swiping and makes each tab view unclickable, so the current page stays fixed while
     * editing. The tab strip is the TabLayout's first child, which holds one view per tab.
     */
    private fun showEdit() {
        binding.viewPager.isUserInputEnabled = false
        val tabLayout = binding.tabLayout.getChildAt(0) as LinearLayout

        for (i in 0..tabLayout.childCount) {
            tabLayout.getChildAt(i)?.isClickable = false
        }
    }

    /**
     * Undoes showEdit by turning swiping and tab clicks back on.
     */
    private fun dismissEdit() {
        binding.viewPager.isUserInputEnabled = true
        val tabLayout = binding.tabLayout.getChildAt(0) as LinearLayout

        for (i in 0..tabLayout.childCount) {
            tabLayout.getChildAt(i)?.isClickable = true
        }
    }
}
