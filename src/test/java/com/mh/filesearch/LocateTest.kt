/*
 * Builds the file index of a temporary external storage with UpdateDb, then queries it through
 * ToolsCore.locate with space-separated folders, space-separated name patterns and a result limit.
 * Results come back as absolute paths, so the local locate helper strips the storage prefix and
 * sorts them, making the checks independent of result order.
 */
package com.mh.filesearch

import com.mh.filesearch.module.UpdateDb
import com.obleren.tools.jni.ToolsCore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocateTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun indexAnswersNameAndExtensionQueriesWithinFolders() {
        val sd = folder.newFolder("sd")
        ShadowEnvironment.setExternalStorageDirectory(sd.toPath())
        listOf("DCIM/Camera/A.JPG", "DCIM/My Album/b.jpg", "DCIM/.thumbnails/c.jpg", "Download/d.jpg", "Download/report.pdf")
            .forEach { sd.resolve(it).apply { parentFile!!.mkdirs() }.writeText(it) }
        val db = UpdateDb(RuntimeEnvironment.getApplication())
        db.update()
        fun locate(dirs: String, names: String, limit: Int = 0) =
            ToolsCore.locate(db.dbPath(), dirs, limit, names).map { it.removePrefix("$sd/") }.sorted()

        // A.JPG matches *.jpg, so matching ignores case, and c.jpg under .thumbnails is not
        // returned.
        assertEquals(listOf("DCIM/Camera/A.JPG", "DCIM/My Album/b.jpg"), locate("$sd/DCIM/", " *.jpg *.png"))
        assertEquals(listOf("DCIM/My Album/b.jpg", "Download/d.jpg"), locate("$sd/DCIM/My Album $sd/Download", " *.jpg"))
        // An empty folder list searches the whole index, and a bare word matches part of a name.
        assertEquals(listOf("Download/report.pdf"), locate("", "port"))
        // Three files match *.jpg, yet a limit of 1 returns one; the default 0 let the queries
        // above return every match.
        assertEquals(1, locate(sd.path, "*.jpg", 1).size)
    }
}
