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

	private static int jniSilkToWav(String inputPath, int sampleRateInHz, String outputPath) {
		try {
			java.io.File input = new java.io.File(inputPath);
			byte[] in = new byte[(int) input.length()];
			try (java.io.DataInputStream stream = new java.io.DataInputStream(new java.io.FileInputStream(input))) {
				stream.readFully(in);
			}
			// WeChat writes one byte (0x02) before the "#!SILK_V3" tag; QQ files start with the tag.
			byte[] tag = "#!SILK_V3".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
			int pos = in.length > 0 && in[0] != '#' ? 1 : 0;
			if (in.length < pos + tag.length || !java.util.Arrays.equals(tag, java.util.Arrays.copyOfRange(in, pos, pos + tag.length))) {
				return -1;
			}
			pos += tag.length;
			// libjitsi's SILK decoder API is package-private: DecAPI with its state and control structs.
			String silk = "org.jitsi.impl.neomedia.codec.audio.silk.";
			Class<?> decApi = Class.forName(silk + "DecAPI");
			Class<?> controlType = Class.forName(silk + "SKP_SILK_SDK_DecControlStruct");
			java.lang.reflect.Constructor<?> newState = Class.forName(silk + "SKP_Silk_decoder_state").getDeclaredConstructor();
			java.lang.reflect.Constructor<?> newControl = controlType.getDeclaredConstructor();
			java.lang.reflect.Field apiSampleRate = controlType.getDeclaredField("API_sampleRate");
			java.lang.reflect.Field moreFrames = controlType.getDeclaredField("moreInternalDecoderFrames");
			java.lang.reflect.Method initDecoder = decApi.getDeclaredMethod("SKP_Silk_SDK_InitDecoder", Object.class);
			java.lang.reflect.Method decode = decApi.getDeclaredMethod("SKP_Silk_SDK_Decode", Object.class, controlType,
					int.class, byte[].class, int.class, int.class, short[].class, int.class, short[].class);
			java.lang.reflect.AccessibleObject.setAccessible(new java.lang.reflect.AccessibleObject[] {
					newState, newControl, apiSampleRate, moreFrames, initDecoder, decode }, true);
			Object state = newState.newInstance();
			Object control = newControl.newInstance();
			if ((Integer) initDecoder.invoke(null, state) != 0) {
				return -1;
			}
			apiSampleRate.setInt(control, sampleRateInHz);
			short[] samples = new short[SAMPLE_RATE_48KHz / 50];
			short[] sampleCount = new short[1];
			java.io.ByteArrayOutputStream pcm = new java.io.ByteArrayOutputStream();
			// Packets: a little-endian 16-bit size, then that many bytes; a negative size ends the stream.
			while (pos + 2 <= in.length) {
				int size = (in[pos] & 0xff) | (in[pos + 1] << 8);
				pos += 2;
				if (size < 0 || pos + size > in.length) {
					break;
				}
				do {
					sampleCount[0] = (short) samples.length;
					if ((Integer) decode.invoke(null, state, control, size == 0 ? 1 : 0, in, pos, size, samples, 0, sampleCount) != 0) {
						return -1;
					}
					for (int i = 0; i < sampleCount[0]; i++) {
						pcm.write(samples[i]);
						pcm.write(samples[i] >> 8);
					}
				} while (moreFrames.getInt(control) != 0);
				pos += size;
			}
			java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
			header.put("RIFF".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).putInt(36 + pcm.size())
					.put("WAVEfmt ".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).putInt(16)
					.putShort((short) 1).putShort((short) 1).putInt(sampleRateInHz).putInt(sampleRateInHz * 2)
					.putShort((short) 2).putShort((short) 16)
					.put("data".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).putInt(pcm.size());
			try (java.io.FileOutputStream out = new java.io.FileOutputStream(outputPath)) {
				out.write(header.array());
				pcm.writeTo(out);
			}
			return 0;
		} catch (Exception | LinkageError e) {
			return -1;
		}
	}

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
