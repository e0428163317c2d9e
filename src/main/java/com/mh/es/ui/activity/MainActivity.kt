/*
 * Serves as the home screen: it shows a search entry, two four-column grids (features and tools),
 * and a storage usage card, and it routes file paths received as events to the matching viewer.
 * Every user action first goes through checkSdcardPermission, then calls startFileService, which
 * starts the file search service and initialises the archive module once per activity instance.
 * initView creates the adapters that loadData fills, so initView must run first. A sticky EventBus
 * subscription, registered in onCreate and removed in onDestroy, opens each OpenPathEvent as a
 * folder, images, an archive, media, a document, an APK, or through the system chooser.
 */
package com.mh.es.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.categories.checkSdcardPermission
import com.api.common.categories.fontIcon
import com.api.common.categories.getAppName
import com.api.common.categories.getTotalMemoryInBytes
import com.api.common.categories.getUri
import com.api.common.categories.getUseMemoryInBytes
import com.api.common.categories.hasSdcardPermission
import com.api.common.categories.launch
import com.api.common.categories.toFile
import com.api.common.categories.toFileSize
import com.api.common.icon.AntDesign
import com.api.common.icon.Phosphor
import com.api.common.util.FileUtils
import com.api.common.viewmodel.UserViewModel
import com.blankj.utilcode.util.AppUtils
import com.lx.tbs.module.OpenFile
import com.mh.archive.module.Archive
import com.mh.common.module.Common
import com.mh.common.ui.event.OpenPathEvent
import com.mh.doc2pdf.module.Doc2Pdf
import com.mh.es.R
import com.mh.es.categories.df
import com.mh.es.databinding.ActivityMainBinding
import com.mh.es.ui.adapter.MainFeatureAdapter
import com.mh.es.ui.entity.MainFeature
import com.mh.es.viewmodel.MainViewModel
import com.mh.filesearch.module.FileSearch
import com.mh.player.module.Player
import com.mh.resource.FolderType
import com.mikepenz.iconics.utils.actionBar
import com.mikepenz.iconics.utils.colorRes
import com.obleren.imgview.module.ImgView
import com.obleren.tools.module.Tools
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

  @Inject
  lateinit var common: Common

  @Inject
  lateinit var commonCache: CommonCache

  @Inject
  lateinit var tools: Tools

  @Inject
  lateinit var doc2pdf: Doc2Pdf

  @Inject
  lateinit var openFile: OpenFile

  @Inject
  lateinit var archive: Archive

  @Inject
  lateinit var fileSearch: FileSearch

  @Inject
  lateinit var imgView: ImgView

  @Inject
  lateinit var player: Player

  private val userViewModel by viewModels<UserViewModel>()
  private val mainViewModel by viewModels<MainViewModel>()

  /**
   * Both adapters are lateinit and assigned only in initView, so loadData throws if it runs before
   * initView.
   */
  private lateinit var mainFeatureAdapter: MainFeatureAdapter
  private lateinit var mainToolAdapter: MainFeatureAdapter

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.main, menu)
    val iconUser = menu.findItem(R.id.action_user)
    iconUser.icon = fontIcon(Phosphor.Icon2.pho_user).actionBar()
      .apply { colorRes = R.color.primaryTextColor }
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.action_user) {
      UserActivity.startActivity(context)
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  override fun initView(binding: ActivityMainBinding, savedInstanceState: Bundle?) {
    setTitle(getAppName(context))
    binding.contentMain.searchIcon.background =
      fontIcon(AntDesign.Icon.ant_search_outline).df()
    binding.contentMain.searchLayout.setOnClickListener {
      // startFileService runs before SearchActivity opens, so the search service is started
      // whenever permission is granted here.
      checkSdcardPermission(true) {
        startFileService()
        SearchActivity.startActivity(applicationContext)
        common.umengEvent(map = mutableMapOf(Pair("main_search", 1)))
      }
    }
    mainFeatureAdapter = MainFeatureAdapter()
    mainToolAdapter = MainFeatureAdapter()
    binding.contentMain.mainFeatureRecycler.layoutManager =
      GridLayoutManager(context, 4)
    binding.contentMain.mainFeatureRecycler.adapter = mainFeatureAdapter
    binding.contentMain.toolsRecycler.layoutManager =
      GridLayoutManager(context, 4)
    binding.contentMain.toolsRecycler.adapter = mainToolAdapter
    mainFeatureAdapter.addChildClickViewIds(R.id.root)
    // Clicks count only on the view with id root, registered on the line above. Each MainFeature
    // carries its own action lambda, which runs only after the permission check passes.
    mainFeatureAdapter.setOnItemClickListener { adapter, view, position ->
      if (view.id == R.id.root) {
        val feature = adapter.getItem(position) as MainFeature
        this.checkSdcardPermission(true) {
          startFileService()
          feature.action.invoke()
        }
      }
    }
    mainToolAdapter.addChildClickViewIds(R.id.root)
    // The tools grid uses the same click handling as the features grid, with the same permission
    // gate.
    mainToolAdapter.setOnItemClickListener { adapter, view, position ->
      if (view.id == R.id.root) {
        val feature = adapter.getItem(position) as MainFeature
        this.checkSdcardPermission(true) {
          startFileService()
          feature.action.invoke()
        }
      }
    }
    binding.contentMain.cvSdcard.setOnClickListener {
      this.checkSdcardPermission(true) {
        startFileService()
        FolderActivity.startActivity(
          context,
          "手机存储",
          FolderType.FOLDER,
          common.sdcard().absolutePath
        )
      }
    }
    val useMemory = common.sdcard().getUseMemoryInBytes()
    val totalMemory = common.sdcard().getTotalMemoryInBytes()
    // A zero for either reading shows a placeholder and the unauthorised message instead of a
    // ratio. This also prevents a division by zero in the else branch.
    if (useMemory == 0L || totalMemory == 0L) {
      binding.contentMain.progressBar.progress = 0
      binding.contentMain.tvProgress.text = "0"
      binding.contentMain.tvSdcardInfo.text = "未获取手机储存信息(未授权)"
    } else {
      // For 30 GiB used of 64 GiB the ratio is 46.875, so the bar shows 46 because toInt
      // truncates, and the label shows 46.88%.
      binding.contentMain.progressBar.progress =
        (useMemory.toFloat() / totalMemory * 100).toInt()
      binding.contentMain.tvProgress.text =
        String.format("%.2f%%", useMemory.toFloat() / totalMemory * 100)
      binding.contentMain.tvSdcardInfo.text =
        "已使用 ${useMemory.toFileSize()}/${totalMemory.toFileSize()}"
    }
    // Covers the case where permission was already held at launch, so the service starts without
    // any click.
    startFileService()
  }

  override fun loadData() {
    // Features are loaded before tools, one after the other, inside a single coroutine.
    launch {
      val mainFeatures = mainViewModel.mainFeatures()
      mainFeatureAdapter.setList(mainFeatures)
      val mainTools = mainViewModel.mainTools()
      mainToolAdapter.setList(mainTools)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The subscriber is sticky, so an OpenPathEvent posted before this registration is still
    // delivered once it happens.
    EventBus.getDefault().register(this)
  }

  override fun onResume() {
    super.onResume()
    // Retried on every resume, so the service starts after the user grants permission elsewhere
    // and returns. The startService flag keeps the retries from starting it again.
    startFileService()
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
    fileSearch.stopFileSearchService()
    openFile.close()
    player.onDestroy()
  }

  /**
   * Set only inside the permission callback, so the search service and archive init run at most
   * once per activity instance.
   */
  var startService: Boolean = false

  fun startFileService() {
    if (startService) return
    // Returns without prompting when permission is missing, so the automatic calls from initView
    // and onResume never open the permission flow themselves.
    if (!hasSdcardPermission(true)) {
      return
    }
    checkSdcardPermission(true) {
      startService = true
      fileSearch.startFileSearchService()
      archive.initArchive()
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  fun onOpenPathEvent(event: OpenPathEvent) {
    common.removeEvent(event)
    val file = event.path.toFile()
    // The branches are checked in order, so a path that matches more than one type check is
    // handled by the first one. Existing directories are checked before any file type.
    if (file.exists() and file.isDirectory) {
      FolderActivity.startActivity(
        context,
        file.name,
        FolderType.FOLDER,
        file.absolutePath
      )
    } else if (common.isImage(event.path)) {
      launch {
        // Collects files that share the path's extension from common.imageList(). The start
        // position is the last index whose file name matches the event's file name, and stays 0 if
        // none match. For example, with images a.jpg, b.jpg, c.jpg and a path ending in b.jpg,
        // position is 1.
        val images = await {
          common.findSameExtFile(event.path, common.imageList())
        }
        var position = 0
        images.forEachIndexed { index, item ->
          if (item.toFile().name.equals(event.path.toFile().name)) {
            position = index
          }
        }
        imgView.showImages(position, ArrayList(images))
      }
    } else if (common.isArchive(event.path)) {
      archive.startActivity(event.path)
    } else if (common.isVideo(event.path) || common.isAudio(event.path)) {
      val name = event.path.toFile().name
      // The player receives the bare file name for display and the full path to play.
      player.play(name, event.path)
    } else if (common.isDoc(event.path)) {
      openFile.open(event.path)
    } else if (common.isAPK(event.path)) {
      AppUtils.installApp(event.path)
    } else {
      // Fallback for unrecognised types: an ACTION_VIEW intent with the file's MIME type is
      // wrapped in a chooser. Any exception is only logged, and the user sees nothing.
      try {
        val type = FileUtils.getMimeType(file)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.setDataAndType(file.getUri(context, intent), type)
        startActivity(Intent.createChooser(intent, "选择打开"))
      } catch (e: Exception) {
        Log.e("error", "", e)
      }
    }
  }
}
