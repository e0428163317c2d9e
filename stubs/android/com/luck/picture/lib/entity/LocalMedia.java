// A stand-in for PictureSelector's LocalMedia: one item the system's picker returned.
package com.luck.picture.lib.entity;

import android.net.Uri;

public class LocalMedia {
    private final String path;
    private final String realPath;

    public LocalMedia(Uri uri) {
        path = uri.toString();
        realPath = uri.getPath();
    }

    public String getPath() {
        return path;
    }

    public String getAndroidQToPath() {
        return realPath;
    }

    public String getRealPath() {
        return realPath;
    }
}
