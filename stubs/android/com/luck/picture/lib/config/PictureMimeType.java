// A stand-in for PictureSelector's media types, as the system picker's MIME types.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static String ofImage() {
        return "image/*";
    }
}
