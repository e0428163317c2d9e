/*
 * Shows a pull-to-refresh list of entries for one FolderType, which it takes from the fragment
 * arguments. initView reads that type, puts a FileListAdapter in a vertical RecyclerView with
 * spacing, sends taps on rows to other screens and turns the refresh spinner on. loadData then
 * fills the adapter from FileListViewModel.photoList and turns the spinner off. A pull to refresh
 * calls loadData again, so the first load and every refresh take the same path.
 */
package com.mh.es.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.common.categories.dp
import com.api.common.categories.launch
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mh.common.module.Common
import com.mh.es.R
import com.mh.es.databinding.FragmentPhotoBinding
import com.mh.es.ui.activity.AppFolderActivity
import com.mh.es.ui.activity.FileActivity
import com.mh.es.ui.adapter.FileListAdapter
import com.mh.es.ui.entity.PhotoEntity
import com.mh.es.viewmodel.FileListViewModel
import com.mh.player.module.Player
import com.mh.resource.FolderType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PhotoFragment : Hilt_PhotoFragment() {

    companion object {
        /**
         * Stores the type as a Serializable under the "type" key, and initView reads it back under
         * the same key.
         */
        fun getFragment(type: FolderType): PhotoFragment {
            val fragment = PhotoFragment()
            val bundle = Bundle().apply {
                putSerializable("type", type)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var common: Common
    @Inject
    lateinit var player: Player

    lateinit var type: FolderType
    lateinit var fileListAdapter: FileListAdapter

    val fileListViewModel by viewModels<FileListViewModel>()

    val itemDecorationMap = HashMap<Int, Int>()

    override fun initView(binding: FragmentPhotoBinding, savedInstanceState: Bundle?) {
        super.initView(binding, savedInstanceState)
        // The cast is non-null, so it throws here if the fragment was created without this
        // argument; create it through getFragment.
        type = arguments?.getSerializable("type") as FolderType

        // Converts 88 dp to pixels for the current context and passes the result to the adapter as
        // its width value.
        val width = 88.dp(requireContext())
        fileListAdapter = FileListAdapter(width, common)

        binding.recyclerView.adapter = fileListAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)

                val position = parent.getChildAdapterPosition(view)
                // If no adapter is attached, itemCount falls back to -1, the branch below is
                // skipped and the offsets keep whatever the superclass set.
                val itemCount = parent.adapter?.itemCount ?: -1
                val itemOffsets = 8.dp(requireContext())
                if (itemCount >= 0) {
                    // the last item also gets a bottom offset
                    if (position == itemCount - 1) {
                        // Example: with 5 items, the row at position 4 gets 8 dp above and below,
                        // while rows 0 to 3 get 8 dp above only.
                        outRect.set(0, itemOffsets, 0, itemOffsets)
                    } else if (position == 0) {
                        outRect.set(0, itemOffsets, 0, 0)
                    } else {
                        outRect.set(0, itemOffsets, 0, 0)
                    }
                }
            }
        })
        // Only taps on the child view with id root reach the listener below, which gets the
        // adapter position of the tapped row.
        fileListAdapter.addChildClickViewIds(R.id.root)
        fileListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as MultiItemEntity
            // Only PHOTO items react to a tap, and any other item type is ignored.
            when (item.itemType) {
                PhotoEntity.PHOTO -> {
                    // 处理文件夹
                    val dataType = item as PhotoEntity
                    val fileType = dataType.type
                    // Two folder names are matched exactly and opened in AppFolderActivity with
                    // FOLDER_WEIXIN or FOLDER_QQ. The image branch passes 0 as the last argument
                    // and the video branch passes 2. Any other name opens FileActivity, and types
                    // other than FOLDER_IMAGE and FOLDER_VIDEO do nothing.
                    if (fileType == FolderType.FOLDER_IMAGE) {
                        if (dataType.photoInfo.name == "微信图片") {
                            AppFolderActivity.startActivity(requireContext(), "微信文件", FolderType.FOLDER_WEIXIN, 0)
                        } else if(dataType.photoInfo.name == "QQ图片") {
                            AppFolderActivity.startActivity(requireContext(), "QQ文件", FolderType.FOLDER_QQ, 0)
                        } else {
                            // Opens the directory that holds the entry's file, and fileInfo must
                            // be non-null or the !! throws.
                            FileActivity.startActivity(
                                requireContext(),
                                dataType.photoInfo.name,
                                dataType.type,
                                dataType.photoInfo.fileInfo!!.parent
                            )
                        }
                    } else if (fileType == FolderType.FOLDER_VIDEO) {
                        if (dataType.photoInfo.name == "微信视频") {
                            AppFolderActivity.startActivity(requireContext(), "微信文件", FolderType.FOLDER_WEIXIN, 2)
                        } else if(dataType.photoInfo.name == "QQ视频") {
                            AppFolderActivity.startActivity(requireContext(), "QQ文件", FolderType.FOLDER_QQ, 2)
                        } else {
                            FileActivity.startActivity(
                                requireContext(),
                                dataType.photoInfo.name,
                                dataType.type,
                                dataType.photoInfo.fileInfo!!.parent
                            )
                        }
                    }
                }
            }
        }

        binding.refresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireContext(), R.color.primaryColor))
        binding.refresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.color_orange_500))
        // Measures the refresh layout with zero (unspecified) specs before the spinner is switched
        // on below.
        binding.refresh.measure(0, 0)
        // The spinner stays on until loadData's coroutine has set the list.
        binding.refresh.isRefreshing = true
        binding.refresh.setOnRefreshListener {
            loadData()
        }
    }

    override fun loadData() {
        super.loadData()
        launch {
            // setList replaces the adapter's whole data set instead of appending to it, so
            // repeated refreshes do not add duplicate rows.
            fileListAdapter.setList(fileListViewModel.photoList(type))
            binding.refresh.isRefreshing = false
        }
    }

}
