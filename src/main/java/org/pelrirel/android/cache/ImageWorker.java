package org.pelrirel.android.cache;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import org.pelrirel.android.utils.LogUtils;

/**
 * Loads bitmaps into {@link ImageView}s in the background. A bitmap is taken from the memory
 * cache when it is there; otherwise the subclass makes it in {@link #processBitmap(String)}, it is
 * cached and set on the view if the view still waits for it.
 */
public abstract class ImageWorker {
	private static final String TAG = LogUtils.makeLogTag("ImageWorker");

	/**
	 * The task each view waits for. Static, because a view may be handed to a new worker while an
	 * older one still loads into it. Used on the main thread only.
	 */
	private static final Map<ImageView, BitmapWorkerTask> PENDING_TASKS =
			new WeakHashMap<ImageView, BitmapWorkerTask>();

	private ImageCache imageCache;

	public interface OnDiskCacheInitListener {
		void onDiskCacheInit();
	}

	/**
	 * Attaches the cache named by the params, kept across configuration changes by the fragment
	 * manager. Without a cache every load calls processBitmap.
	 */
	public void addImageCache(FragmentManager fragmentManager,
			ImageCache.ImageCacheParams cacheParams) {
		imageCache = ImageCache.getInstance(fragmentManager, cacheParams);
	}

	/**
	 * Sets the image from the memory cache, or loads it asynchronously and sets it when loading
	 * finished. Must be called on the main thread. A load still running for another image into the
	 * same view is cancelled. A failed load leaves the view unchanged.
	 *
	 * @param data What processBitmap makes the bitmap from; also the cache key.
	 */
	public void loadImage(String data, ImageView imageView) {
		BitmapWorkerTask pendingTask = PENDING_TASKS.get(imageView);
		if (pendingTask != null) {
			if (pendingTask.data.equals(data)) {
				return;
			}
			pendingTask.cancel(true);
			PENDING_TASKS.remove(imageView);
		}

		Bitmap bitmap = imageCache != null ? imageCache.getBitmapFromMemCache(data) : null;
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}

		BitmapWorkerTask task = new BitmapWorkerTask(data, imageView);
		PENDING_TASKS.put(imageView, task);
		new BitmapWorkerTaskWrapper(task).execute(data);
	}

	/**
	 * Makes the bitmap for the given data. Runs on a background thread.
	 *
	 * @return The bitmap, or null if it could not be made
	 */
	protected abstract Bitmap processBitmap(String data);

	/**
	 * Makes one bitmap and sets it on its view. The view is held weakly.
	 */
	public class BitmapWorkerTask extends AsyncTask<Object, Void, Bitmap> {
		private final String data;
		private final WeakReference<ImageView> imageViewRef;

		public BitmapWorkerTask(String data, ImageView imageView) {
			this.data = data;
			this.imageViewRef = new WeakReference<ImageView>(imageView);
		}

		/**
		 * @param params params[0] is the data string
		 */
		@Override
		protected Bitmap doInBackground(Object... params) {
			String key = (String) params[0];
			Bitmap bitmap = processBitmap(key);
			if (bitmap != null && imageCache != null) {
				imageCache.addBitmapToCache(key, bitmap);
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			ImageView imageView = takeImageView();
			if (imageView != null && bitmap != null) {
				imageView.setImageBitmap(bitmap);
			}
		}

		@Override
		protected void onCancelled() {
			takeImageView();
		}

		/**
		 * Returns the view if it still waits for this task, and stops it waiting; null otherwise.
		 */
		private ImageView takeImageView() {
			ImageView imageView = imageViewRef.get();
			if (imageView != null && PENDING_TASKS.get(imageView) == this) {
				PENDING_TASKS.remove(imageView);
				return imageView;
			}
			return null;
		}
	}
}
