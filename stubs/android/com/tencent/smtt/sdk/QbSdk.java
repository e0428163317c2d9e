// A stand-in for the TBS (X5) SDK's QbSdk: no X5 core exists here, so files go to the host's viewer.
package com.tencent.smtt.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.webkit.MimeTypeMap;
import androidx.core.content.FileProvider;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    /** The document types a file reader takes: office files, pdf, txt and epub. */
    public static boolean isSuportOpenFile(String extension, int style) {
        return Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "epub").contains(extension.toLowerCase());
    }

    /**
     * Offers the file to the host's viewers, this app's own left out (it would hand the file back here).
     * Returns 3 when the file was handed over, -1 when it is missing.
     */
    public static int openFileReader(Context context, String path, HashMap<String, String> params, ValueCallback<String> callback) {
        File file = new File(path);
        if (!file.isFile()) {
            return -1;
        }
        String extension = file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent view = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file), type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        List<ComponentName> own = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(new Intent(view).setPackage(context.getPackageName()), 0)) {
            own.add(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        }
        context.startActivity(Intent.createChooser(view, null)
                .putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, own.toArray(new ComponentName[0]))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return 3;
    }

    public static void closeFileReader(Context context) {
    }
}
