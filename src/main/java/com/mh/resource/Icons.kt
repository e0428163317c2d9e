/*
 * Builds a colored, 40 dp Iconics drawable for an entry in a file listing. One method chooses the
 * icon from a folder category and the other from the lowercased extension of a file name. Both
 * methods read the shared context property, which must be assigned before either is first called.
 * Each call creates a new drawable, so callers never share a returned instance. Each branch pairs
 * one glyph from the CommunityMaterial, Phosphor or AntDesign sets with a color resource from
 * R.color.
 */
package com.mh.resource

import android.content.Context
import com.api.common.categories.extension
import com.api.common.categories.toLower
import com.api.common.icon.AntDesign
import com.api.common.icon.Phosphor
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

/**
 * As a Kotlin object this is a single instance for the whole process, so the context assigned here
 * is seen by every caller.
 */
object Icons {
    /**
     * Because this is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException, so the first call to folder or extension fails until
     * some caller sets it.
     */
    lateinit var context: Context
    /**
     * Returns the drawable for a folder category. With no argument the default FOLDER is used; it
     * has no branch of its own, so it reaches else and gets cmd_folder in color_folder.
     */
    fun folder(folder: FolderType = FolderType.FOLDER): IconicsDrawable {
        return when (folder) {
            FolderType.FOLDER_SDCARD -> {
                // The when result is the expression from each branch: apply sets color and size on
                // the fresh drawable and returns that same drawable.
                IconicsDrawable(
                    context,
                    CommunityMaterial.Icon2.cmd_folder
                ).apply {
                    colorRes = R.color.color_folder
                    // Each branch in both methods repeats this 40 dp size, so changing the icon
                    // size means editing every branch.
                    sizeDp = 40
                }
            }
            FolderType.FOLDER_IMAGE -> {
                // The image folder uses color_file_image, the same color the extension method
                // gives to .jpg, .png, .jpeg and .webp files.
                IconicsDrawable(
                    context,
                    CommunityMaterial.Icon2.cmd_folder_image
                ).apply {
                    colorRes = R.color.color_file_image
                    sizeDp = 40
                }
            }
            FolderType.FOLDER_MUSIC -> {
                // Music folders get the folder-music glyph, while FOLDER_AUDIO below gets the
                // speaker glyph, which extension also uses for .amr, .aud and .slk.
                IconicsDrawable(
                    context,
                    CommunityMaterial.Icon2.cmd_folder_music
                ).apply {
                    colorRes = R.color.color_file_audio
                    sizeDp = 40
                }
            }
            FolderType.FOLDER_AUDIO -> {
                IconicsDrawable(
                    context,
                    Phosphor.Icon2.pho_speaker_high
                ).apply {
                    colorRes = R.color.color_file_audio
                    sizeDp = 40
                }
            }
            FolderType.FOLDER_VIDEO -> {
                IconicsDrawable(
                    context,
                    CommunityMaterial.Icon3.cmd_video
                ).apply {
                    colorRes = R.color.color_file_video
                    sizeDp = 40
                }
            }
            FolderType.FOLDER_DOWNLOAD -> {
                IconicsDrawable(
                    context,
                    CommunityMaterial.Icon2.cmd_folder_download
                ).apply {
                    colorRes = R.color.color_folder_download
                    sizeDp = 40
                }
            }
            FolderType.FOLDER_APK -> {
                // Matches the ".apk" branch in extension, so an APK folder and an APK file look
                // the same.
                IconicsDrawable(
                    context,
                    AntDesign.Icon.ant_android_fill
                ).apply {
                    colorRes = R.color.color_android_apk
                    sizeDp = 40
                }
            }
            FolderType.FOLDER_ARCHIVE -> {
                IconicsDrawable(
                    context,
                    CommunityMaterial.Icon2.cmd_folder_zip
                ).apply {
                    colorRes = R.color.color_file_archive
                    sizeDp = 40
                }
            }
            FolderType.FOLDER_DOCUMENT -> {
                IconicsDrawable(
                    context,
                    CommunityMaterial.Icon2.cmd_folder_text
                ).apply {
                    colorRes = R.color.color_file_doc
                    sizeDp = 40
                }
            }
            FolderType.FOLDER_STAR -> {
                IconicsDrawable(
                    context,
                    CommunityMaterial.Icon2.cmd_folder_star
                ).apply {
                    colorRes = R.color.color_folder
                    sizeDp = 40
                }
            }
            FolderType.FOLDER_WEIXIN ->  {
                // WeChat folders use the green color, while the QQ branch below reuses the plain
                // folder color.
                IconicsDrawable(
                    context,
                    AntDesign.Icon.ant_wechat_outline
                ).apply {
                    colorRes = R.color.color_green_500
                    sizeDp = 40
                }
            }
            FolderType.FOLDER_QQ -> {
                IconicsDrawable(
                    context,
                    AntDesign.Icon.ant_qq_outline
                ).apply {
                    colorRes = R.color.color_folder
                    sizeDp = 40
                }
            }
            else -> {
                // Any category not listed above lands here, including FOLDER and any value added
                // to FolderType later.
                IconicsDrawable(
                    context,
                    CommunityMaterial.Icon2.cmd_folder
                ).apply {
                    colorRes = R.color.color_folder
                    sizeDp = 40
                }
            }
        }
    }

    /**
     * Chooses the drawable from the text after the file's name via the extension helper, with no
     * check on the file's contents.
     */
    fun extension(name: String): IconicsDrawable {
        // The key is lowercased before matching because every label below is lowercase and begins
        // with a dot. A multi-part label such as ".tar.gz" can only match if the helper returns
        // that whole suffix, and any key that equals no label falls to else.
        return when (name.extension().toLower()) {
            ".apk" -> {
                IconicsDrawable(
                    context,
                    AntDesign.Icon.ant_android_fill
                ).apply {
                    colorRes = R.color.color_android_apk
                    sizeDp = 40
                }
            }
            ".a", ".7z", ".ar", ".gz", ".xz", ".iso", ".rar", ".tar", ".tgz", ".xar", ".zip", ".cpio", ".tar.gz", ".tar.xz", ".tar.bz2" -> {
                // Archive formats share the zip glyph and color_file_archive.
                IconicsDrawable(
                    context,
                    AntDesign.Icon.ant_file_zip_fill
                ).apply {
                    colorRes = R.color.color_file_archive
                    sizeDp = 40
                }
            }
            ".amr", ".aud", ".slk" -> {
                // This speaker group is kept apart from the music group below; both use
                // color_file_audio but have different glyphs.
                IconicsDrawable(
                    context,
                    Phosphor.Icon2.pho_speaker_high
                ).apply {
                    colorRes = R.color.color_file_audio
                    sizeDp = 40
                }
            }
            ".ra", ".aac", ".cda", ".mp3", ".ogg", ".wav", ".wma", ".flac", ".midi" -> {
                IconicsDrawable(
                    context,
                    CommunityMaterial.Icon2.cmd_file_music
                ).apply {
                    colorRes = R.color.color_file_audio
                    sizeDp = 40
                }
            }
            ".rm", ".ts", ".3gp", ".avi", ".flv", ".mkv", ".mp4", ".mov", ".mpg", ".mpeg", ".rmvb" -> {
                IconicsDrawable(
                    context,
                    CommunityMaterial.Icon2.cmd_file_video
                ).apply {
                    colorRes = R.color.color_file_video
                    sizeDp = 40
                }
            }
            ".log", ".txt", ".qlog" -> {
                // Plain text and log files use the generic color_file, like the else branch, but
                // with the document glyph.
                IconicsDrawable(
                    context,
                    CommunityMaterial.Icon2.cmd_file_document
                ).apply {
                    colorRes = R.color.color_file
                    sizeDp = 40
                }
            }
            ".jpg", ".png", ".jpeg", ".webp" -> {
                // ".gif" is not in this group; it has its own glyph and color further down.
                IconicsDrawable(
                    context,
                    CommunityMaterial.Icon2.cmd_file_image
                ).apply {
                    colorRes = R.color.color_file_image
                    sizeDp = 40
                }
            }
            ".pdf" -> {
                IconicsDrawable(
                    context,
                    CommunityMaterial.Icon2.cmd_file_pdf
                ).apply {
                    colorRes = R.color.color_file_pdf
                    sizeDp = 40
                }
            }
            ".doc", ".docx" -> {
                // Word files use color_file_doc, the same color as FOLDER_DOCUMENT in folder.
                IconicsDrawable(
                    context,
                    CommunityMaterial.Icon2.cmd_file_word
                ).apply {
                    colorRes = R.color.color_file_doc
                    sizeDp = 40
                }
            }
            ".c", ".h", ".m", ".r", ".cc", ".cs", ".go", ".js", ".kt", ".mm", ".py", ".asp", ".cpp", ".css", ".cxx", ".hpp", ".jsp", ".php", ".sql", ".vue", ".xml", ".aspx", ".dart", ".html", ".java", ".json", ".ruby", ".yaml", ".swift" -> {
                // Source and markup extensions, including one-letter ones such as ".c" or ".r",
                // all map to the code glyph.
                IconicsDrawable(
                    context,
                    CommunityMaterial.Icon2.cmd_file_code
                ).apply {
                    colorRes = R.color.color_file_code
                    sizeDp = 40
                }
            }
            ".xls", ".xlsx" -> {
                IconicsDrawable(
                    context,
                    CommunityMaterial.Icon2.cmd_file_excel
                ).apply {
                    colorRes = R.color.color_file_xsl
                    sizeDp = 40
                }
            }
            ".ppt" -> {
                IconicsDrawable(
                    context,
                    CommunityMaterial.Icon2.cmd_file_powerpoint
                ).apply {
                    colorRes = R.color.color_file_ppt
                    sizeDp = 40
                }
            }
            ".csv" -> {
                // CSV gets the table glyph with color_file_document, a different color resource
                // from color_file_doc used for Word.
                IconicsDrawable(
                    context,
                    CommunityMaterial.Icon2.cmd_file_table
                ).apply {
                    colorRes = R.color.color_file_document
                    sizeDp = 40
                }
            }
            ".xfe" -> {
                // ".xfe" gets the lock glyph in the plain folder color.
                IconicsDrawable(
                    context,
                    CommunityMaterial.Icon2.cmd_file_lock
                ).apply {
                    colorRes = R.color.color_folder
                    sizeDp = 40
                }
            }
            ".gif" -> {
                IconicsDrawable(
                    context,
                    AntDesign.Icon.ant_gif_outline
                ).apply {
                    colorRes = R.color.color_file_gif
                    sizeDp = 40
                }
            }

            else -> {
                // Any unlisted extension ends here, giving the plain file glyph in color_file, and
                // so does any key that is empty or lacks a leading dot.
                IconicsDrawable(
                    context,
                    CommunityMaterial.Icon2.cmd_file
                ).apply {
                    colorRes = R.color.color_file
                    sizeDp = 40
                }
            }
        }
    }
}
