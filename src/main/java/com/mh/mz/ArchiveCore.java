package com.mh.mz;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a native archive object. A handle of 0 means creation failed or close() ran. Every method
 * then does nothing, or returns false or an empty list.
 */
public class ArchiveCore {

    private long handle;

    static {
        try {
            System.loadLibrary("mz");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public ArchiveCore() {
        // If native creation returns 0, the handle stays 0 and all later calls become no-ops.
        handle = jniCreateArchive();
    }

    public void close() {
        // Resetting the handle makes close() safe to repeat and keeps later calls from passing
        // released native memory.
        if (handle != 0) {
            jniReleaseArchive(handle);
            handle = 0;
        }
    }

    public void setArchiveCallback(ArchiveCallback callback) {
        if (handle != 0) {
            // Ignored once the archive is closed.
            jniSetCallback(handle, callback);
        }
    }

    //指定文件是否支持
    public boolean isSupport(String filePath) {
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
        if (handle != 0) {
            // Native code may return null. Callers always get a list, which is empty on failure or
            // after close().
            List<ArchiveEntity> list = jniList(handle, filePath);
            if (list != null)
                return list;
        }
        return new ArrayList<>();
    }

    //提取指定文件列表到指定路径
    public boolean extract(String filePath, String path, List<String> extractFiles) {
        // An empty password means none.
        return extract(filePath, path, "", extractFiles);
    }

    //提取指定文件列表到指定路径
    public boolean extract(String filePath, String path, String password, List<String> extractFiles) {
        boolean result = false;
        if (handle != 0) {

            StringBuilder extractFilesBuilder = null;
            for (String file : extractFiles) {
                if (extractFilesBuilder == null) {
                    extractFilesBuilder = new StringBuilder();
                    extractFilesBuilder.append(file);
                } else {
                    extractFilesBuilder.append(" ");
                    extractFilesBuilder.append(file);
                }
            }

            // An empty list gives "", which jniExtract takes to mean extract all files.
            if (extractFilesBuilder == null)
                extractFilesBuilder = new StringBuilder();

            // Native code returns 0 on success. Any other code becomes false.
            result = jniExtract(handle, filePath, path, password, extractFilesBuilder.toString()) == 0;
        }

        return result;
    }

    //把指定文件列表压缩生成指定文件
    public boolean create(List<String> srcFiles, String destFile) {
        // An empty password means none.
        return create(srcFiles, destFile, "");
    }

    //把指定文件列表压缩生成指定文件
    public boolean create(List<String> srcFiles, String destFile, String password) {
        boolean result = false;
        if (handle != 0) {

            StringBuilder srcFilesBuilder = null;
            for (String file : srcFiles) {
                if (srcFilesBuilder == null) {
                    srcFilesBuilder = new StringBuilder();
                    srcFilesBuilder.append(file);
                } else {
                    srcFilesBuilder.append(" ");
                    srcFilesBuilder.append(file);
                }
            }

            // An empty srcFiles list passes "" to native create.
            if (srcFilesBuilder == null)
                srcFilesBuilder = new StringBuilder();

            // Only a native result of 0 counts as success.
            result = jniCreate(handle, srcFilesBuilder.toString(), destFile, password) == 0;
        }

        return result;
    }

    /**
     * 创建
     */
    private native long jniCreateArchive();

    /**
     * 释放
     *
     * @param handle 通过ArchiveCore.jniCreateArchive()创建
     */
    private native void jniReleaseArchive(long handle);

    /**
     * 设置回调接口
     *
     * @param handle   通过ArchiveCore.jniCreateArchive()创建
     * @param callback 回调接口
     */
    private native void jniSetCallback(long handle, ArchiveCallback callback);

    /**
     * 判断指定文件是否压缩文件
     *
     * @param handle   通过ArchiveCore.jniCreateArchive()创建
     * @param filePath 压缩文件路径
     */
    private native boolean jniIsSupport(long handle, String filePath);

    /**
     * 判断压缩文件是否有密码
     *
     * @param handle   通过ArchiveCore.jniCreateArchive()创建
     * @param filePath 压缩文件路径
     */
    private native boolean jniHasPassword(long handle, String filePath);

    /**
     * 验证压缩文件密码是否正确
     *
     * @param handle   通过ArchiveCore.jniCreateArchive()创建
     * @param filePath 压缩文件路径
     * @param pwd      指定文件密码
     */
    private native boolean jniVerifyPassword(long handle, String filePath, String pwd);

    /**
     * 列出指定压缩文件所有的文件
     *
     * @param handle   通过ArchiveCore.jniCreateArchive()创建
     * @param filePath 压缩文件路径
     */
    private native List<ArchiveEntity> jniList(long handle, String filePath);

    /**
     * 解压
     *
     * @param handle       通过ArchiveCore.jniCreateArchive()创建
     * @param filePath     压缩文件路径
     * @param extractPath  解压路径
     * @param pwd          密码如果没有可设置为空
     * @param extractFiles 如要解压部分文件，指定要解压的文件完整路径，多个文件用“空格(SPACE)”分隔，如果解压所有文件可设置为空
     */
    private native int jniExtract(long handle, String filePath, String extractPath, String pwd, String extractFiles);


    /**
     * 压缩
     *
     * @param handle    通过ArchiveCore.jniCreateArchive()创建
     * @param srcFiles  所要压缩的文件
     * @param destFile  压缩后生成的文件
     * @param extractPw 压缩密码设置
     */
    private native int jniCreate(long handle, String srcFiles, String destFile, String extractPw);
}
