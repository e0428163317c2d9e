/*
 * Provides file tools behind native-style entry points: each public method forwards to a private
 * jni-prefixed method, and silkToWav first normalises the sample rate. The work covers SILK-to-WAV
 * conversion, path search over a line-per-path database, handle-based PDF and Word editing, and
 * two image filters that write JPEG. PDF and Word documents share one handle table. Open returns a
 * handle, later calls look it up, save writes to the path recorded at open, and close removes and
 * closes the document, so calls must go open, edits and saves, then close.
 */
package com.obleren.tools.jni;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;
import java.util.zip.ZipOutputStream;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

public class ToolsCore {
	/**
	 * The seven rates silkToWav accepts; SAMPLE_RATE_48KHz also sizes the decode buffer at 48000 /
	 * 50 = 960 samples.
	 */
	private static final int SAMPLE_RATE_8KHz = 8000;
	private static final int SAMPLE_RATE_12KHz = 12000;
	private static final int SAMPLE_RATE_16KHz = 16000;
	private static final int SAMPLE_RATE_24KHz = 24000;
	private static final int SAMPLE_RATE_32KHz = 32000;
	private static final int SAMPLE_RATE_44_1KHz = 44100;
	private static final int SAMPLE_RATE_48KHz = 48000;

	/**
	 * incrementAndGet hands out 1, 2, 3 and so on, so 0 is never a valid handle and no two opens
	 * share one.
	 */
	private static final AtomicLong lastHandle = new AtomicLong();
	/**
	 * Both maps use the same handle as key and hold PDF and Word documents alike; a wordOpen
	 * handle passed to a pdf call fails the cast with ClassCastException.
	 */
	private static final Map<Long, Closeable> documents = new ConcurrentHashMap<>();
	private static final Map<Long, String> documentPaths = new ConcurrentHashMap<>();

	public static int silkToWav(String inputPath, int sampleRateInHz, String outputPath) {
		// Unsupported sample rates fall back to 48 kHz
		if (sampleRateInHz != SAMPLE_RATE_8KHz && sampleRateInHz != SAMPLE_RATE_12KHz
				&& sampleRateInHz != SAMPLE_RATE_16KHz && sampleRateInHz != SAMPLE_RATE_24KHz
				&& sampleRateInHz != SAMPLE_RATE_32KHz && sampleRateInHz != SAMPLE_RATE_44_1KHz
				&& sampleRateInHz != SAMPLE_RATE_48KHz) {
			sampleRateInHz = SAMPLE_RATE_48KHz;
		}
		return jniSilkToWav(inputPath, sampleRateInHz, outputPath);
	}

	public static List<String> locate(String database, String searchDirs, int limit, String searchNames) {
		return jniLocate(database, searchDirs, limit, searchNames);
	}

	/**
	 * The file at path is not read: the returned handle refers to a new, empty document.
	 */
	public static long pdfOpen(String path, String ownerPassword, String userPassword) {
		return jniPdfOpen(path, ownerPassword, userPassword);
	}

	public static void pdfAddImg(long pdfPtr, String path, int rotateAngle) {
		jniPdfAddImg(pdfPtr, path, rotateAngle);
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

	/**
	 * Returns 0 after writing a mono 16-bit WAV, or -1 when the tag is missing, the decoder
	 * reports an error, or anything throws, including a missing decoder class (LinkageError).
	 */
	private static int jniSilkToWav(String inputPath, int sampleRateInHz, String outputPath) {
		try {
			java.io.File input = new java.io.File(inputPath);
			// The whole file is read into memory in one array sized by the int-cast file length.
			byte[] in = new byte[(int) input.length()];
			try (java.io.DataInputStream stream = new java.io.DataInputStream(new java.io.FileInputStream(input))) {
				stream.readFully(in);
			}
			// WeChat writes one byte (0x02) before the "#!SILK_V3" tag; QQ files start with the tag.
			byte[] tag = "#!SILK_V3".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
			// An empty file keeps pos at 0 and then fails the length check, returning -1.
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
			// setAccessible throws if access is refused, and the outer catch turns that into -1.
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
				// The high byte is not masked and so is sign-extended: bytes 0x10 0x01 give 272,
				// while a high byte of 0x80 or more makes size negative and ends the loop.
				int size = (in[pos] & 0xff) | (in[pos + 1] << 8);
				pos += 2;
				// A packet running past the end also stops decoding; samples decoded so far are
				// still written.
				if (size < 0 || pos + size > in.length) {
					break;
				}
				// One packet can hold several frames, so decoding repeats while the decoder sets
				// moreInternalDecoderFrames.
				do {
					sampleCount[0] = (short) samples.length;
					// A zero-length packet is passed with the lost flag set to 1. sampleCount is
					// reset on each pass because the decoder overwrites it with the number of
					// samples produced.
					if ((Integer) decode.invoke(null, state, control, size == 0 ? 1 : 0, in, pos, size, samples, 0, sampleCount) != 0) {
						return -1;
					}
					for (int i = 0; i < sampleCount[0]; i++) {
						// ByteArrayOutputStream.write keeps only the low 8 bits, so the sample and
						// then sample >> 8 store each 16-bit value little-endian.
						pcm.write(samples[i]);
						pcm.write(samples[i] >> 8);
					}
				} while (moreFrames.getInt(control) != 0);
				pos += size;
			}
			// Standard 44-byte PCM header: RIFF size is 36 plus the data length, format 1, one
			// channel, byte rate rate * 2 and block align 2; at 16000 Hz the byte rate is 32000.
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

	/**
	 * database holds one absolute path a line (see UpdateDb). searchDirs lists the folders to search (none:
	 * all) and searchNames the name patterns, each list separated by spaces or semicolons; a folder keeps its
	 * inner spaces unless the next word starts with "/". A pattern with * or ? matches the whole name,
	 * any other a part of it, ignoring case. limit 0 means no limit.
	 */
	private static List<String> jniLocate(String database, String searchDirs, int limit, String searchNames) {
		List<String> result = new ArrayList<>();
		List<String> dirs = new ArrayList<>();
		// Splits on semicolons with surrounding spaces, or on spaces before a slash: "/sdcard/My
		// Docs /data" gives "/sdcard/My Docs" and "/data".
		for (String dir : searchDirs.trim().split("\\s*;\\s*|\\s+(?=/)")) {
			if (!dir.isEmpty()) {
				// The trailing slash makes "/data" match "/data/x" but not "/database/x".
				dirs.add(dir.endsWith("/") ? dir : dir + "/");
			}
		}
		List<Pattern> names = new ArrayList<>();
		for (String name : searchNames.trim().split("[\\s;]+")) {
			if (name.isEmpty()) {
				continue;
			}
			boolean glob = name.contains("*") || name.contains("?");
			// Literal characters are quoted so regex symbols match themselves. "*.txt" becomes .*
			// plus a quoted dot and txt, matched against the whole name, while "rep" gets .* on
			// both sides.
			StringBuilder regex = new StringBuilder(glob ? "" : ".*");
			for (char c : name.toCharArray()) {
				regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
			}
			names.add(Pattern.compile(regex.append(glob ? "" : ".*").toString(),
					Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL));
		}
		// No usable pattern or no database file gives an empty list rather than an error.
		if (names.isEmpty() || !new File(database).isFile()) {
			return result;
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(database), StandardCharsets.UTF_8))) {
			String path;
			// The limit is checked before each read, so reading stops once limit paths are
			// collected.
			while ((limit <= 0 || result.size() < limit) && (path = reader.readLine()) != null) {
				boolean inDirs = dirs.isEmpty();
				for (String dir : dirs) {
					inDirs |= path.startsWith(dir);
				}
				// Only the text after the last slash is matched; a line without a slash is matched
				// whole, since lastIndexOf returns -1.
				String name = path.substring(path.lastIndexOf('/') + 1);
				for (Pattern pattern : names) {
					if (inDirs && pattern.matcher(name).matches()) {
						result.add(path);
						break;
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return result;
	}

	private static long jniPdfOpen(String path, String ownerPassword, String userPassword) {
		PDDocument document = new PDDocument();
		// Passwords must not be null, since isEmpty is called on both; protection is set up when
		// either is non-empty.
		if (!ownerPassword.isEmpty() || !userPassword.isEmpty()) {
			StandardProtectionPolicy policy = new StandardProtectionPolicy(ownerPassword, userPassword, new AccessPermission());
			policy.setEncryptionKeyLength(256);
			try {
				document.protect(policy);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return openHandle(document, path);
	}

	/**
	 * The image is read in full here (the caller deletes its temporary file right after). rotateAngle is
	 * the EXIF angle the caller has already applied to the image, so it is not applied again.
	 */
	private static void jniPdfAddImg(long pdfPtr, String path, int rotateAngle) {
		// An unknown or closed handle gives null here, so the calls below throw
		// NullPointerException.
		PDDocument document = (PDDocument) documents.get(pdfPtr);
		try {
			PDImageXObject image = PDImageXObject.createFromFileByContent(new File(path), document);
			// The page takes the image's pixel width and height as its size in PDF units, and
			// drawImage at the origin fills it exactly.
			PDPage page = new PDPage(new PDRectangle(image.getWidth(), image.getHeight()));
			document.addPage(page);
			// try-with-resources closes the content stream even when drawImage throws.
			try (PDPageContentStream content = new PDPageContentStream(document, page)) {
				content.drawImage(image, 0, 0);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static int jniPdfPageSize(long pdfPtr) {
		// The document starts empty, so this equals the number of images added since pdfOpen.
		return ((PDDocument) documents.get(pdfPtr)).getNumberOfPages();
	}

	private static void jniPdfSave(long pdfPtr) {
		// Writes to the path recorded at open, replacing any file there.
		try {
			((PDDocument) documents.get(pdfPtr)).save(documentPaths.get(pdfPtr));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void jniPdfClose(long pdfPtr) {
		closeHandle(pdfPtr);
	}

	/**
	 * The blob's format is private and is not decoded: the OCR engine brings its own language data
	 * (see Predictor), so the archive written here holds no entries.
	 */
	private static void jniExportFile(String from, String to) {
		try {
			// The stream over to is closed without adding an entry; from is not read, and an
			// existing file at to is replaced.
			new ZipOutputStream(new FileOutputStream(to)).close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Stretches the levels so that the darkest and brightest 1% of the pixels become black and
	 * white, which lifts a greyish paper background and darkens faint print.
	 */
	private static void jniTupianZengqiang(String inPath, String outPath) {
		// decodeFile returns null for a file it cannot decode, and the next call then throws
		// NullPointerException.
		Bitmap bitmap = BitmapFactory.decodeFile(inPath);
		int[] pixels = pixelsOf(bitmap);
		int[] histogram = new int[256];
		for (int pixel : pixels) {
			histogram[luminance(pixel)]++;
		}
		// For 10000 pixels, low is the level holding rank 100 and high the level holding rank
		// 9899, cutting 1% from each end.
		int low = levelAt(histogram, pixels.length / 100);
		int high = levelAt(histogram, pixels.length - 1 - pixels.length / 100);
		// A flat image gives high <= low; falling back to 0..255 leaves colours unchanged and
		// keeps stretch from dividing by zero.
		if (high <= low) {
			low = 0;
			high = 255;
		}
		for (int i = 0; i < pixels.length; i++) {
			int pixel = pixels[i];
			// Bounds taken from luminance are applied to each channel alike, and Color.rgb makes
			// every pixel opaque.
			pixels[i] = Color.rgb(stretch(Color.red(pixel), low, high), stretch(Color.green(pixel), low, high),
					stretch(Color.blue(pixel), low, high));
		}
		saveJpeg(pixels, bitmap, outPath);
	}

	/**
	 * Adaptive threshold: a pixel turns black when it is more than 15% darker than the mean of the
	 * square around it (an eighth of the longer side), so uneven lighting keeps the text readable.
	 */
	private static void jniTupianHeibai(String inPath, String outPath) {
		Bitmap bitmap = BitmapFactory.decodeFile(inPath);
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = pixelsOf(bitmap);
		// Summed-area table with an extra zero row and column: entry (y+1, x+1) totals the
		// luminance of rows 0..y and columns 0..x.
		long[] integral = new long[(width + 1) * (height + 1)];
		for (int y = 0; y < height; y++) {
			long rowSum = 0;
			for (int x = 0; x < width; x++) {
				rowSum += luminance(pixels[y * width + x]);
				integral[(y + 1) * (width + 1) + x + 1] = integral[y * (width + 1) + x + 1] + rowSum;
			}
		}
		// The window is 2 * half + 1 wide: a 1600 x 1200 image gives half 100 and a 201 x 201
		// window, clipped at the borders.
		int half = Math.max(1, Math.max(width, height) / 16);
		for (int y = 0; y < height; y++) {
			int top = Math.max(0, y - half);
			int bottom = Math.min(height, y + half + 1);
			for (int x = 0; x < width; x++) {
				int left = Math.max(0, x - half);
				int right = Math.min(width, x + half + 1);
				// Four lookups give the window total in constant time, whatever the window size.
				long sum = integral[bottom * (width + 1) + right] - integral[top * (width + 1) + right]
						- integral[bottom * (width + 1) + left] + integral[top * (width + 1) + left];
				long area = (long) (right - left) * (bottom - top);
				// Compares luminance with 85% of the window mean without dividing: with a mean of
				// 200, a pixel of 170 or less turns black.
				boolean dark = luminance(pixels[y * width + x]) * area * 100 <= sum * 85;
				pixels[y * width + x] = dark ? Color.BLACK : Color.WHITE;
			}
		}
		saveJpeg(pixels, bitmap, outPath);
	}

	private static long jniWordOpen(String path) {
		// The stream closes once XWPFDocument has parsed it; the document then lives in memory
		// under the new handle.
		try (FileInputStream in = new FileInputStream(path)) {
			return openHandle(new XWPFDocument(in), path);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Appends one paragraph, holding the text in a single run, to the end of the document.
	 */
	private static void jniWordAddText(long doc, String text) {
		((XWPFDocument) documents.get(doc)).createParagraph().createRun().setText(text);
	}

	private static void jniWordSave(long doc) {
		// Overwrites the file the document was opened from.
		try (OutputStream out = new FileOutputStream(documentPaths.get(doc))) {
			((XWPFDocument) documents.get(doc)).write(out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void jniWordClose(long doc) {
		closeHandle(doc);
	}

	/**
	 * Registers the document and its path under a fresh handle; closeHandle removes both.
	 */
	private static long openHandle(Closeable document, String path) {
		long handle = lastHandle.incrementAndGet();
		documents.put(handle, document);
		documentPaths.put(handle, path);
		return handle;
	}

	private static void closeHandle(long handle) {
		// If the handle is unknown, the path removal does nothing, then remove returns null and
		// close throws NullPointerException.
		documentPaths.remove(handle);
		try {
			documents.remove(handle).close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static int[] pixelsOf(Bitmap bitmap) {
		// Pixels come back row by row with stride equal to width, so pixel (x, y) sits at y *
		// width + x.
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		return pixels;
	}

	/**
	 * Integer weights 299, 587 and 114 sum to 1000, keeping the result in 0..255: white gives
	 * 255000 / 1000 = 255.
	 */
	private static int luminance(int pixel) {
		return (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
	}

	/**
	 * Returns the lowest level whose running count exceeds rank; rank must stay below the
	 * histogram total or the walk runs past level 255.
	 */
	private static int levelAt(int[] histogram, int rank) {
		int level = 0;
		int count = histogram[0];
		while (count <= rank) {
			count += histogram[++level];
		}
		return level;
	}

	private static int stretch(int value, int low, int high) {
		// Maps low to 0 and high to 255 and clamps the rest: with low 40 and high 220, 130 becomes
		// 90 * 255 / 180 = 127.
		return Math.max(0, Math.min(255, (value - low) * 255 / (high - low)));
	}

	/**
	 * Encodes at JPEG quality 90 and recycles both bitmaps in finally, so the source bitmap is
	 * unusable afterwards, even when writing fails.
	 */
	private static void saveJpeg(int[] pixels, Bitmap source, String outPath) {
		Bitmap result = Bitmap.createBitmap(pixels, source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		try (OutputStream out = new FileOutputStream(outPath)) {
			result.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} finally {
			source.recycle();
			result.recycle();
		}
	}
}
