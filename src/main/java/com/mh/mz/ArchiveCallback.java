/*
 * Receives the start, percent progress and end of an archive extract or create run.
 */
package com.mh.mz;

public interface ArchiveCallback {

    //已开始
    void start(String file);

    //进度
    void progress(int progress, String file);

    //已结束
    void finish(String file);
}
