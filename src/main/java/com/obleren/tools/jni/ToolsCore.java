package com.obleren.tools.jni;

import java.util.List;

public class ToolsCore {
	private static final int SAMPLE_RATE_8KHz = 8000;
	private static final int SAMPLE_RATE_12KHz = 12000;
	private static final int SAMPLE_RATE_16KHz = 16000;
	private static final int SAMPLE_RATE_24KHz = 24000;
	private static final int SAMPLE_RATE_32KHz = 32000;
	private static final int SAMPLE_RATE_44_1KHz = 44100;
	private static final int SAMPLE_RATE_48KHz = 48000;

	static {
		// Both libraries load once, when the class is first initialized; if either cannot be
		// found, initialization fails and no method of this class can be used.
		System.loadLibrary("mlocate");
		System.loadLibrary("tools-core");
	}

	/**
	 * Only the seven listed rates reach native code unchanged; the caller's value is never
	 * rejected.
	 */
	public static int silkToWav(String inputPath, int sampleRateInHz, String outputPath) {
		// Unsupported sample rates fall back to 48 kHz
		if (sampleRateInHz != SAMPLE_RATE_8KHz && sampleRateInHz != SAMPLE_RATE_12KHz
				&& sampleRateInHz != SAMPLE_RATE_16KHz && sampleRateInHz != SAMPLE_RATE_24KHz
				&& sampleRateInHz != SAMPLE_RATE_32KHz && sampleRateInHz != SAMPLE_RATE_44_1KHz
				&& sampleRateInHz != SAMPLE_RATE_48KHz) {
			// For example, 22050 becomes 48000, while 44100 passes through as given.
			sampleRateInHz = SAMPLE_RATE_48KHz;
		}
		// The native result is returned as is, with no check here.
		return jniSilkToWav(inputPath, sampleRateInHz, outputPath);
	}

	public static List<String> locate(String database, String base, int count, String args) {
		return jniLocate(database, base, count, args);
	}

	/**
	 * The returned long is the handle that pdfAddImg, pdfPageSize, pdfSave and pdfClose take as
	 * pdfPtr.
	 */
	public static long pdfOpen(String path, String password1, String password2) {
		return jniPdfOpen(path, password1, password2);
	}

	public static void pdfAddImg(long pdfPtr, String path, int arg) {
		jniPdfAddImg(pdfPtr, path, arg);
	}

	public static int pdfPageSize(long pdfPtr) {
		return jniPdfPageSize(pdfPtr);
	}

	public static void pdfSave(long pdfPtr) {
		jniPdfSave(pdfPtr);
	}

	public static void pdfClose(long pdfPtr) {
		jniPdfClose(pdfPtr);
	}

	public static void exportFile(String from, String to) {
		jniExportFile(from, to);
	}

	public static void tupianZengqiang(String inPath, String outPath) {
		jniTupianZengqiang(inPath, outPath);
	}

	public static void tupianHeibai(String inPath, String outPath) {
		jniTupianHeibai(inPath, outPath);
	}

	/**
	 * The returned long is the handle that wordAddText, wordSave and wordClose take as doc.
	 */
	public static long wordOpen(String path) {
		return jniWordOpen(path);
	}

	public static void wordAddText(long doc, String text) {
		jniWordAddText(doc, text);
	}

	public static void wordSave(long doc) {
		jniWordSave(doc);
	}

	public static void wordClose(long doc) {
		jniWordClose(doc);
	}

	private static native int jniSilkToWav(String inputPath, int sampleRateInHz, String outputPath);

	private static native List<String> jniLocate(String database, String base, int count, String args);

	private static native long jniPdfOpen(String path, String password1, String password2);

	private static native void jniPdfAddImg(long pdfPtr, String path, int arg);

	private static native int jniPdfPageSize(long pdfPtr);

	private static native void jniPdfSave(long pdfPtr);

	private static native void jniPdfClose(long pdfPtr);

	private static native void jniExportFile(String from, String to);

	private static native void jniTupianZengqiang(String inPath, String outPath);

	private static native void jniTupianHeibai(String inPath, String outPath);

	private static native long jniWordOpen(String path);

	private static native void jniWordAddText(long doc, String text);

	private static native void jniWordSave(long doc);

	private static native void jniWordClose(long doc);
}
