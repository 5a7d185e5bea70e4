package org.pelrirel.android.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.pelrirel.android.utils.LogUtils;

/**
 * Image worker that decodes images sampled down to a requested size. Subclasses say where the
 * image bytes come from.
 */
public abstract class ImageFetcher extends ImageWorker {
	private static final String TAG = LogUtils.makeLogTag("ImageFetcher");

	private int imageWidth;
	private int imageHeight;

	public ImageFetcher(int imageWidth, int imageHeight) {
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
	}

	/**
	 * Decodes encoded image bytes, sampled down so the bitmap is not much larger than the
	 * requested size (see {@link APKExpansionImageFetcher#calculateInSampleSize}).
	 *
	 * @return The bitmap, or null if the bytes are not an image
	 */
	protected Bitmap decodeSampledBitmap(byte[] bytes) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
		options.inSampleSize = APKExpansionImageFetcher.calculateInSampleSize(options, imageWidth,
				imageHeight);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
		if (bitmap == null) {
			LogUtils.logW(TAG, "Could not decode image of " + bytes.length + " bytes");
		}
		return bitmap;
	}
}
