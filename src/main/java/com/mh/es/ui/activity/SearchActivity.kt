/*
 * Shows a file search screen: a query submitted in the toolbar SearchView is run through
 * FileListViewModel, and the results fill a RecyclerView behind FileAdapter. Tapping a result
 * plays voice files, opens supported files, or posts an OpenPathEvent for anything else. A long
 * press enters edit mode, where taps toggle selection and the selected paths are pushed to a
 * bottom control bar. Closing the action mode leaves edit mode and clears the selection. After an
 * operation that changes files, the last query is run again so the list matches the disk.
 */
package com.mh.es.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.common.categories.applyColor
import com.api.common.categories.launch
import com.api.common.categories.showBack
import com.api.common.dialog.ProgressDialog
import com.api.common.icon.AntDesign
import com.api.common.ui.BaseActivity
import com.lx.tbs.module.OpenFile
import com.mh.common.module.Common
import com.mh.common.ui.event.OpenPathEvent
import com.mh.es.R
import com.mh.es.databinding.ActivitySearchBinding
import com.mh.es.ui.adapter.FileAdapter
import com.mh.es.ui.view.ControlView
import com.mh.es.ui.view.FolderControlType
import com.mh.es.viewmodel.FileListViewModel
import com.mh.filesearch.entity.FileInfo
import com.mh.player.module.Player
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.actionBar
import com.mikepenz.iconics.utils.colorRes
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 文件查找
 */
@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, SearchActivity::class.java)
            // The new-task flag lets this be started from a Context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var progressDialog: ProgressDialog

    @Inject
    lateinit var openFile: OpenFile

    @Inject
    lateinit var common: Common

    @Inject
    lateinit var controlView: ControlView

    @Inject
    lateinit var player: Player

    val fileListViewModel by viewModels<FileListViewModel>()
    /**
     * Built on first access, which happens in initView when its listener is set, so the same
     * instance is later placed in the bottom bar.
     */
    val control by lazy {
        controlView.folderControl()
    }

    lateinit var fileAdapter: FileAdapter
    var actionMode: ActionMode? = null
    lateinit var searchView: SearchView
    /**
     * Holds the last non-empty query, so the list can be refreshed after a file operation; it
     * stays empty until the first search.
     */
    private var queryText = ""

    override fun loadData() {
    }

    override fun initView(binding: ActivitySearchBinding, savedInstanceState: Bundle?) {
        super.initView(binding, savedInstanceState)
        title = resources.getString(R.string.title_search)
        showBack()
        // Keeps a touch outside the dialog from hiding it while a search is running.
        progressDialog.cancelOnTouchOutside(false)

        fileAdapter = FileAdapter(common)
        binding.recyclerView.adapter = fileAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        fileAdapter.addChildClickViewIds(R.id.root)
        fileAdapter.addChildLongClickViewIds(R.id.root)
        fileAdapter.setOnItemChildClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as FileInfo
            // Outside edit mode a voice file is played first; otherwise a supported file that is
            // not a folder is opened. Folders and unsupported files fall through to an
            // OpenPathEvent.
            if (!fileAdapter.isEditMode) {
                if (!item.dir
                    && (common.isWeixinVoice(item.path) || common.isQQVoice(item.path))
                ) {
                    player.playWeixinQQVoice(item.path)
                } else if (!item.dir && openFile.isSupport(item.path)) {
                    openFile.open(item.path)
                } else {
                    common.postEvent(OpenPathEvent(item.path))
                }
            } else {
                // In edit mode a tap only flips the selection, redraws that row and sends the new
                // selection to the control bar.
                item.select = !item.select
                adapter.notifyItemChanged(position)
                changeControl()
            }
        }
        fileAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            if (!fileAdapter.isEditMode) {
                fileAdapter.getItem(position).select = true
                showEditMode()
                changeControl()
            }
            true
        }
        control.setOnControlListener {
            // Finishing the action mode runs onDestroyActionMode, which leaves edit mode before
            // any refresh.
            actionMode?.finish()
            when (it) {
                FolderControlType.ARCHIVE,
                FolderControlType.RENAME,
                FolderControlType.EXPORT_VOICE,
                FolderControlType.COPY,
                FolderControlType.MOVE,
                FolderControlType.DELETE,
                -> {
                    // Re-runs the stored query so renamed, moved or deleted files show up
                    // correctly; if no search has run yet, queryText is empty and nothing happens.
                    searchText(queryText)
                }
                else -> {}
            }
        }
    }

    private fun changeControl() {
        // Sends the paths of every selected item in the current result list, so the list can be
        // empty after the last item is deselected.
        val selects = fileAdapter.data.filter { it.select }.map { it.path }
        control.updateSelect(selects)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_search, menu)
        val search = menu.findItem(R.id.item_search)
        search.icon = IconicsDrawable(context, AntDesign.Icon.ant_search_outline).actionBar().apply {
            colorRes = R.color.primaryTextColor
        }
        searchView = search.actionView as SearchView
        searchView.applyColor(R.color.primaryTextColor)
        searchView.queryHint = resources.getString(R.string.hint_search)
        searchView.setOnCloseListener {
            false
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query != null) {
                    searchText(query.trim())
                    searchView.clearFocus()
                }
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
        // Opens the search box at once, so the screen starts ready for typing.
        search.expandActionView()
        search.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return true
            }

            // Collapsing the search box closes the whole screen instead of leaving an empty
            // toolbar.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                finish()
                return false
            }

        })
        return true
    }

    private fun searchText(text: String) {
        launch {
            // Blank or whitespace-only queries (trimmed on submit) are ignored and leave queryText
            // unchanged.
            if (text.isNotEmpty()) {
                queryText = text
                progressDialog.show("正在搜索...")
                // The progress dialog stays up for the whole suspend call and is dismissed only
                // after the adapter gets the new list.
                fileAdapter.setList(fileListViewModel.searchText(text))
                progressDialog.dismiss()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consumes clicks on the search item, because its action view does the work.
        return if (item.itemId == R.id.item_search) {
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        player.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.onDestroy()
        openFile.close()
    }

    private fun showEditMode() {
        //选择文件后底部自动显示控制栏
        binding.llBottom.removeAllViews()
        binding.llBottom.addView(control.root())
        binding.rlBottom.visibility = View.VISIBLE
        fileAdapter.isEditMode = true
        // Redraws every row, because edit mode changes how each item is shown, not just the
        // pressed one.
        fileAdapter.notifyDataSetChanged()
        startSupportActionMode(actionDone)
    }

    private fun dismissEditMode() {
        binding.llBottom.removeAllViews()
        binding.rlBottom.visibility = View.GONE
        fileAdapter.data.forEach {
            it.select = false
        }
        fileAdapter.isEditMode = false
        fileAdapter.notifyDataSetChanged()
    }

    val actionDone = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
            mode?.menuInflater?.inflate(R.menu.menu_done, menu)
            // Kept so the control listener can end edit mode from outside this callback.
            actionMode = mode
            mode?.title = toolbarTitle
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean {
            // Returning false tells the framework the menu was not changed.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, menu: MenuItem?): Boolean {
            return when (menu?.itemId) {
                R.id.done -> {
                    mode?.finish()
                    true
                }
                else -> false
            }
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            // Every way of ending the action mode (the done item, back, or a control action) ends
            // up here, so selections are always cleared.
            dismissEditMode()
            actionMode = null
        }
    }

}
