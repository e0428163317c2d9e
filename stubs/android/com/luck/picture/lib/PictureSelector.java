// A stand-in for PictureSelector: the system's picker (ACTION_GET_CONTENT) instead of the library's own album screens.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import com.luck.picture.lib.entity.LocalMedia;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(String mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /**
     * Reads the system picker's ClipData or single Uri; PictureSelector's own reads the selection
     * list its album screen returns.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                result.add(new LocalMedia(clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            result.add(new LocalMedia(data.getData()));
        }
        return result;
    }
}
