/*
 * Reads, checks, extracts and builds archives behind a handle-based API whose private jni-prefixed
 * methods are plain Java. Each public method checks the handle, then calls its jni counterpart.
 * Those counterparts detect the format by sniffing bytes in kind(), and walk() opens the file with
 * the matching library and feeds each entry, plus a way to stream its bytes, to an EntryVisitor
 * lambda. Callbacks live in a static map keyed by handle, shared by all instances and dropped in
 * close(). Extract and create pass paths as one SEPARATOR-joined string and get back 0 for success
 * or 1 for failure.
 */
package com.mh.mz;

import com.github.junrar.Archive;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.io.outputstream.ZipOutputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.apache.commons.compress.PasswordRequiredException;
import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveInputStream;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.CompressorException;
import org.apache.commons.compress.compressors.CompressorStreamFactory;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.NullOutputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Stream;

/**
 * Wraps an archive context, an id held on the Java side (zip through zip4j, rar through junrar, the
 * others through commons-compress). A handle of 0 means creation failed or close() ran. Every method
 * then does nothing, or returns false or an empty list.
 */
public class ArchiveCore {

    /**
     * Taken from the process-wide counter, so the first ArchiveCore gets 1, the next 2, and so on.
     */
    private long handle;

    private static final AtomicLong handles = new AtomicLong();
    /**
     * Static and concurrent, so instances on any thread register and look up callbacks by handle;
     * an entry stays until close() or a null callback removes it.
     */
    private static final Map<Long, ArchiveCallback> callbacks = new ConcurrentHashMap<>();
    /**
     * The first seven bytes of a RAR 4 signature; kind() compares the file head against them
     * before asking commons-compress, and only an exact match of all seven counts.
     */
    private static final byte[] RAR4 = {'R', 'a', 'r', '!', 0x1a, 0x07, 0x00};
    /**
     * Type codes stored in ArchiveEntity.type; entity() picks DIR first, then LINK, else FILE.
     */
    private static final int DIR = 1, FILE = 2, LINK = 3;
    // Joins the paths handed to jniExtract and jniCreate: no file name can hold it, unlike a space.
    private static final String SEPARATOR = "\0";

    /**
     * Streams one entry's uncompressed bytes into the given stream; usable only inside the visit
     * call that supplied it, while walk() still holds the archive open.
     */
    private interface Content {
        void writeTo(OutputStream out) throws Exception;
    }

    /**
     * Called by walk() once per entry, in the order the archive lists them.
     */
    private interface EntryVisitor {
        // Returns false to stop the walk.
        boolean visit(ArchiveEntity entity, Content content) throws Exception;
    }

    /**
     * The counter's first value is 1, so a new instance starts with a nonzero handle.
     */
    public ArchiveCore() {
        handle = jniCreateArchive();
    }

    /**
     * Drops this handle's callback and zeroes the handle; a second call does nothing.
     */
    public void close() {
        if (handle != 0) {
            jniReleaseArchive(handle);
            handle = 0;
        }
    }

    /**
     * A null callback removes any registered one; after close() the call is ignored.
     */
    public void setArchiveCallback(ArchiveCallback callback) {
        if (handle != 0) {
            jniSetCallback(handle, callback);
        }
    }

    //指定文件是否支持
    public boolean isSupport(String filePath) {
        // Support is judged by the file's content through kind(), whatever its extension.
        if (handle != 0)
            return jniIsSupport(handle, filePath);
        return false;
    }

    //指定文件是否有密码
    public boolean hasPassword(String filePath) {
        if (handle != 0)
            return jniHasPassword(handle, filePath);
        return false;
    }

    //检查指定文件密码是否正确
    public boolean verifyPassword(String filePath, String password) {
        if (handle != 0)
            return jniVerifyPassword(handle, filePath, password);
        return false;
    }

    //列取指定文件列表
    public List<ArchiveEntity> list(String filePath) {
        // jniList returns null when reading fails, so an unreadable file and an empty archive both
        // yield an empty list here.
        if (handle != 0) {
            List<ArchiveEntity> list = jniList(handle, filePath);
            if (list != null)
                return list;
        }
        return new ArrayList<>();
    }

    //提取指定文件列表到指定路径
    public boolean extract(String filePath, String path, List<String> extractFiles) {
        // An empty password reaches walk(), which treats it as no password.
        return extract(filePath, path, "", extractFiles);
    }

    //提取指定文件列表到指定路径
    public boolean extract(String filePath, String path, String password, List<String> extractFiles) {
        boolean result = false;
        if (handle != 0) {

            // Joins the names with SEPARATOR: ["a/b.txt", "c/"] becomes "a/b.txt\0c/". An empty
            // list leaves the builder null and gives "", which chosen() reads as extract
            // everything.
            StringBuilder extractFilesBuilder = null;
            for (String file : extractFiles) {
                if (extractFilesBuilder == null) {
                    extractFilesBuilder = new StringBuilder();
                    extractFilesBuilder.append(file);
                } else {
                    extractFilesBuilder.append(SEPARATOR);
                    extractFilesBuilder.append(file);
                }
            }

            if (extractFilesBuilder == null)
                extractFilesBuilder = new StringBuilder();

            // jniExtract returns 0 on success and 1 on any exception.
            result = jniExtract(handle, filePath, path, password, extractFilesBuilder.toString()) == 0;
        }

        return result;
    }

    //把指定文件列表压缩生成指定文件
    public boolean create(List<String> srcFiles, String destFile) {
        // An empty password makes jniCreate write an unencrypted archive.
        return create(srcFiles, destFile, "");
    }

    //把指定文件列表压缩生成指定文件
    public boolean create(List<String> srcFiles, String destFile, String password) {
        boolean result = false;
        if (handle != 0) {

            // Same joining as extract; an empty list gives "", which jniCreate rejects with 1.
            StringBuilder srcFilesBuilder = null;
            for (String file : srcFiles) {
                if (srcFilesBuilder == null) {
                    srcFilesBuilder = new StringBuilder();
                    srcFilesBuilder.append(file);
                } else {
                    srcFilesBuilder.append(SEPARATOR);
                    srcFilesBuilder.append(file);
                }
            }

            if (srcFilesBuilder == null)
                srcFilesBuilder = new StringBuilder();

            result = jniCreate(handle, srcFilesBuilder.toString(), destFile, password) == 0;
        }

        return result;
    }

    /**
     * 创建
     */
    private long jniCreateArchive() {
        // Counter starts at 0, so handles begin at 1; nothing else is allocated.
        return handles.incrementAndGet();
    }

    /**
     * 释放
     *
     * @param handle 通过ArchiveCore.jniCreateArchive()创建
     */
    private void jniReleaseArchive(long handle) {
        // A handle owns only its callback entry, so releasing it just removes that.
        callbacks.remove(handle);
    }

    /**
     * 设置回调接口
     *
     * @param handle   通过ArchiveCore.jniCreateArchive()创建
     * @param callback 回调接口
     */
    private void jniSetCallback(long handle, ArchiveCallback callback) {
        if (callback == null)
            callbacks.remove(handle);
        else
            callbacks.put(handle, callback);
    }

    /**
     * 判断指定文件是否压缩文件
     *
     * @param handle   通过ArchiveCore.jniCreateArchive()创建
     * @param filePath 压缩文件路径
     */
    private boolean jniIsSupport(long handle, String filePath) {
        return kind(filePath) != null;
    }

    /**
     * 判断压缩文件是否有密码
     *
     * @param handle   通过ArchiveCore.jniCreateArchive()创建
     * @param filePath 压缩文件路径
     */
    private boolean jniHasPassword(long handle, String filePath) {
        boolean[] encrypted = {false};
        try {
            // The visitor stores each entry's encrypted flag and keeps walking only while it is
            // false, so the walk stops at the first encrypted entry with encrypted[0] true; if
            // none is encrypted, false remains.
            walk(filePath, "", (entity, content) -> !(encrypted[0] = entity.encrypted != 0));
        } catch (PasswordRequiredException e) {
            return true;
        } catch (Exception e) {
            return false;
        }
        return encrypted[0];
    }

    /**
     * 验证压缩文件密码是否正确
     *
     * @param handle   通过ArchiveCore.jniCreateArchive()创建
     * @param filePath 压缩文件路径
     * @param pwd      指定文件密码
     */
    private boolean jniVerifyPassword(long handle, String filePath, String pwd) {
        try {
            // Reads the first encrypted file whole, so its checksum proves the password.
            walk(filePath, pwd, (entity, content) -> {
                // Folders, links and unencrypted files say nothing about the password, so the walk
                // passes them.
                if (entity.encrypted == 0 || entity.type != FILE)
                    return true;
                content.writeTo(NullOutputStream.INSTANCE);
                return false;
            });
            // Also true when nothing is encrypted, since no entry is read; a wrong password shows
            // only as an exception from opening or reading.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 列出指定压缩文件所有的文件
     *
     * @param handle   通过ArchiveCore.jniCreateArchive()创建
     * @param filePath 压缩文件路径
     */
    private List<ArchiveEntity> jniList(long handle, String filePath) {
        List<ArchiveEntity> list = new ArrayList<>();
        try {
            // ArrayList.add always returns true, so every entry is visited.
            walk(filePath, "", (entity, content) -> list.add(entity));
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解压
     *
     * @param handle       通过ArchiveCore.jniCreateArchive()创建
     * @param filePath     压缩文件路径
     * @param extractPath  解压路径
     * @param pwd          密码如果没有可设置为空
     * @param extractFiles 如要解压部分文件，指定要解压的文件完整路径，多个文件用SEPARATOR分隔，如果解压所有文件可设置为空
     */
    private int jniExtract(long handle, String filePath, String extractPath, String pwd, String extractFiles) {
        ArchiveCallback callback = callbacks.get(handle);
        if (callback != null)
            callback.start(filePath);
        try {
            // done[0] counts entries handled and done[1] the total; arrays let the lambdas update
            // them.
            int[] done = {0, 0};
            // The counting pass runs only when a callback needs percentages, so with a callback
            // the archive is read twice.
            if (callback != null)
                walk(filePath, pwd, (entity, content) -> ++done[1] > 0);
            // Absolute and normalized, so the startsWith check below compares like with like.
            Path root = Paths.get(extractPath).toAbsolutePath().normalize();
            walk(filePath, pwd, (entity, content) -> {
                // An entry such as "../x" normalizes to a path outside root; the throw aborts the
                // whole extract with result 1, and files already written stay.
                Path target = root.resolve(entity.path).normalize();
                if (!target.startsWith(root))
                    throw new IOException("entry outside the folder: " + entity.path);
                // The folder check above runs for every entry, chosen or not, so one outside path
                // fails any extract.
                boolean chosen = chosen(extractFiles, entity.path);
                if (chosen && entity.type == FILE) {
                    // Parent folders are created on demand, since an archive need not list a
                    // file's folder before it.
                    Files.createDirectories(target.getParent());
                    try (OutputStream out = Files.newOutputStream(target)) {
                        content.writeTo(out);
                    } catch (Exception e) {
                        Files.deleteIfExists(target);
                        throw e;
                    }
                } else if (chosen && entity.type == DIR) {
                    Files.createDirectories(target);
                }
                // Links match neither branch above and are skipped, yet every entry counts toward
                // progress: with 4 entries the callback sees 25, 50, 75, 100.
                if (callback != null)
                    callback.progress(++done[0] * 100 / done[1], entity.path);
                return true;
            });
            return 0;
        } catch (Exception e) {
            return 1;
        } finally {
            // finish follows start whatever the outcome.
            if (callback != null)
                callback.finish(filePath);
        }
    }


    /**
     * 压缩
     *
     * @param handle    通过ArchiveCore.jniCreateArchive()创建
     * @param srcFiles  所要压缩的文件
     * @param destFile  压缩后生成的文件
     * @param extractPw 压缩密码设置
     */
    private int jniCreate(long handle, String srcFiles, String destFile, String extractPw) {
        // Format comes from the destination name alone, case-insensitively: "Backup.TGZ" picks
        // gzip-compressed tar, ".zip" zip4j, and plain ".tar" leaves compressor null.
        String name = destFile.toLowerCase(Locale.ROOT);
        boolean zip = name.endsWith(".zip");
        String compressor = name.endsWith(".tar.gz") || name.endsWith(".tgz") ? CompressorStreamFactory.GZIP
                : name.endsWith(".tar.bz2") ? CompressorStreamFactory.BZIP2
                : name.endsWith(".tar.xz") ? CompressorStreamFactory.XZ : null;
        // Rejected before start is called, so no callback fires for an empty source list or an
        // unknown extension.
        if (srcFiles.isEmpty() || !zip && compressor == null && !name.endsWith(".tar"))
            return 1;
        ArchiveCallback callback = callbacks.get(handle);
        if (callback != null)
            callback.start(destFile);
        try {
            // Keys are entry names relative to each source's parent, with '/' separators and a
            // trailing '/' on folders: source /data/docs holding a.txt gives "docs/" and
            // "docs/a.txt". The LinkedHashMap keeps walk order, folders before their contents, and
            // a repeated name keeps its first position but takes the later file.
            Map<String, File> entries = new LinkedHashMap<>();
            for (String src : srcFiles.split(SEPARATOR)) {
                Path source = Paths.get(src).toAbsolutePath();
                try (Stream<Path> paths = Files.walk(source)) {
                    for (Path path : (Iterable<Path>) paths::iterator)
                        entries.put(source.getParent().relativize(path).toString().replace(File.separatorChar, '/')
                                + (Files.isDirectory(path) ? "/" : ""), path.toFile());
                }
            }
            // A null or empty password means no encryption; zip4j then gets null.
            char[] password = extractPw == null || extractPw.isEmpty() ? null : extractPw.toCharArray();
            // Resources close in reverse order, so the archive stream finishes writing before the
            // file stream closes, all before 0 is returned.
            try (OutputStream file = Files.newOutputStream(Paths.get(destFile));
                 OutputStream out = zip ? new ZipOutputStream(file, password) : new TarArchiveOutputStream(compressor == null
                    ? file : new CompressorStreamFactory().createCompressorOutputStream(compressor, file))) {
                // POSIX modes let tar store names over 100 characters and numbers too large for
                // the classic header fields.
                if (out instanceof TarArchiveOutputStream) {
                    ((TarArchiveOutputStream) out).setLongFileMode(TarArchiveOutputStream.LONGFILE_POSIX);
                    ((TarArchiveOutputStream) out).setBigNumberMode(TarArchiveOutputStream.BIGNUMBER_POSIX);
                }
                int done = 0;
                for (Map.Entry<String, File> entry : entries.entrySet()) {
                    File source = entry.getValue();
                    if (zip) {
                        ZipParameters parameters = new ZipParameters();
                        parameters.setFileNameInZip(entry.getKey());
                        parameters.setLastModifiedFileTime(source.lastModified());
                        // Only regular files are encrypted; folder entries carry no data.
                        parameters.setEncryptFiles(password != null && source.isFile());
                        parameters.setEncryptionMethod(EncryptionMethod.AES);
                        ((ZipOutputStream) out).putNextEntry(parameters);
                    } else {
                        ((TarArchiveOutputStream) out).putArchiveEntry(new TarArchiveEntry(source, entry.getKey()));
                    }
                    // Folders get an entry but no data.
                    if (source.isFile())
                        Files.copy(source.toPath(), out);
                    if (zip)
                        ((ZipOutputStream) out).closeEntry();
                    else
                        ((TarArchiveOutputStream) out).closeArchiveEntry();
                    // Percent is over all map entries with integer division: with 8 entries the
                    // 3rd reports 37.
                    if (callback != null)
                        callback.progress(++done * 100 / entries.size(), source.getPath());
                }
            }
            return 0;
        } catch (Exception e) {
            // The partial output is deleted once the streams are closed, and the result is 1.
            new File(destFile).delete();
            return 1;
        } finally {
            if (callback != null)
                callback.finish(destFile);
        }
    }

    // "zip", "rar", "7z" or another commons-compress archiver name; null when no library here reads it.
    private static String kind(String filePath) {
        // Buffered so mark and reset can rewind after peeking at the head.
        try (InputStream in = new BufferedInputStream(Files.newInputStream(Paths.get(filePath)))) {
            byte[] head = new byte[RAR4.length];
            in.mark(head.length);
            // IOUtils.read keeps reading until the buffer is full or the stream ends, so a short
            // read means a file under seven bytes.
            int read = IOUtils.read(in, head);
            in.reset();
            if (read == head.length && Arrays.equals(head, RAR4))
                return "rar";
            // Any other content is unwrapped from a detected compressor, then named by
            // ArchiveStreamFactory.detect, which throws on unknown content; the catch turns that
            // into null.
            return ArchiveStreamFactory.detect(uncompressed(in));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Wraps in the detected decompressor, buffered again so detect can mark it; content no
     * compressor recognizes comes back unchanged.
     */
    private static InputStream uncompressed(InputStream in) {
        try {
            return new BufferedInputStream(new CompressorStreamFactory().createCompressorInputStream(in));
        } catch (CompressorException e) {
            return in;
        }
    }

    // An entry is chosen when it, or a folder above it, is one of the SEPARATOR-joined paths.
    private static boolean chosen(String extractFiles, String path) {
        // No list means every entry is extracted.
        if (extractFiles == null || extractFiles.isEmpty())
            return true;
        // Padding both ends with SEPARATOR makes every match whole, so "a/b" does not match inside
        // "a/bc".
        String all = SEPARATOR + extractFiles + SEPARATOR;
        // Tries each ancestor folder with and without its trailing '/': for "docs/img/x.png" it
        // checks "docs", "docs/", "docs/img" and "docs/img/", then the full path.
        for (int i = path.indexOf('/'); i >= 0; i = path.indexOf('/', i + 1))
            if (all.contains(SEPARATOR + path.substring(0, i) + SEPARATOR) || all.contains(SEPARATOR + path.substring(0, i + 1) + SEPARATOR))
                return true;
        return all.contains(SEPARATOR + path + SEPARATOR);
    }

    // 7z encrypts whole archives, so reading one entry without a password tells.
    private static boolean sevenZEncrypted(String filePath) throws IOException {
        try (SevenZFile sevenZ = SevenZFile.builder().setFile(filePath).get()) {
            // Reads one byte of the first entry that has data; success means no password was
            // needed, and an archive holding only folders or empty entries reports false.
            for (SevenZArchiveEntry entry : sevenZ.getEntries())
                if (entry.hasStream()) {
                    sevenZ.getInputStream(entry).read();
                    return false;
                }
            return false;
        } catch (PasswordRequiredException e) {
            return true;
        }
    }

    // Folders end with "/" whatever the format wrote, so the tree finds them again by path.
    private static ArchiveEntity entity(String name, long size, boolean dir, boolean link, boolean encrypted) {
        // Backslash separators become '/' so every name uses the one separator that chosen() and
        // the path checks expect.
        name = name.replace('\\', '/');
        return new ArchiveEntity(dir && !name.endsWith("/") ? name + "/" : name, size, dir ? DIR : link ? LINK : FILE,
                encrypted ? 1 : 0);
    }

    private static void walk(String filePath, String pwd, EntryVisitor visitor) throws Exception {
        String kind = kind(filePath);
        // An empty password becomes null, the readers' no-password value.
        char[] password = pwd == null || pwd.isEmpty() ? null : pwd.toCharArray();
        if (kind == null) {
            // Unknown formats surface as IOException, which callers turn into false, null or 1.
            throw new IOException("unsupported archive: " + filePath);
        } else if (kind.equals(ArchiveStreamFactory.ZIP)) {
            try (ZipFile zip = new ZipFile(filePath, password)) {
                // Each Content opens the entry's own stream on demand, so a visitor that never
                // calls writeTo reads only headers.
                for (FileHeader header : zip.getFileHeaders())
                    if (!visitor.visit(entity(header.getFileName(), header.getUncompressedSize(), header.isDirectory(), false,
                            header.isEncrypted()), out -> {
                        try (InputStream in = zip.getInputStream(header)) {
                            IOUtils.copy(in, out);
                        }
                    }))
                        return;
            }
        } else if (kind.equals("rar")) {
            // junrar takes the password as a String, null when none is given.
            try (Archive rar = new Archive(new File(filePath), password == null ? null : pwd)) {
                for (com.github.junrar.rarfile.FileHeader header : rar.getFileHeaders())
                    if (!visitor.visit(entity(header.getFileName(), header.getFullUnpackSize(), header.isDirectory(), false,
                            header.isEncrypted()), out -> rar.extractFile(header, out)))
                        return;
            }
        } else if (kind.equals(ArchiveStreamFactory.SEVEN_Z)) {
            // The archive-wide probe marks every entry that has data as encrypted; folders and
            // empty entries stay unmarked.
            boolean encrypted = sevenZEncrypted(filePath);
            try (SevenZFile sevenZ = SevenZFile.builder().setFile(filePath).setPassword(password).get()) {
                for (SevenZArchiveEntry entry : sevenZ.getEntries())
                    if (!visitor.visit(entity(entry.getName(), entry.getSize(), entry.isDirectory(), false,
                            encrypted && entry.hasStream()), out -> {
                        try (InputStream in = sevenZ.getInputStream(entry)) {
                            IOUtils.copy(in, out);
                        }
                    }))
                        return;
            }
        } else {
            // Formats such as tar are read sequentially: writeTo copies from the shared stream, so
            // it must run before the next getNextEntry. Entries from this branch are never marked
            // encrypted.
            try (ArchiveInputStream<?> in = new ArchiveStreamFactory().createArchiveInputStream(
                    uncompressed(new BufferedInputStream(Files.newInputStream(Paths.get(filePath)))))) {
                for (ArchiveEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                    // Only tar symbolic links become LINK; every other entry here is a file or a
                    // folder.
                    boolean link = entry instanceof TarArchiveEntry && ((TarArchiveEntry) entry).isSymbolicLink();
                    if (!visitor.visit(entity(entry.getName(), entry.getSize(), entry.isDirectory(), link, false),
                            out -> IOUtils.copy(in, out)))
                        return;
                }
            }
        }
    }
}
