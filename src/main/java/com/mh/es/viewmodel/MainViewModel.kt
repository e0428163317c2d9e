/*
 * Builds the entries shown on the main screen: twelve file-category and folder shortcuts, five
 * tools, and a list of recent documents. Each MainFeature gets a name, a FolderType, an icon and
 * an action. The action is either an inline lambda that opens an activity inside a ui block and
 * then logs an event, or a click object that gets this view model and often the entry itself. Each
 * call builds fresh objects, and sdcard is resolved only when something first reads it.
 */
package com.mh.es.viewmodel

import android.content.Context
import android.os.Environment
import androidx.lifecycle.SavedStateHandle
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.categories.fontIcon
import com.api.common.icon.AntDesign
import com.api.common.ui
import com.api.common.viewmodel.SavedStateViewModel
import com.mh.common.module.Common
import com.mh.doc2pdf.module.Doc2Pdf
import com.mh.es.network.ZjzNetwork
import com.mh.es.ui.activity.FileActivity
import com.mh.es.ui.activity.FolderActivity
import com.mh.es.ui.entity.MainFeature
import com.mh.filesearch.entity.FileInfo
import com.mh.filesearch.module.FileSearch
import com.mh.resource.FolderType
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import com.mikepenz.iconics.utils.sizeDp
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The injected services are fileSearch, used by recentDoc, and doc2Pdf and common. Only doc2Pdf
 * and common are public, so code holding this view model, such as the click objects, can reach
 * them. zjzNetwork and commonCache are not referenced in this class body.
 */
class MainViewModel @Inject constructor(
    private val zjzNetwork: ZjzNetwork,
    private val commonCache: CommonCache,
    private val fileSearch: FileSearch,
    val doc2Pdf: Doc2Pdf,
    val common: Common,
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle
) : SavedStateViewModel(context, savedStateHandle) {

    /**
     * lazy resolves the external storage root on first read, for example when the documents
     * directory entry is first tapped, and then reuses the same absolute path.
     */
    val sdcard: String by lazy { Environment.getExternalStorageDirectory().absolutePath }

    /**
     * The list keeps the order of the add calls, so that order is the display order. In every
     * entry, type must be set before icon, because icon is computed from type.icon().
     */
    suspend fun mainFeatures(): List<MainFeature> = await {
        mutableListOf<MainFeature>().apply {
            MainFeature().apply {
                name = "安装包"
                type = FolderType.FOLDER_APK
                icon = type.icon()
                // The lambda reads name and type when it runs, not when it is built. It starts
                // FileActivity inside ui, then records the event map with key "main_apk" and value
                // 1.
                action = {
                    ui {
                        FileActivity.startActivity(context, name, type)
                    }
                    common.umengEvent(map = mutableMapOf("main_apk" to 1))
                }
                add(this)
            }
            MainFeature().apply {
                name = "文档"
                type = FolderType.FOLDER_DOCUMENT
                icon = type.icon()
                // The click object receives both this view model and the entry, so it can use the
                // entry's name and type when tapped.
                action = DocumentClick(this@MainViewModel, this)
                add(this)
            }
            MainFeature().apply {
                name = "图片"
                type = FolderType.FOLDER_IMAGE
                icon = type.icon()
                action = ImageClick(this@MainViewModel, this)
                add(this)
            }
            MainFeature().apply {
                name = "视频"
                type = FolderType.FOLDER_VIDEO
                icon = type.icon()
                action = VideoClick(this@MainViewModel, this)
                add(this)
            }
            MainFeature().apply {
                name = "音乐"
                type = FolderType.FOLDER_MUSIC
                icon = type.icon()
                action = MusicClick(this@MainViewModel, this)
                add(this)
            }
            MainFeature().apply {
                name = "压缩文件"
                type = FolderType.FOLDER_ARCHIVE
                icon = type.icon()
                action = ArchiveClick(this@MainViewModel, this)
                add(this)
            }
            MainFeature().apply {
                name = "微信文件"
                type = FolderType.FOLDER_WEIXIN
                icon = type.icon()
                action = MainFeatureWeixinClick(this@MainViewModel, this)
                add(this)
            }
            MainFeature().apply {
                name = "QQ文件"
                type = FolderType.FOLDER_QQ
                icon = type.icon()
                action = MainFeatureQqClick(this@MainViewModel, this)
                add(this)
            }
            // This entry and the three after it all use FolderType.FOLDER, so they share an icon.
            // Only their name and action tell them apart.
            MainFeature().apply {
                name = "手机存储"
                type = FolderType.FOLDER
                icon = type.icon()
                action = MainFeatureSdcardClick(this@MainViewModel, this)
                add(this)
            }
            MainFeature().apply {
                name = "文档目录"
                type = FolderType.FOLDER
                icon = type.icon()
                action = {
                    ui {
                        // The path is sdcard plus "/Documents". For example, a storage root of
                        // /storage/emulated/0 gives /storage/emulated/0/Documents. Reading sdcard
                        // here triggers its lazy lookup on the first tap.
                        FolderActivity.startActivity(context, name, type, "$sdcard/Documents")
                    }
                    common.umengEvent(map = mutableMapOf("main_document_dir" to 1))
                }
                add(this)
            }
            MainFeature().apply {
                name = "下载目录"
                type = FolderType.FOLDER
                icon = type.icon()
                action = DownloadDirClick(this@MainViewModel, this)
                add(this)
            }
            MainFeature().apply {
                name = "压缩目录"
                type = FolderType.FOLDER
                icon = type.icon()
                action = ArchiveDirClick(this@MainViewModel, this)
                add(this)
            }
        }
    }

    /**
     * Builds five tool entries. The first three take 24 dp font icons instead of type.icon(), so
     * their FOLDER type does not decide their icon, and their click objects receive only the view
     * model.
     */
    suspend fun mainTools(): List<MainFeature> = await {
        mutableListOf<MainFeature>().apply {
            MainFeature().apply {
                name = "文字识别"
                type = FolderType.FOLDER
                icon = fontIcon(context, AntDesign.Icon.ant_font_colors_outline)
                    .apply { sizeDp = 24 }
                action = MainToolOcrClick(this@MainViewModel)
                add(this)
            }
            MainFeature().apply {
                name = "文档扫描"
                type = FolderType.FOLDER
                icon = fontIcon(context, AntDesign.Icon.ant_scan_outline)
                    .apply { sizeDp = 24 }
                action = MainToolScanClick(this@MainViewModel)
                add(this)
            }
            MainFeature().apply {
                name = "图片转PDF"
                type = FolderType.FOLDER
                icon = fontIcon(context, CommunityMaterial.Icon2.cmd_file_pdf)
                    .apply { sizeDp = 24 }
                action = MainToolImg2PdfClick(this@MainViewModel)
                add(this)
            }
            // The two "语音导出" entries have the same name and differ only in type, WEIXIN here and
            // QQ below. Both open the app folder on its voice tab.
            MainFeature().apply {
                name = "语音导出"
                type = FolderType.FOLDER_WEIXIN
                icon = type.icon()
                action = MainToolWeixinVoiceClick(this@MainViewModel, this)
                add(this)
            }
            MainFeature().apply {
                name = "语音导出"
                type = FolderType.FOLDER_QQ
                icon = type.icon()
                action = MainToolQqVoiceClick(this@MainViewModel, this)
                add(this)
            }
        }
    }

    /**
     * Passes 5 to fileSearch.recentDocFile and returns its list unchanged, with no filtering or
     * sorting here.
     */
    suspend fun recentDoc(): List<FileInfo> = await {
        fileSearch.recentDocFile(5)
    }
}
