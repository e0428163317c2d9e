// A stand-in for MNImageBrowser: opens MNImageBrowserActivity on the given images at the given position, loaded by the given engine.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.content.Intent;
import java.util.ArrayList;

public class MNImageBrowser {
    private final Context context;
    private int currentPosition;
    private ImageEngine imageEngine;
    private ArrayList<String> imageList = new ArrayList<>();
    private boolean fullScreenMode;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setCurrentPosition(int position) {
        currentPosition = position;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> images) {
        imageList = images;
        return this;
    }

    public MNImageBrowser setFullScreenMode(boolean fullScreen) {
        fullScreenMode = fullScreen;
        return this;
    }

    public void show() {
        MNImageBrowserActivity.imageEngine = imageEngine;
        context.startActivity(new Intent(context, MNImageBrowserActivity.class)
                .putStringArrayListExtra("images", imageList)
                .putExtra("position", currentPosition)
                .putExtra("fullScreen", fullScreenMode));
    }
}
