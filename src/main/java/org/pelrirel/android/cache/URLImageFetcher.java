package org.pelrirel.android.cache;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.pelrirel.android.utils.LogUtils;

/**
 * Fetcher that downloads images over HTTP; the data passed to loadImage is the image URL.
 */
public class URLImageFetcher extends ImageFetcher {
	private static final String TAG = LogUtils.makeLogTag("URLImageFetcher");
	/**
	 * Larger images are not loaded.
	 */
	private static final int MAX_IMAGE_BYTES = 4 * 1024 * 1024;
	private static final int TIMEOUT_MILLIS = 15000;

	/**
	 * @param context Not kept; images do not depend on it.
	 */
	public URLImageFetcher(Context context, int imageWidth, int imageHeight) {
		super(imageWidth, imageHeight);
	}

	@Override
	protected Bitmap processBitmap(String data) {
		byte[] bytes = downloadBitmapToMemory(data, MAX_IMAGE_BYTES);
		return bytes != null ? decodeSampledBitmap(bytes) : null;
	}

	/**
	 * Downloads the body of the URL into memory. Reading stops as soon as the body passes
	 * maxBytes. Blocks, so it must not run on the main thread.
	 *
	 * @return The bytes as sent, or null if the download fails or the body is longer than maxBytes
	 */
	public static byte[] downloadBitmapToMemory(String urlString, int maxBytes) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(urlString).openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			// An error status makes getInputStream throw.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int total = 0;
			int read;
			while ((read = in.read(buffer)) != -1) {
				total += read;
				if (total > maxBytes) {
					LogUtils.logW(TAG, "Image larger than " + maxBytes + " bytes: " + urlString);
					return null;
				}
				out.write(buffer, 0, read);
			}
			return out.toByteArray();
		} catch (IOException e) {
			LogUtils.logW(TAG, "Could not download " + urlString, e);
			return null;
		} finally {
			// Also closes the input stream.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
