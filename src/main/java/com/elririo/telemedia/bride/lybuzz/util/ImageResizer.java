/*
 * Each instance holds one file and one target width. Every getBitmap call reads the file twice:
 * once for its size alone, and once to decode it.
 */
package com.elririo.telemedia.bride.lybuzz.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Loads a picked picture no wider than maxWidth pixels before it is shown or sent. The file is
 * first sampled down by powers of two while decoding, so a large camera photo never has to fit in
 * memory at full size, and then scaled to the exact width keeping its aspect ratio.
 */
public class ImageResizer {

	private final File file;
	private final int maxWidth;

	public ImageResizer(File file, int maxWidth) {
		this.file = file;
		this.maxWidth = maxWidth;
	}

	/**
	 * A picture already narrower than maxWidth comes back at its own size. Throws IllegalArgumentException
	 * when the file is missing or is not an image, so callers keep their previous bitmap.
	 */
	public Bitmap getBitmap() {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), bounds);
		// A decode of bounds only returns no pixels. A file it cannot read leaves the width or
		// height non-positive.
		if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image: " + file.getPath());
		}

		// The largest power of two that still leaves the decoded width at or above maxWidth.
		int sampleSize = 1;
		// For example, a width of 4000 with maxWidth 800 gives 2000 ≥ 800, so the factor becomes
		// 2. Then 1000 ≥ 800, so it becomes 4. Then 500 < 800, so it stops at 4, and the decoded
		// width is about 1000.
		while (bounds.outWidth / (sampleSize * 2) >= maxWidth) {
			sampleSize *= 2;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		Bitmap sampled = BitmapFactory.decodeFile(file.getPath(), options);
		if (sampled == null) {
			throw new IllegalArgumentException("Not an image: " + file.getPath());
		}
		if (sampled.getWidth() <= maxWidth) {
			return sampled;
		}
		// Keeps the aspect ratio. A 1000×750 bitmap becomes 800 wide and 750 × 0.8 = 600 high.
		// Math.max keeps the height at least 1 for very wide pictures.
		int height = Math.max(1, Math.round(sampled.getHeight() * (maxWidth / (float) sampled.getWidth())));
		Bitmap scaled = Bitmap.createScaledBitmap(sampled, maxWidth, height, true);
		// The sampled bitmap is only recycled when createScaledBitmap returned a new object.
		if (scaled != sampled) {
			sampled.recycle();
		}
		return scaled;
	}
}
