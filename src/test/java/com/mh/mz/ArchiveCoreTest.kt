/*
 * Drives ArchiveCore directly on temporary files. One test builds a password-protected ZIP with
 * zip4j and extracts it first with a wrong password, then with a single chosen entry. The other
 * creates a tar while recording callback events, then checks how a .7z target and a plain file are
 * answered. Each test gets a fresh core, closed after it.
 */
package com.mh.mz

import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

/** What the screens never reach: chosen entries, a failed extraction, progress events and refused formats. */
class ArchiveCoreTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val core = ArchiveCore()

    /**
     * The entries include a nested folder and a name with a space, so the chosen-entry extraction
     * below has to match a full path that contains both.
     */
    private val contents = mapOf("a.txt" to "abc", "b.txt" to "y", "dir/b b.txt" to "x".repeat(1000))

    @After
    fun close() = core.close()

    @Test
    fun wrongPasswordWritesNothingAndChosenEntriesExtractAlone() {
        val source = folder.newFolder("src")
        val zip = ZipFile(File(folder.root, "secret.zip"), "right".toCharArray())
        contents.forEach { (name, text) ->
            File(source, name).apply { parentFile.mkdirs(); writeText(text) }
            zip.addFile(File(source, name), ZipParameters().apply {
                fileNameInZip = name
                isEncryptFiles = true
                encryptionMethod = EncryptionMethod.ZIP_STANDARD
            })
        }
        val path = zip.file.path
        val out = folder.newFolder("out")
        // A failed extraction returns false and must leave the output folder without any file,
        // partial ones included.
        assertFalse(core.extract(path, out.path, "wrong", listOf()))
        assertTrue(out.walk().none { it.isFile })
        assertTrue(core.extract(path, out.path, "right", listOf("dir/b b.txt")))
        // Only the chosen entry is written, under its own name "b b.txt"; the other two entries
        // stay unextracted.
        assertEquals(listOf("b b.txt"), out.walk().filter { it.isFile }.map { it.name }.toList())
    }

    @Test
    fun createReportsProgressAndFormatsNoLibraryHandlesAreRefused() {
        val photos = folder.newFolder("photos")
        File(photos, "a b.jpg").writeBytes(ByteArray(2048) { it.toByte() })
        val doc = folder.newFile("doc.txt").apply { writeText("hello") }
        val events = mutableListOf<String>()
        core.setArchiveCallback(object : ArchiveCallback {
            override fun start(file: String) { events += "start" }
            override fun progress(progress: Int, file: String) { events += "$progress" }
            override fun finish(file: String) { events += "finish" }
        })
        assertTrue(core.create(listOf(photos.path, doc.path), File(folder.root, "out.tar").path))
        // The callback sees start, then three progress values rising in thirds to 100, then
        // finish, in that order.
        assertEquals(listOf("start", "33", "66", "100", "finish"), events)

        // Creating a .7z fails, a plain text file is not reported as supported, and listing it
        // returns no entries.
        assertFalse(core.create(listOf(doc.path), File(folder.root, "out.7z").path))
        assertFalse(core.isSupport(doc.path))
        assertTrue(core.list(doc.path).isEmpty())
    }
}
