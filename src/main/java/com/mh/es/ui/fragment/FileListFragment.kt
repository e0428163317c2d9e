/*
 * Shows one folder or one media category as a list or grid, and handles browsing, opening files
 * and multi-select editing for it. The view model supplies the entries: a folder view browses from
 * currentPath and adds a breadcrumb row, while a category view always loads from the starting
 * path. Each tap is routed by the item's type to the viewer, player or file opener. A long press
 * or the edit menu item enters edit mode, which adds the selection control to the bottom bar and
 * starts an action mode; the edit state is reset when that action mode is destroyed. File-change
 * events, pull-to-refresh, breadcrumb taps and finished control actions all call loadData to
 * reload.
 */
package com.mh.es.ui.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.input.input
import com.api.common.await
import com.api.common.categories.showMaterialDialog
import com.api.common.categories.fontIcon
import com.api.common.categories.dp
import com.api.common.categories.launch
import com.api.common.categories.toFile
import com.api.common.categories.toast
import com.api.common.icon.Phosphor
import com.api.common.ui.BaseActivity
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mikepenz.iconics.utils.actionBar
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp
import com.lx.tbs.module.OpenFile
import com.mh.common.module.Common
import com.mh.common.ui.event.FileChangeEvent
import com.mh.common.ui.event.OpenPathEvent
import com.mh.es.R
import com.mh.es.databinding.FragmentFileListBinding
import com.mh.es.databinding.LayoutEmptyBinding
import com.mh.es.ui.adapter.FileListAdapter
import com.mh.es.ui.adapter.FilePathAdapter
import com.mh.es.ui.entity.FileInfoEntity
import com.mh.es.ui.entity.FileListEntity
import com.mh.es.ui.entity.FilePathEntity
import com.mh.es.ui.entity.TitleEntity
import com.mh.es.ui.view.Control
import com.mh.es.ui.view.ControlView
import com.mh.es.ui.view.FolderControlType
import com.mh.es.viewmodel.FileListViewModel
import com.mh.filesearch.module.FileSearch
import com.mh.player.module.Player
import com.mh.resource.FolderType
import com.obleren.imgview.module.ImgView
import com.obleren.tools.module.Tools
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class FileListFragment : Hilt_FileListFragment() {

    companion object {
        /**
         * Column count for image and video grids, also used in the cell width and spacing
         * calculations.
         */
        val SPAN_COUNT = 4

        /**
         * Builds the fragment with the "type", "secondType" and "path" arguments that initView
         * reads back; secondType only matters for the WEIXIN and QQ types in spanCount.
         */
        fun getFragment(
            type: FolderType,
            secondType: FolderType = FolderType.FOLDER,
            path: String = ""
        ): FileListFragment {
            val fragment = FileListFragment()
            val bundle = Bundle()
            bundle.putSerializable("type", type)
            bundle.putSerializable("secondType", secondType)
            bundle.putSerializable("path", path)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var common: Common

    @Inject
    lateinit var controlView: ControlView

    @Inject
    lateinit var imgView: ImgView

    @Inject
    lateinit var player: Player

    @Inject
    lateinit var openFile: OpenFile

    @Inject
    lateinit var tools: Tools

    @Inject
    lateinit var fileSearch: FileSearch

    /**
     * Provides the entry lists and the breadcrumb list used by loadData.
     */
    val fileListViewModel: FileListViewModel by viewModels()

    lateinit var type: FolderType
    lateinit var secondType: FolderType
    /**
     * Starting path from the arguments; category views always load from it.
     */
    lateinit var path: String
    /**
     * Directory being browsed in folder mode, changed by folder taps, breadcrumb taps and back
     * presses.
     */
    var currentPath = ""

    lateinit var fileListAdapter: FileListAdapter
    lateinit var filePathAdapter: FilePathAdapter

    lateinit var emptyBinding: LayoutEmptyBinding

    /**
     * Created on first access and then shared by the bottom bar, the selection updates and the
     * action listener.
     */
    val control: Control by lazy {
        controlView.folderControl()
    }

    // Adapter position -> offset of the item from the last title above it
    val itemDecorationMap = hashMapOf<Int, Int>()

    override fun initView(binding: FragmentFileListBinding, savedInstanceState: Bundle?) {
        super.initView(binding, savedInstanceState)

        // Reads back the arguments set by getFragment; the casts throw if "type" or "secondType"
        // is missing.
        type = arguments?.getSerializable("type") as FolderType
        secondType = arguments?.getSerializable("secondType") as FolderType
        path = arguments?.getString("path") ?: ""
        currentPath = path

        val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        // Cell width is the screen width minus five 8dp gaps (one before each of the four columns
        // and one after the last), split four ways. For example, if 8.dp yields 24 on a 1080-pixel
        // screen, (1080 − 5×24)/4 = 240.
        val width = (displayMetrics.widthPixels - (SPAN_COUNT + 1) * 8.dp(requireContext())) / SPAN_COUNT

        fileListAdapter = FileListAdapter(width, common)
        binding.recyclerView.adapter = fileListAdapter

        val spanCount = spanCount()
        val layoutManager = GridLayoutManager(context, spanCount)
        binding.recyclerView.layoutManager = layoutManager

        // A span lookup is set only for grids. Title rows take the full row, and so does any
        // position with no item behind it.
        if (spanCount > 1) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val item = fileListAdapter.getItemOrNull(position)
                    return item?.let {
                        if (it.itemType == TitleEntity.TITLE) spanCount else 1
                    } ?: spanCount
                }
            }
        }

        // Holds the adapter position of the most recent title seen by getItemOffsets, so grid
        // cells are numbered from their own section's header.
        var titleTopPosition = 0
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                val position = parent.getChildAdapterPosition(view)
                val item = fileListAdapter.getItemOrNull(position) ?: return

                if (item.itemType == TitleEntity.TITLE) {
                    titleTopPosition = position
                }

                // Only image and video cells get grid spacing. The offset from the section title
                // is cached per position, and loadData clears the cache when the positions change.
                if (item.itemType == FolderType.FOLDER_IMAGE.ordinal
                    || item.itemType == FolderType.FOLDER_VIDEO.ordinal
                ) {
                    if (!itemDecorationMap.containsKey(position)) {
                        itemDecorationMap[position] = position - titleTopPosition
                    }
                    val itemViewPosition = itemDecorationMap[position]
                    if (itemViewPosition != null && itemViewPosition >= 0) {
                        val left = 8.dp(requireContext())
                        val right = 4.dp(requireContext())
                        // Offset 1 is the first cell after the title, so subtracting 1 gives a
                        // zero-based cell index. For example, a title at 10 and a cell at 15 give
                        // offset 5, index 4, row 1 and column 0, so the cell gets an 8dp top gap,
                        // 8dp on the left and 4dp on the right.
                        val viewPosition = itemViewPosition - 1
                        val row = viewPosition / SPAN_COUNT
                        val column = viewPosition % SPAN_COUNT
                        outRect.bottom = 0
                        if (row == 0) {
                            outRect.top = 0
                        } else {
                            outRect.top = left
                        }
                        // Outer columns get the full 8dp gap on the screen-edge side and 4dp
                        // inside; middle columns get 4dp on both sides.
                        when (column) {
                            0 -> {
                                outRect.left = left
                                outRect.right = right
                            }
                            SPAN_COUNT - 1 -> {
                                outRect.left = right
                                outRect.right = left
                            }
                            else -> {
                                outRect.left = right
                                outRect.right = right
                            }
                        }
                    }
                }
            }
        })

        fileListAdapter.addChildClickViewIds(R.id.root)
        fileListAdapter.addChildLongClickViewIds(R.id.root)
        // A long press outside edit mode selects the pressed file and enters edit mode. Returning
        // true consumes the press so no click follows.
        fileListAdapter.setOnItemChildLongClickListener { adapter, _, position ->
            val entity = adapter.getItem(position) as MultiItemEntity
            if (!fileListAdapter.isEditMode) {
                if (entity is FileInfoEntity) {
                    entity.fileInfo.select = !entity.fileInfo.select
                    adapter.notifyItemChanged(position)
                    showEditMode()
                    changeControl()
                }
            }
            true
        }
        fileListAdapter.setOnItemChildClickListener { adapter, _, position ->
            val entity = adapter.getItem(position) as MultiItemEntity
            // In edit mode a tap only toggles the selection and refreshes the control's selected
            // paths; otherwise the item type picks the action.
            if (fileListAdapter.isEditMode && entity is FileInfoEntity) {
                entity.fileInfo.select = !entity.fileInfo.select
                adapter.notifyItemChanged(position)
                changeControl()
            } else {
                // Item types are FolderType ordinals, so each branch matches one category of
                // entry.
                when (entity.itemType) {
                    FolderType.FOLDER_DOCUMENT.ordinal -> {
                        openFile.open((entity as FileInfoEntity).fileInfo.path)
                    }
                    FolderType.FOLDER_AUDIO.ordinal -> {
                        playAudio(entity as FileInfoEntity)
                    }
                    FolderType.FOLDER_VIDEO.ordinal,
                    FolderType.FOLDER_MUSIC.ordinal -> {
                        player.play((entity as FileInfoEntity).fileInfo.name, entity.fileInfo.path)
                    }
                    FolderType.FOLDER_IMAGE.ordinal -> {
                        showImage(position)
                    }
                    // In folder mode, a directory is opened inside this screen. Other files go to
                    // the voice player if they are WeChat or QQ voice files, then to the file
                    // opener if it supports them. Anything left is posted as an OpenPathEvent.
                    FolderType.FOLDER.ordinal -> {
                        val fileInfo = (entity as FileInfoEntity).fileInfo
                        if (fileInfo.dir) {
                            currentPath = fileInfo.path
                            loadData()
                        } else if (common.isWeixinVoice(fileInfo.path)
                            || common.isQQVoice(fileInfo.path)
                        ) {
                            player.playWeixinQQVoice(fileInfo.path)
                        } else {
                            if (openFile.isSupport(fileInfo.path)) {
                                openFile.open(fileInfo.path)

                            } else {
                                common.postEvent(OpenPathEvent(fileInfo.path))
                            }

                        }
                    }
                    else -> {
                        if (entity is FileInfoEntity) {
                            common.postEvent(OpenPathEvent(entity.fileInfo.path))

                        }
                    }
                }
            }
        }

        // Set as the adapter's empty view and kept hidden until loadData finds an empty list.
        emptyBinding = LayoutEmptyBinding.inflate(layoutInflater)
        emptyBinding.icon.setImageDrawable(
            requireContext().fontIcon(Phosphor.Icon2.pho_info).apply {
                colorRes = R.color.primaryDarkColor
            }
        )
        fileListAdapter.setEmptyView(emptyBinding.root)
        emptyBinding.root.isVisible = false

        binding.refresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireContext(), R.color.primaryColor))
        binding.refresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.color_orange_500))
        binding.refresh.measure(0, 0)
        // Shows the spinner until the first load finishes; loadData turns it off.
        binding.refresh.isRefreshing = true
        binding.refresh.setOnRefreshListener {
            loadData()
        }

        // The breadcrumb row is only shown when browsing folders.
        binding.rvFilePath.isVisible = type == FolderType.FOLDER

        filePathAdapter = FilePathAdapter()
        binding.rvFilePath.adapter = filePathAdapter
        binding.rvFilePath.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        filePathAdapter.addChildClickViewIds(R.id.itemRoot)
        // Tapping a breadcrumb jumps straight to that directory and reloads.
        filePathAdapter.setOnItemChildClickListener { adapter, view, position ->
            adapter.getItemOrNull(position)?.let {
                currentPath = (it as FilePathEntity).path
                loadData()
            }
        }

        // Any control action first ends the action mode, which also leaves edit mode. Rename,
        // archive, copy, move and delete then show the spinner and reload; other actions do
        // nothing here.
        control.setOnControlListener {
            actionMode?.finish()
            when (it) {
                FolderControlType.RENAME,
                FolderControlType.ARCHIVE -> {
                    binding.refresh.isRefreshing = true
                    loadData()
                }
                FolderControlType.COPY,
                FolderControlType.MOVE,
                FolderControlType.DELETE -> {
                    binding.refresh.isRefreshing = true
                    loadData()
                }
                else -> {
                }
            }
        }

        // The callback is tied to this fragment's lifecycle, so it is only active while the
        // fragment is.
        this.requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back steps are checked in order: leave edit mode, then go up one folder,
                    // then hand the press to the activity.
                    if (fileListAdapter.isEditMode) {
                        actionMode?.finish()
                    } else if (type == FolderType.FOLDER && sdcard.length < currentPath.length) {
                        currentPath = currentPath.toFile().parent ?: sdcard
                        loadData()
                    } else {
                        // The callback disables itself before calling onBackPressed again, so the
                        // activity's handling runs instead of this callback.
                        if (isEnabled) {
                            isEnabled = false
                            requireActivity().onBackPressed()
                        }
                    }
                }
            })

        // The menu may already exist when the view is built, so visibility is set here as well as
        // in onCreateOptionsMenu.
        addFolderMenuItem?.isVisible = type == FolderType.FOLDER
        // Paired with the unregister in onDestroyView, so events are only received while the view
        // exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Files were copied, moved, deleted, renamed or archived here or on another screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFileChangeEvent(event: FileChangeEvent) {
        // Reloads currentPath, or the starting path for category views.
        loadData()
    }

    /**
     * Audio entries are played through the WeChat/QQ voice player inside launch and await.
     */
    private fun playAudio(entity: FileInfoEntity) {
        launch {
            await   {
                player.playWeixinQQVoice(entity.fileInfo.path)
            }
        }
    }

    /**
     * The viewer needs the index among images only, because titles and other entries also take
     * adapter positions. For example, if the data is [title, A, B, C] and C is tapped, paths is
     * [A, B, C] and position is 2.
     */
    private fun showImage(adapterPosition: Int) {
        launch {
            val paths = mutableListOf<String>()
            var i = 0
            var position = 0
            (fileListAdapter.getItem(adapterPosition) as FileInfoEntity).run {
                fileListAdapter.data.forEach {
                    if (it.itemType == FolderType.FOLDER_IMAGE.ordinal) {
                        it as FileInfoEntity
                        if (it.fileInfo.path == fileInfo.path) {
                            position = i
                        }
                        paths.add(it.fileInfo.path)
                        i++
                    }
                }
            }
            imgView.showImages(position, ArrayList(paths))
        }
    }

    /**
     * Root of external storage, computed once on first use, with "/sdcard" as the fallback. Back
     * navigation stops going up at this path.
     */
    val sdcard: String by lazy {
        Environment.getExternalStorageDirectory().absolutePath ?: "/sdcard"
    }

    /**
     * Image and video content gets a SPAN_COUNT-column grid, whether as its own category or as the
     * sub-type of WEIXIN or QQ; everything else is a single column.
     */
    private fun spanCount(): Int {
        return when (type) {
            FolderType.FOLDER_IMAGE,
            FolderType.FOLDER_VIDEO -> {
                SPAN_COUNT
            }
            FolderType.FOLDER_WEIXIN,
            FolderType.FOLDER_QQ -> {
                when (secondType) {
                    FolderType.FOLDER_IMAGE,
                    FolderType.FOLDER_VIDEO -> {
                        SPAN_COUNT
                    }
                    else -> {
                        1
                    }
                }
            }
            else -> {
                1
            }
        }
    }

    /**
     * Reloads the list and resets the spinner and empty view. The decoration cache is cleared
     * first because cached section offsets are tied to adapter positions.
     */
    override fun loadData() {
        super.loadData()
        launch {
            itemDecorationMap.clear()
            val list = mutableListOf<FileListEntity>()
            if (type == FolderType.FOLDER) {
                list.addAll(fileListViewModel.folderContents(type, currentPath))
                // The breadcrumb row is rebuilt from currentPath. It scrolls to its last crumb,
                // and that crumb's name becomes the activity title.
                val pathList = fileListViewModel.filePathList(currentPath)
                filePathAdapter.setList(pathList)
                if (filePathAdapter.itemCount > 0) {
                    binding.rvFilePath.smoothScrollToPosition(filePathAdapter.itemCount - 1)
                    activity?.title = filePathAdapter.getItem(filePathAdapter.itemCount - 1).name
                }
            } else {
                // Category views load from path, not currentPath.
                list.addAll(fileListViewModel.folderList(type, secondType, path))
            }
            fileListAdapter.setList(list)
            // The empty view is shown only when the load returned no entries.
            emptyBinding.root.isVisible = list.isEmpty()
            binding.refresh.isRefreshing = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the player while the fragment is not in the foreground.
        player.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shuts down the player when the fragment is destroyed.
        player.onDestroy()
    }

    /**
     * Stays null until the options menu is created, so each use is null-safe.
     */
    var addFolderMenuItem: MenuItem? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_edit, menu)
        addFolderMenuItem = menu.findItem(R.id.item_add_folder)
        // Only folder browsing allows creating folders.
        addFolderMenuItem?.isVisible = type == FolderType.FOLDER
        val editMenuItem = menu.findItem(R.id.item_edit)
        addFolderMenuItem?.icon = requireContext().fontIcon(Phosphor.Icon2.pho_folder_notch_plus_light).actionBar().apply {
            colorRes = R.color.primaryTextColor
            sizeDp = 28
        }
        editMenuItem.icon = requireContext().fontIcon(Phosphor.Icon2.pho_note_pencil_light).actionBar().apply {
            colorRes = R.color.primaryTextColor
        }
    }

    /**
     * Handles the add-folder and edit items; anything else goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_add_folder -> {
                showAddFolderDialog()
            }
            R.id.item_edit -> {
                // Enters edit mode with nothing selected yet.
                showEditMode()
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * Creates a folder under currentPath. An empty name or a name that already exists only shows a
     * toast. Otherwise mkdir is attempted, a toast is shown if it fails, and the list reloads
     * either way.
     */
    private fun showAddFolderDialog() {
        requireActivity().showMaterialDialog {
            title(text = "新建文件夹")
            input(hint = "请输入文件夹名") { _, charSequence ->
                if (charSequence.isNullOrEmpty()) {
                    requireContext().toast("文件夹名字不能为空")
                } else {
                    File(currentPath, charSequence.toString()).let {
                        if (it.exists()) {
                            requireContext().toast("文件名已存在")
                        } else {
                            if (!it.mkdir()) requireContext().toast("新建文件夹失败")
                            loadData()
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the selected file paths to the control in adapter order. It is called after each
     * selection change.
     */
    private fun changeControl() {
        val list = fileListAdapter.data.filterIsInstance<FileInfoEntity>()
            .filter { it.fileInfo.select }
            .map { it.fileInfo.path }
        control.updateSelect(list)
    }

    /**
     * Posts an edit event, disables pull-to-refresh and puts the control into the bottom bar. It
     * then starts the action mode, whose destruction undoes all of this through dismissEditMode.
     * It throws if the activity is not a BaseActivity.
     */
    private fun showEditMode() {
        EventBus.getDefault().post(FileListEditEvent(true))
        binding.refresh.isEnabled = false
        binding.llBottom.removeAllViews()
        binding.llBottom.addView(control.root())
        binding.rlBottom.isVisible = true
        fileListAdapter.isEditMode = true
        requireActivity().apply {
            if (this is BaseActivity<*>) {
                startSupportActionMode(actionDone)
            } else {
                throw IllegalArgumentException("不能强制转换")
            }
        }
    }

    /**
     * Set while the action mode is open and cleared when it is destroyed. Back presses and control
     * actions finish it through this field.
     */
    var actionMode: ActionMode? = null
    val actionDone: ActionMode.Callback = object : ActionMode.Callback {
        // Shows the done menu and titles the action mode with the activity's toolbar title. It
        // throws if the activity is not a BaseActivity.
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
            mode?.menuInflater?.inflate(R.menu.menu_done, menu)
            actionMode = mode
            mode?.title = requireActivity().let {
                if (it is BaseActivity<*>) {
                    it.toolbarTitle
                } else {
                    throw IllegalArgumentException("不能强制转换")
                }
            }
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean {
            // Returns false because the action menu is never changed after creation.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return if (item?.itemId == R.id.done) {
                // Finishing the mode triggers onDestroyActionMode, which leaves edit mode.
                mode?.finish()
                true
            } else {
                false
            }
        }

        // This is the single exit path from edit mode: done, back, or any control action all end
        // here.
        override fun onDestroyActionMode(mode: ActionMode?) {
            dismissEditMode()
            actionMode = null
        }
    }

    /**
     * Posts the matching edit event, re-enables refresh, empties and hides the bottom bar, and
     * clears every file's selection flag before turning edit mode off.
     */
    private fun dismissEditMode() {
        EventBus.getDefault().post(FileListEditEvent(false))
        binding.refresh.isEnabled = true
        binding.llBottom.removeAllViews()
        binding.rlBottom.isVisible = false
        fileListAdapter.data.filterIsInstance<FileInfoEntity>()
            .forEach { it.fileInfo.select = false }
        fileListAdapter.isEditMode = false
    }
}
