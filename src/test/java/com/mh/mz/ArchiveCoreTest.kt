package com.mh.mz

import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ArchiveCoreTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val core = ArchiveCore()

    private val contents = mapOf("a.txt" to "abc", "dir/b b.txt" to "x".repeat(1000))

    @After
    fun close() = core.close()

    private fun listed(path: String) = core.list(path).associate { it.path to it.size }

    @Test
    fun zipAndTarGzAreListedWithTheirEntriesAndSizes() {
        val zip = folder.newFile("t.zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            out.putNextEntry(ZipEntry("dir/"))
            contents.forEach { (name, text) -> out.putNextEntry(ZipEntry(name)); out.write(text.toByteArray()) }
        }
        val tgz = folder.newFile("t.tar.gz")
        TarArchiveOutputStream(GzipCompressorOutputStream(tgz.outputStream())).use { out ->
            out.putArchiveEntry(TarArchiveEntry("dir/")); out.closeArchiveEntry()
            contents.forEach { (name, text) ->
                out.putArchiveEntry(TarArchiveEntry(name).apply { size = text.length.toLong() })
                out.write(text.toByteArray()); out.closeArchiveEntry()
            }
        }
        val expected = mapOf("dir/" to 0L, "a.txt" to 3L, "dir/b b.txt" to 1000L)
        for (archive in listOf(zip, tgz)) {
            assertTrue(core.isSupport(archive.path))
            assertFalse(core.hasPassword(archive.path))
            assertEquals(expected, listed(archive.path))
            assertEquals(listOf(1, 2, 2), core.list(archive.path).map { it.type })
        }
        val text = folder.newFile("plain.txt").apply { writeText("not an archive") }
        assertFalse(core.isSupport(text.path))
        assertTrue(core.list(text.path).isEmpty())
    }

    @Test
    fun passwordZipRefusesAWrongPasswordAndExtractsWithTheRightOne() {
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
        assertTrue(core.hasPassword(path))
        assertFalse(core.verifyPassword(path, "wrong"))
        assertTrue(core.verifyPassword(path, "right"))

        val out = folder.newFolder("out")
        assertFalse(core.extract(path, out.path, "wrong", listOf()))
        assertTrue(out.walk().none { it.isFile })
        assertTrue(core.extract(path, out.path, "right", listOf()))
        contents.forEach { (name, text) -> assertEquals(text, File(out, name).readText()) }

        val chosen = folder.newFolder("chosen")
        assertTrue(core.extract(path, chosen.path, "right", listOf("dir/b b.txt")))
        assertEquals(listOf("b b.txt"), chosen.walk().filter { it.isFile }.map { it.name }.toList())
    }

    @Test
    fun createdPasswordZipAndTarXzListBackTheSameEntries() {
        val photos = folder.newFolder("photos")
        File(photos, "a b.jpg").writeBytes(ByteArray(2048) { it.toByte() })
        val doc = folder.newFile("doc.txt").apply { writeText("hello") }
        val events = mutableListOf<String>()
        core.setArchiveCallback(object : ArchiveCallback {
            override fun start(file: String) { events += "start" }
            override fun progress(progress: Int, file: String) { events += "$progress" }
            override fun finish(file: String) { events += "finish" }
        })
        val expected = mapOf("photos/" to 0L, "photos/a b.jpg" to 2048L, "doc.txt" to 5L)

        val zip = File(folder.root, "out.zip").path
        assertTrue(core.create(listOf(photos.path, doc.path), zip, "pw"))
        assertEquals(listOf("start", "33", "66", "100", "finish"), events)
        assertEquals(expected, listed(zip))
        assertTrue(core.hasPassword(zip))
        assertTrue(core.verifyPassword(zip, "pw"))
        assertFalse(core.verifyPassword(zip, "pv"))

        val xz = File(folder.root, "out.tar.xz").path
        assertTrue(core.create(listOf(photos.path, doc.path), xz))
        assertEquals(expected, listed(xz))

        assertFalse(core.create(listOf(doc.path), File(folder.root, "out.7z").path))
    }
}
