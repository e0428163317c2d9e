// A stand-in for SmartCropper: no edge-detection model is loaded here.
package me.pqpo.smartcropperlib;

import android.content.Context;

public class SmartCropper {
    public static void buildImageDetector(Context context) {
    }
}
