package com.obleren.tools.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.Word;

/**
 * Text recognition on tesseract (tess4j), one result per line of text.
 */
public class Predictor {
	private static final Predictor instance = new Predictor();

	private Tesseract tesseract;

	public static Predictor getInstance() {
		return instance;
	}

	/**
	 * modelDir and labelPath name the files of the bundled model; tesseract reads its own language
	 * data where its packages install it, so recognition does not wait for or depend on them.
	 */
	public void init(Context context, String modelDir, String labelPath) {
		engine();
	}

	public synchronized List<Result> runModel(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, width, height, pixels, 0, width);
		List<Result> results = new ArrayList<>();
		for (Word line : engine().getWords(Collections.singletonList(image), ITessAPI.TessPageIteratorLevel.RIL_TEXTLINE)) {
			Rectangle box = line.getBoundingBox();
			results.add(new Result(line.getText().trim(), Arrays.asList(new Point(box.x, box.y),
					new Point(box.x + box.width, box.y), new Point(box.x + box.width, box.y + box.height),
					new Point(box.x, box.y + box.height)), line.getConfidence()));
		}
		return results;
	}

	private synchronized Tesseract engine() {
		if (tesseract == null) {
			tesseract = new Tesseract();
			// null: the engine's own default folder (or TESSDATA_PREFIX), where its packages put the data
			tesseract.setDatapath(null);
			tesseract.setLanguage("chi_sim+eng");
		}
		return tesseract;
	}

	public static class Result {
		private final String label;
		private final List<Point> points;
		private final float confidence;

		Result(String label, List<Point> points, float confidence) {
			this.label = label;
			this.points = points;
			this.confidence = confidence;
		}

		public String getLabel() {
			return label;
		}

		public List<Point> getPoints() {
			return points;
		}

		public float getConfidence() {
			return confidence;
		}
	}
}
