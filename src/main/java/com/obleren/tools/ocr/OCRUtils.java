package com.obleren.tools.ocr;

import android.content.Context;
import android.util.Log;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OCRUtils {

	/**
	 * Creates the destination's folder, then copies the asset; a missing asset is logged and
	 * leaves nothing at destPath.
	 */
	public static void copyFileFromAssets(Context context, String assetName, String destPath) {
		File dest = new File(destPath);
		dest.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open(assetName); OutputStream out = new FileOutputStream(dest)) {
			byte[] buffer = new byte[8192];
			for (int read; (read = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, read);
			}
		} catch (IOException e) {
			Log.w("OCRUtils", "copy " + assetName, e);
		}
	}
}
