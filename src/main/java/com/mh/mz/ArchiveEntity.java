package com.mh.mz;

/**
 * One entry of an archive as ArchiveCore lists it. type: 2 file, 3 link, anything else a directory;
 * encrypted: non-zero when the entry needs a password.
 */
public class ArchiveEntity {
    public String path;
    public long size;
    public int type;
    public int encrypted;

    public ArchiveEntity(String path, long size, int type, int encrypted) {
        this.path = path;
        this.size = size;
        this.type = type;
        this.encrypted = encrypted;
    }
}
